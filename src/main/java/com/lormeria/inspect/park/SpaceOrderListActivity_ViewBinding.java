/*
 * Binds SpaceOrderListActivity's four annotated view fields to views found under a source view and
 * clears them again in unbind. No click listeners are attached, so unbind only nulls the fields.
 * It may run once, after which the target reference is dropped.
 */
package com.lormeria.inspect.park;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormeria.inspect.R;

public class SpaceOrderListActivity_ViewBinding implements Unbinder {
  private SpaceOrderListActivity target;

  public SpaceOrderListActivity_ViewBinding(SpaceOrderListActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SpaceOrderListActivity_ViewBinding(SpaceOrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.title_rea_bg = Utils.findRequiredViewAsType(source, R.id.title_rea_bg, "field 'title_rea_bg'", RelativeLayout.class);
    target.header_title_tv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'header_title_tv'", TextView.class);
    target.hisRcy = Utils.findRequiredViewAsType(source, R.id.hisRcy, "field 'hisRcy'", RecyclerView.class);
    target.tv_spaceno = Utils.findRequiredViewAsType(source, R.id.tv_spaceno, "field 'tv_spaceno'", TextView.class);
  }

  @Override
  public void unbind() {
    SpaceOrderListActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_rea_bg = null;
    target.header_title_tv = null;
    target.hisRcy = null;
    target.tv_spaceno = null;
  }
}
