/*
 * Binds SpaceEditActivity's view fields to views in its layout and attaches click handlers that
 * call the activity's zhouGone, dataSave and CC methods. The constructor looks up each view under
 * a source view and stores it into the target. Three of those views are also kept here so that
 * unbind can detach their listeners. unbind may run once; afterwards the activity's bound fields
 * are null.
 */
package com.lormeria.inspect.park;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormeria.inspect.R;
import com.lormeria.inspect.widget.ProviceNumberEditor;

public class SpaceEditActivity_ViewBinding implements Unbinder {
  private SpaceEditActivity target;

  /**
   * Holds the linear_all view so unbind can remove its click listener; the other two view fields
   * do the same for tv_save and carno_color_linear.
   */
  private View view7f070082;

  private View view7f070144;

  private View view7f070029;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view.
   */
  public SpaceEditActivity_ViewBinding(SpaceEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpaceEditActivity_ViewBinding(final SpaceEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted string names the field in that error.
    target.header_title_tv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'header_title_tv'", TextView.class);
    target.tv_spaceno = Utils.findRequiredViewAsType(source, R.id.tv_spaceno, "field 'tv_spaceno'", TextView.class);
    target.tv_cartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tv_cartype'", TextView.class);
    target.edit_carno = Utils.findRequiredViewAsType(source, R.id.edit_carno, "field 'edit_carno'", EditText.class);
    target.img_carno_color = Utils.findRequiredViewAsType(source, R.id.img_carno_color, "field 'img_carno_color'", ImageView.class);
    target.photoRcy = Utils.findRequiredViewAsType(source, R.id.photoRcy, "field 'photoRcy'", RecyclerView.class);
    target.img_color = Utils.findRequiredViewAsType(source, R.id.img_color, "field 'img_color'", ImageView.class);
    // linear_all is found once, then cast for the activity field and reused for the click
    // listener, so one view serves both.
    view = Utils.findRequiredView(source, R.id.linear_all, "field 'linear_all' and method 'zhouGone'");
    target.linear_all = Utils.castView(view, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
    view7f070082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhouGone();
      }
    });
    target.tv_carno_color_tip = Utils.findRequiredViewAsType(source, R.id.tv_carno_color_tip, "field 'tv_carno_color_tip'", TextView.class);
    target.province_number = Utils.findRequiredViewAsType(source, R.id.province_number, "field 'province_number'", ProviceNumberEditor.class);
    // tv_save and carno_color_linear only get listeners; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'dataSave'");
    view7f070144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.carno_color_linear, "method 'CC'");
    view7f070029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CC();
      }
    });
  }

  @Override
  public void unbind() {
    SpaceEditActivity target = this.target;
    // A second unbind fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_title_tv = null;
    target.tv_spaceno = null;
    target.tv_cartype = null;
    target.edit_carno = null;
    target.img_carno_color = null;
    target.photoRcy = null;
    target.img_color = null;
    target.linear_all = null;
    target.tv_carno_color_tip = null;
    target.province_number = null;

    // Listeners are removed so these views no longer hold references to the activity.
    view7f070082.setOnClickListener(null);
    view7f070082 = null;
    view7f070144.setOnClickListener(null);
    view7f070144 = null;
    view7f070029.setOnClickListener(null);
    view7f070029 = null;
  }
}
