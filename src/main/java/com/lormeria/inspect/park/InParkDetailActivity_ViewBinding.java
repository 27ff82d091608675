/*
 * Wires InParkDetailActivity's view fields to the views in its layout by id and clears them on
 * unbind. Both constructors end in the two-argument one, which assigns each field directly from
 * source, so the fields must be visible from this package. Every lookup is required: a missing id
 * or a view of another class throws, naming the field, and stops binding at that point. unbind
 * checks and clears target first, so only the first call nulls the fields and later calls throw
 * IllegalStateException. This field list must stay in step with the activity's declarations and
 * the layout's ids.
 */
package com.lormeria.inspect.park;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormeria.inspect.R;
import com.lormeria.inspect.widget.ProviceNumberEditor;

public class InParkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null means the bindings are gone.
   */
  private InParkDetailActivity target;

  public InParkDetailActivity_ViewBinding(InParkDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public InParkDetailActivity_ViewBinding(InParkDetailActivity target, View source) {
    this.target = target;

    // These two use the same ids as the title views bound for InParkActivity.
    target.header_title_tv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'header_title_tv'", TextView.class);
    target.title_rea_bg = Utils.findRequiredViewAsType(source, R.id.title_rea_bg, "field 'title_rea_bg'", RelativeLayout.class);
    target.tv_carno_change = Utils.findRequiredViewAsType(source, R.id.tv_carno_change, "field 'tv_carno_change'", TextView.class);
    target.tv_carno_no = Utils.findRequiredViewAsType(source, R.id.tv_carno_no, "field 'tv_carno_no'", TextView.class);
    target.linear_car_type = Utils.findRequiredViewAsType(source, R.id.linear_car_type, "field 'linear_car_type'", LinearLayout.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_in = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tv_in'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_spaceno = Utils.findRequiredViewAsType(source, R.id.tv_spaceno, "field 'tv_spaceno'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.imgCarNo = Utils.findRequiredViewAsType(source, R.id.imgCarNo, "field 'imgCarNo'", ImageView.class);
    target.edit_carno = Utils.findRequiredViewAsType(source, R.id.edit_carno, "field 'edit_carno'", EditText.class);
    target.zy_more_linear = Utils.findRequiredViewAsType(source, R.id.zy_more_linear, "field 'zy_more_linear'", LinearLayout.class);
    target.zy_no_tv = Utils.findRequiredViewAsType(source, R.id.zy_no_tv, "field 'zy_no_tv'", TextView.class);
    target.zy_no_img = Utils.findRequiredViewAsType(source, R.id.zy_no_img, "field 'zy_no_img'", ImageView.class);
    target.zy_tv = Utils.findRequiredViewAsType(source, R.id.zy_tv, "field 'zy_tv'", TextView.class);
    target.zy_img = Utils.findRequiredViewAsType(source, R.id.zy_img, "field 'zy_img'", ImageView.class);
    target.more_space_linear = Utils.findRequiredViewAsType(source, R.id.more_space_linear, "field 'more_space_linear'", LinearLayout.class);
    // Named like a text label but looked up and cast as an EditText, so the field's declared type
    // must accept that.
    target.tv_space_more = Utils.findRequiredViewAsType(source, R.id.tv_space_more, "field 'tv_space_more'", EditText.class);
    target.more_space_select = Utils.findRequiredViewAsType(source, R.id.more_space_select, "field 'more_space_select'", LinearLayout.class);
    target.quzheng_more_linear = Utils.findRequiredViewAsType(source, R.id.quzheng_more_linear, "field 'quzheng_more_linear'", LinearLayout.class);
    target.car_com_type = Utils.findRequiredViewAsType(source, R.id.car_com_type, "field 'car_com_type'", TextView.class);
    target.photoRcy = Utils.findRequiredViewAsType(source, R.id.photoRcy, "field 'photoRcy'", RecyclerView.class);
    target.img_ceshi = Utils.findRequiredViewAsType(source, R.id.img_ceshi, "field 'img_ceshi'", ImageView.class);
    // Cast to the custom ProviceNumberEditor, so the layout must declare that widget class at this
    // id.
    target.province_number = Utils.findRequiredViewAsType(source, R.id.province_number, "field 'province_number'", ProviceNumberEditor.class);
    target.linear_all = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
    target.linear_car_color_type = Utils.findRequiredViewAsType(source, R.id.linear_car_color_type, "field 'linear_car_color_type'", LinearLayout.class);
    target.tv_car_color_type = Utils.findRequiredViewAsType(source, R.id.tv_car_color_type, "field 'tv_car_color_type'", TextView.class);
    target.linear_carno_ocr = Utils.findRequiredViewAsType(source, R.id.linear_carno_ocr, "field 'linear_carno_ocr'", LinearLayout.class);
    target.carno_color_linear = Utils.findRequiredViewAsType(source, R.id.carno_color_linear, "field 'carno_color_linear'", LinearLayout.class);
    // Last lookup; a failure earlier leaves this field and any other later ones unassigned.
    target.take_time_linear = Utils.findRequiredViewAsType(source, R.id.take_time_linear, "field 'take_time_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InParkDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity holds no views from the layout after unbind.
    target.header_title_tv = null;
    target.title_rea_bg = null;
    target.tv_carno_change = null;
    target.tv_carno_no = null;
    target.linear_car_type = null;
    target.tv_car_type = null;
    target.tv_in = null;
    target.tv_cancel = null;
    target.tv_spaceno = null;
    target.tv_start_time = null;
    target.imgCarNo = null;
    target.edit_carno = null;
    target.zy_more_linear = null;
    target.zy_no_tv = null;
    target.zy_no_img = null;
    target.zy_tv = null;
    target.zy_img = null;
    target.more_space_linear = null;
    target.tv_space_more = null;
    target.more_space_select = null;
    target.quzheng_more_linear = null;
    target.car_com_type = null;
    target.photoRcy = null;
    target.img_ceshi = null;
    target.province_number = null;
    target.linear_all = null;
    target.linear_car_color_type = null;
    target.tv_car_color_type = null;
    target.linear_carno_ocr = null;
    target.carno_color_linear = null;
    target.take_time_linear = null;
  }
}
