/*
 * Binds ResetPwActivity's six view fields by id for ButterKnife and sets them back to null in
 * unbind. No click listeners are attached here, because the activity sets its own in onCreate.
 */
package com.lormeria.inspect.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormeria.inspect.R;

public class ResetPwActivity_ViewBinding implements Unbinder {
  private ResetPwActivity target;

  public ResetPwActivity_ViewBinding(ResetPwActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwActivity_ViewBinding(ResetPwActivity target, View source) {
    this.target = target;

    target.header_title_back = Utils.findRequiredViewAsType(source, R.id.header_title_back, "field 'header_title_back'", ImageView.class);
    target.header_title_tv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'header_title_tv'", TextView.class);
    // Each lookup throws if its id is missing or the view has a different type.
    target.pw_old = Utils.findRequiredViewAsType(source, R.id.pw_old, "field 'pw_old'", EditText.class);
    target.pw_new = Utils.findRequiredViewAsType(source, R.id.pw_new, "field 'pw_new'", EditText.class);
    target.pw_new_query = Utils.findRequiredViewAsType(source, R.id.pw_new_query, "field 'pw_new_query'", EditText.class);
    target.pw_commit = Utils.findRequiredViewAsType(source, R.id.pw_commit, "field 'pw_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPwActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_title_back = null;
    target.header_title_tv = null;
    target.pw_old = null;
    target.pw_new = null;
    target.pw_new_query = null;
    target.pw_commit = null;
  }
}
