/*
 * Connects LoginActivity's annotated fields and click methods to views in its layout, in the form
 * ButterKnife.bind expects. The constructor looks up each view by id and either assigns it to a
 * field or attaches a listener, and unbind reverses this. The four views that get listeners are
 * kept in fields so that unbind can detach those listeners.
 */
package com.lormeria.inspect.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormeria.inspect.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLoginImgXieyi;
  private View viewLoginXieyiLinear;
  private View viewTvUserPri;
  private View viewTvPri;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run; onCreate
   * calls bind after it.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and its
    // description string names the field in that error.
    target.login_name = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'login_name'", EditText.class);
    target.login_pw = Utils.findRequiredViewAsType(source, R.id.login_pw, "field 'login_pw'", EditText.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.login_pw_linear = Utils.findRequiredViewAsType(source, R.id.login_pw_linear, "field 'login_pw_linear'", LinearLayout.class);
    target.img_pw = Utils.findRequiredViewAsType(source, R.id.img_pw, "field 'img_pw'", ImageView.class);
    target.tv_pw = Utils.findRequiredViewAsType(source, R.id.tv_pw, "field 'tv_pw'", TextView.class);
    target.tv_text_tip = Utils.findRequiredViewAsType(source, R.id.tv_text_tip, "field 'tv_text_tip'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.login_img_xieyi, "field 'login_img_xieyi' and method 'xieyi'");
    target.login_img_xieyi = Utils.castView(view, R.id.login_img_xieyi, "field 'login_img_xieyi'", ImageView.class);
    viewLoginImgXieyi = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling xieyi.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    // The row and its icon both call xieyi, so tapping either one toggles the agreement.
    view = Utils.findRequiredView(source, R.id.login_xieyi_linear, "method 'xieyi'");
    viewLoginXieyiLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_pri, "method 'userPriDetail'");
    viewTvUserPri = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userPriDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pri, "method 'priDetail'");
    viewTvPri = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priDetail();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_name = null;
    target.login_pw = null;
    target.tv_ok = null;
    target.login_pw_linear = null;
    target.img_pw = null;
    target.tv_pw = null;
    target.tv_text_tip = null;
    target.login_img_xieyi = null;

    // Listeners are removed so the views no longer hold references to the activity through these
    // callbacks.
    viewLoginImgXieyi.setOnClickListener(null);
    viewLoginImgXieyi = null;
    viewLoginXieyiLinear.setOnClickListener(null);
    viewLoginXieyiLinear = null;
    viewTvUserPri.setOnClickListener(null);
    viewTvUserPri = null;
    viewTvPri.setOnClickListener(null);
    viewTvPri = null;
  }
}
