/*
 * Wires CarNoSearchActivity's @BindView fields to the views in a root view by resource id, each
 * cast to the field's declared type. findRequiredViewAsType throws when an id is missing from the
 * layout, so the layout must hold every one of these views. unbind nulls all the fields and drops
 * the target. A second unbind throws, because the target is already null.
 */
package com.lormeria.inspect.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormeria.inspect.R;
import com.lormeria.inspect.widget.ProviceNumberEditor;

public class CarNoSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound until unbind; null afterwards.
   */
  private CarNoSearchActivity target;

  @UiThread
  public CarNoSearchActivity_ViewBinding(CarNoSearchActivity target) {
    // The one-argument form searches the activity window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarNoSearchActivity_ViewBinding(CarNoSearchActivity target, View source) {
    this.target = target;

    // The description string only serves the error message when this id is absent or has the wrong
    // type.
    target.back_linear = Utils.findRequiredViewAsType(source, R.id.back_linear, "field 'back_linear'", LinearLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.linear_search = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linear_search'", LinearLayout.class);
    target.edit_carno = Utils.findRequiredViewAsType(source, R.id.edit_carno, "field 'edit_carno'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.color_linear = Utils.findRequiredViewAsType(source, R.id.color_linear, "field 'color_linear'", LinearLayout.class);
    target.tv_color = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tv_color'", TextView.class);
    target.img_color = Utils.findRequiredViewAsType(source, R.id.img_color, "field 'img_color'", ImageView.class);
    target.tv_color_img = Utils.findRequiredViewAsType(source, R.id.tv_color_img, "field 'tv_color_img'", ImageView.class);
    target.province_number = Utils.findRequiredViewAsType(source, R.id.province_number, "field 'province_number'", ProviceNumberEditor.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarNoSearchActivity target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view references so the activity does not keep views beyond
    // unbinding.
    target.back_linear = null;
    target.img_back = null;
    target.linear_search = null;
    target.edit_carno = null;
    target.tv_search = null;
    target.color_linear = null;
    target.tv_color = null;
    target.img_color = null;
    target.tv_color_img = null;
    target.province_number = null;
  }
}
