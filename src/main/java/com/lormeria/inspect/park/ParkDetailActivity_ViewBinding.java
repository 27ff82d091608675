/*
 * Connects ParkDetailActivity to its layout. The constructor finds each view by id, stores it in
 * the activity's matching field, and attaches click listeners that call toLog, spaceEdit, dataRef,
 * imgScale, imgScale2 and imgScale3. The six clickable views are also kept here so unbind can
 * detach their listeners. Binding must happen after the layout is set, and unbind may run only
 * once.
 */
package com.lormeria.inspect.park;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormeria.inspect.R;

public class ParkDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private ParkDetailActivity target;

  /**
   * The views that have listeners, held so unbind can remove those listeners.
   */
  private View headerRightClickView;
  private View editClickView;
  private View refClickView;
  private View img01ClickView;
  private View img02ClickView;
  private View img03ClickView;

  /**
   * Binds against the window's decor view, which holds all the content the activity has set.
   */
  public ParkDetailActivity_ViewBinding(ParkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkDetailActivity_ViewBinding(final ParkDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // has the wrong type, so a layout change fails here straight away.
    target.header_title_tv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'header_title_tv'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same view can be both stored
    // and given a listener. The description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.header_title_right_tv, "field 'header_title_right_tv' and method 'toLog'");
    target.header_title_right_tv = Utils.castView(view, R.id.header_title_right_tv, "field 'header_title_right_tv'", TextView.class);
    headerRightClickView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the record
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'spaceEdit'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spaceEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ref, "field 'tv_ref' and method 'dataRef'");
    target.tv_ref = Utils.castView(view, R.id.tv_ref, "field 'tv_ref'", TextView.class);
    refClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataRef();
      }
    });
    target.tv_spaceno = Utils.findRequiredViewAsType(source, R.id.tv_spaceno, "field 'tv_spaceno'", TextView.class);
    target.tv_carno = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tv_carno'", TextView.class);
    target.img_carno = Utils.findRequiredViewAsType(source, R.id.img_carno, "field 'img_carno'", ImageView.class);
    target.tv_cartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tv_cartype'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_cur_time = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tv_cur_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_01, "field 'img_01' and method 'imgScale'");
    target.img_01 = Utils.castView(view, R.id.img_01, "field 'img_01'", ImageView.class);
    img01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgScale();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_02, "field 'img_02' and method 'imgScale2'");
    target.img_02 = Utils.castView(view, R.id.img_02, "field 'img_02'", ImageView.class);
    img02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgScale2();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_03, "field 'img_03' and method 'imgScale3'");
    target.img_03 = Utils.castView(view, R.id.img_03, "field 'img_03'", ImageView.class);
    img03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgScale3();
      }
    });
    target.tv_cur_tip = Utils.findRequiredViewAsType(source, R.id.tv_cur_tip, "field 'tv_cur_tip'", TextView.class);
    target.tv_carno_color_tip = Utils.findRequiredViewAsType(source, R.id.tv_carno_color_tip, "field 'tv_carno_color_tip'", TextView.class);
  }

  /**
   * Clears the activity's view fields and removes the click listeners, so the views no longer
   * reference the activity.
   */
  @Override
  public void unbind() {
    ParkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails the check above with
    // IllegalStateException.
    this.target = null;

    target.header_title_tv = null;
    target.header_title_right_tv = null;
    target.tv_edit = null;
    target.tv_ref = null;
    target.tv_spaceno = null;
    target.tv_carno = null;
    target.img_carno = null;
    target.tv_cartype = null;
    target.tv_money = null;
    target.tv_start_time = null;
    target.tv_duration = null;
    target.tv_cur_time = null;
    target.img_01 = null;
    target.img_02 = null;
    target.img_03 = null;
    target.tv_cur_tip = null;
    target.tv_carno_color_tip = null;

    headerRightClickView.setOnClickListener(null);
    headerRightClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    refClickView.setOnClickListener(null);
    refClickView = null;
    img01ClickView.setOnClickListener(null);
    img01ClickView = null;
    img02ClickView.setOnClickListener(null);
    img02ClickView = null;
    img03ClickView.setOnClickListener(null);
    img03ClickView = null;
  }
}
