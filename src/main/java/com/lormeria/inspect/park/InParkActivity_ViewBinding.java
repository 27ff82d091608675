/*
 * Connects InParkActivity's four annotated view fields to views in its layout and disconnects them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given. unbind clears target and the fields, so a second call throws
 * IllegalStateException.
 */
package com.lormeria.inspect.park;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormeria.inspect.R;

public class InParkActivity_ViewBinding implements Unbinder {
  private InParkActivity target;

  public InParkActivity_ViewBinding(InParkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InParkActivity_ViewBinding(InParkActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type.
    target.header_title_tv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'header_title_tv'", TextView.class);
    target.title_rea_bg = Utils.findRequiredViewAsType(source, R.id.title_rea_bg, "field 'title_rea_bg'", RelativeLayout.class);
    target.rcyIn = Utils.findRequiredViewAsType(source, R.id.rcyIn, "field 'rcyIn'", RecyclerView.class);
    target.inSipRefresh = Utils.findRequiredViewAsType(source, R.id.inSipRefresh, "field 'inSipRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InParkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_title_tv = null;
    target.title_rea_bg = null;
    target.rcyIn = null;
    target.inSipRefresh = null;
  }
}
