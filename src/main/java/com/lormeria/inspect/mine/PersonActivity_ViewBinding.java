/*
 * Wires PersonActivity's views for ButterKnife. The constructor looks up the two text fields and
 * attaches a debounced click listener to six views, each calling the matching activity method. It
 * keeps a reference to each clickable view so that unbind can detach the listeners and clear the
 * activity's fields.
 */
package com.lormeria.inspect.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormeria.inspect.R;

public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  private View linearPwView;
  private View linearVerView;
  private View tvPrivateXieyiView;
  private View tvPrivateProlicyView;
  private View tvCallView;
  private View tvLogoutView;

  public PersonActivity_ViewBinding(PersonActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws an exception whose message names the field, rather
    // than leaving the field null.
    target.header_title_tv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'header_title_tv'", TextView.class);
    target.tv_ver = Utils.findRequiredViewAsType(source, R.id.tv_ver, "field 'tv_ver'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linear_pw, "method 'pw'");
    linearPwView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly, so a
    // double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pw();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_ver, "method 'ver'");
    linearVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ver();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_xieyi, "method 'userPriDetail'");
    tvPrivateXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userPriDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_prolicy, "method 'priDetail'");
    tvPrivateProlicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'tvCall'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    PersonActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_title_tv = null;
    target.tv_ver = null;

    // Each listener is removed so the views no longer hold a reference to the activity.
    linearPwView.setOnClickListener(null);
    linearPwView = null;
    linearVerView.setOnClickListener(null);
    linearVerView = null;
    tvPrivateXieyiView.setOnClickListener(null);
    tvPrivateXieyiView = null;
    tvPrivateProlicyView.setOnClickListener(null);
    tvPrivateProlicyView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
