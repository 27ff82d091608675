/*
 * Binds MainActivity's views and click handlers, and later releases them. The constructor looks up
 * five TextViews into the activity's fields. It also attaches a DebouncingOnClickListener to five
 * other views, each forwarding to one activity method, and keeps those five views in this object's
 * fields so unbind() can detach their listeners. unbind() drops the target first, so a second call
 * throws IllegalStateException; it then nulls the activity's fields and removes each listener.
 */
package com.lormeria.inspect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View siteSelectLinear;

  private View mainPerinfo;

  private View linearPark;

  private View linearQian;

  private View linearSet;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required-view lookups below throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    target.main_name = Utils.findRequiredViewAsType(source, R.id.main_name, "field 'main_name'", TextView.class);
    target.main_id = Utils.findRequiredViewAsType(source, R.id.main_id, "field 'main_id'", TextView.class);
    target.tv_site_num = Utils.findRequiredViewAsType(source, R.id.tv_site_num, "field 'tv_site_num'", TextView.class);
    // Each required lookup throws if the id is not found under source; the quoted string names the
    // field or method in that error message.
    view = Utils.findRequiredView(source, R.id.site_select_linear, "method 'siteSelect'");
    siteSelectLinear = view;
    // Debouncing makes a burst of taps on the same view, such as a quick double tap, call
    // siteSelect() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.siteSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_perinfo, "method 'per'");
    mainPerinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.per();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_park, "method 'park'");
    linearPark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.park();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_qian, "method 'qian'");
    linearQian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qian();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_set, "method 'setSys'");
    linearSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSys();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the null check and the clearing work from one read,
    // which is what makes a repeated unbind() fail loudly.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_site_name = null;
    target.main_name = null;
    target.main_id = null;
    target.tv_site_num = null;

    siteSelectLinear.setOnClickListener(null);
    siteSelectLinear = null;
    mainPerinfo.setOnClickListener(null);
    mainPerinfo = null;
    linearPark.setOnClickListener(null);
    linearPark = null;
    linearQian.setOnClickListener(null);
    linearQian = null;
    linearSet.setOnClickListener(null);
    linearSet = null;
  }
}
