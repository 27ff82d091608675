/*
 * Connects HistoryOrderListActivity's annotated view fields to its layout. The constructor looks
 * up each view id under a root view and stores it, cast to the field's type, in the activity's
 * package-visible field. unbind clears those fields and the held activity. Binding must happen
 * after the layout is set, since the lookups search the given root.
 */
package com.lormeria.inspect.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormeria.inspect.R;

public class HistoryOrderListActivity_ViewBinding implements Unbinder {
  private HistoryOrderListActivity target;

  public HistoryOrderListActivity_ViewBinding(HistoryOrderListActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryOrderListActivity_ViewBinding(HistoryOrderListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name goes into that error.
    target.title_rea_bg = Utils.findRequiredViewAsType(source, R.id.title_rea_bg, "field 'title_rea_bg'", RelativeLayout.class);
    target.header_title_tv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'header_title_tv'", TextView.class);
    target.hisRcy = Utils.findRequiredViewAsType(source, R.id.hisRcy, "field 'hisRcy'", RecyclerView.class);
    target.imgAll = Utils.findRequiredViewAsType(source, R.id.imgAll, "field 'imgAll'", ImageView.class);
    target.tv_amount_all = Utils.findRequiredViewAsType(source, R.id.tv_amount_all, "field 'tv_amount_all'", TextView.class);
    target.tvBujiao = Utils.findRequiredViewAsType(source, R.id.tvBujiao, "field 'tvBujiao'", TextView.class);
    target.linear_all = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
    target.linear_bu = Utils.findRequiredViewAsType(source, R.id.linear_bu, "field 'linear_bu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryOrderListActivity target = this.target;
    // Only one unbind is allowed; target is nulled before the fields, so a second call finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_rea_bg = null;
    target.header_title_tv = null;
    target.hisRcy = null;
    target.imgAll = null;
    target.tv_amount_all = null;
    target.tvBujiao = null;
    target.linear_all = null;
    target.linear_bu = null;
  }
}
