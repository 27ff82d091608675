/*
 * Runs the login screen: it restores the last account name and, if the remember option is on, the
 * password stored for that account. The login button acts only when both fields are filled, and it
 * shows a warning if the agreement box is not ticked. A successful login stores the session in
 * MyApplication and in preferences, then posts a message to myHandler, which runs saveloginInfo to
 * report device details. The loading dialog stays open until that second call ends, and its
 * success opens MainActivity with the site list. While the stored privacy flag is false, a privacy
 * dialog is shown, and cancelling it closes the activity.
 */
package com.lormeria.inspect.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormeria.inspect.BaseActivity;
import com.lormeria.inspect.MainActivity;
import com.lormeria.inspect.MyApplication;
import com.lormeria.inspect.R;
import com.lormeria.inspect.data.entity.Manager;
import com.lormeria.inspect.data.entity.SiteObj;
import com.lormeria.inspect.data.source.DataSource;
import com.lormeria.inspect.dialog.DialogLoading;
import com.lormeria.inspect.dialog.DialogVersionPrivateNewTip;
import com.lormeria.inspect.utils.AppUtils;
import com.lormeria.inspect.utils.DeviceUuidUtils;
import com.lormeria.inspect.utils.L;
import com.lormeria.inspect.utils.SPUtils;
import com.lormeria.inspect.utils.ToastUtil;
import com.lormeria.inspect.webview.MyWebView;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.login_name)
    EditText login_name;
    @BindView(R.id.login_pw)
    EditText login_pw;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.login_pw_linear)
    LinearLayout login_pw_linear;
    @BindView(R.id.img_pw)
    ImageView img_pw;
    @BindView(R.id.tv_pw)
    TextView tv_pw;
    @BindView(R.id.tv_text_tip)
    TextView tv_text_tip;
    @BindView(R.id.login_img_xieyi)
    ImageView login_img_xieyi;
    /**
     * Remember-password choice. It is loaded from preferences in onCreate and toggled by
     * login_pw_linear, but written back only after a successful login, so a toggle with no login
     * is lost on the next launch.
     */
    boolean flag_pw_remeber = false;

    /**
     * name and pw mirror the two input fields and are refreshed by loginBg on every edit; toLogin
     * sends these fields, not the view text.
     */
    private String name = "";
    private String pw = "";
    /**
     * True only when both name and pw are non-empty; onClick ignores the login button while it is
     * false.
     */
    private boolean flag_login_bg = false;
    /**
     * Filled by the login response and held until saveloginInfo's success passes it to
     * MainActivity.
     */
    ArrayList<SiteObj> siteList;

    /**
     * Only what == 1 is handled, and only the login success callback posts it. Because the
     * no-argument constructor is used, this handler is bound to the looper of the thread that
     * creates the activity.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                saveloginInfo();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setThemeBarBlack(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Another screen can open login with a "msg" extra, which is shown here as a long toast.
        if (getIntent() != null&&getIntent().hasExtra("msg")) {
            Toast.makeText(this, getIntent().getStringExtra("msg"), Toast.LENGTH_LONG).show();
        }
        // initView must run before login_name.setText below, so that the name watcher is attached
        // when the restored name is set.
        initView();
        name = (String) SPUtils.get(this, "login_name", "");
        // The flag is read before setText on the next line so that the name watcher's autofill
        // already sees it and fills the stored password for the restored name.
        flag_pw_remeber = (boolean) SPUtils.get(this, "flag_pw_remeber", false);
        login_name.setText(name);
        login_name.setSelection(login_name.getText().length());
        setPwBg();
        // The stored value is copied into the static field; the privacy dialog is shown only when
        // it is false.
        MyApplication.PRIVACY_PROLICY_NEW = (boolean) SPUtils.get(getApplicationContext(), "privacy_prolicy_new_yunma", false);
        L.i("PRIVACY_PROLICY_NEW：" + MyApplication.PRIVACY_PROLICY_NEW);
        if (!MyApplication.PRIVACY_PROLICY_NEW) {
            checkVerPri();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen re-reads the password for the current name, using the
        // in-memory flag, which may differ from the stored one; with remembering off the field is
        // cleared.
        if (flag_pw_remeber) {
            pw = (String) SPUtils.get(this, "pw_account" + name, "");
            login_pw.setText(pw);
            login_pw.setSelection(login_pw.getText().length());
        } else {
            pw = "";
            login_pw.setText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //初始化View
    private void initView() {
        tv_ok.setOnClickListener(this);
        login_pw_linear.setOnClickListener(this);
        login_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loginBg();
                name = login_name.getText().toString();
                //  账号变化后，自动填充记住的密码
                if (name != null && !name.equals("")) {
                    if (flag_pw_remeber) {
                        pw = (String) SPUtils.get(LoginActivity.this, "pw_account" + name, "");
                        // Setting the text fires the password watcher, which runs loginBg again.
                        // This corrects the button state from the loginBg call above, which ran
                        // before the password changed.
                        login_pw.setText(pw);
                        login_pw.setSelection(login_pw.getText().length());
                    }
                }
            }
        });
        login_pw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loginBg();

            }
        });
    }

    //设置登录样式
    public void loginBg() {
        flag_login_bg = false;
        name = login_name.getText().toString();
        pw = login_pw.getText().toString();
        if (name != null && !name.equals("") && pw != null && !pw.equals("")) {
            flag_login_bg = true;
        }
        if (flag_login_bg) {
            tv_ok.setBackgroundResource(R.drawable.btn_login_start_end_bg_fouce);
        } else {
            tv_ok.setBackgroundResource(R.drawable.btn_login_start_end_bg_nofouce);
        }
    }

    /**
     * Shows the selected or unselected icon to match flag_pw_remeber.
     */
    private void setPwBg() {
        if (flag_pw_remeber) {
            img_pw.setBackgroundResource(R.mipmap.login_pw_sel);
        } else {
            img_pw.setBackgroundResource(R.mipmap.login_pw_no);
        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_ok and login_pw_linear use this listener; the agreement and policy views are
        // bound through ButterKnife annotations instead.
        switch (v.getId()){
            case R.id.tv_ok:
                if(flag_login_bg){
                    if(flag_xieyi){
                        toLogin();
                    }else{
                        ToastUtil.show("请先同意用户协议和隐私政策");
                    }
                }
                break;
            case R.id.login_pw_linear:
                    // Changes only the in-memory flag and its icon; the preference is saved later
                    // by toLogin's success callback.
                    flag_pw_remeber = !flag_pw_remeber;
                    setPwBg();
                break;
        }
    }
    /**
     * Starts false on every creation of the activity, so the agreement must be ticked again each
     * time.
     */
    boolean flag_xieyi = false;

    /**
     * Both the agreement row and its icon call this, and each call flips the state and icon.
     */
    @OnClick({R.id.login_xieyi_linear,R.id.login_img_xieyi})
    public void xieyi() {
        flag_xieyi = !flag_xieyi;
        if(flag_xieyi){
            login_img_xieyi.setBackgroundResource(R.mipmap.login_pw_sel);
        }else{
            login_img_xieyi.setBackgroundResource(R.mipmap.login_pw_no);
        }
    }

    @OnClick({R.id.tv_user_pri})
    public void userPriDetail() {
        // MyWebView receives the page title, its address and the "data" urlType as extras.
        Intent intent = new Intent(LoginActivity.this, MyWebView.class);
        intent.putExtra("title", getResources().getString(R.string.app_user_agreement_title));
        intent.putExtra("url", "http://policy.example/privacyPolicy/agreement.html?title=巡检端用户协议&code=xjd_user_policy");
        intent.putExtra("urlType", "data");
        startActivity(intent);
    }

    @OnClick({R.id.tv_pri})
    public void priDetail() {
        Intent intent = new Intent(LoginActivity.this, MyWebView.class);
        intent.putExtra("title", getResources().getString(R.string.app_private_title));
        intent.putExtra("url", "http://policy.example/privacyPolicy/agreement.html?title=巡检端隐私协议&code=xjd_privacy_policy");
        intent.putExtra("urlType", "data");
        startActivity(intent);
    }

    /**
     * Sends the login request with the fixed type 2. When netTip() returns true, no request is
     * made and no dialog is shown.
     */
    private void toLogin() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("loginName", name);
        jsonObject.addProperty("password", pw);
        jsonObject.addProperty("type", 2);
        // 不在日志中输出密码
        L.i("登录loginParam: loginName=" + name + ", type=2");
        if (netTip()) {
        } else {
            // loading stays open across both server calls and is closed by the failure callbacks
            // or by saveloginInfo.
            loading = new DialogLoading(this);
            loading.showDialogTip("");
            dataSource.login(jsonObject, new DataSource.GetDataCallback<Manager>() {
                @Override
                public void onSuccess(Manager data) {
                    L.i("登录成功suc-----------");
                    // The cast requires getArrangeResults to return an ArrayList at runtime; any
                    // other List type would throw ClassCastException here.
                    siteList = (ArrayList<SiteObj>) data.getArrangeResults();
                    MyApplication.token = data.getToken();
                    MyApplication.isLogin = true;
                    MyApplication.lastSignType = data.getLastSignType();
                    MyApplication.login_name = data.getLoginName();
                    MyApplication.manager = data;
                    SPUtils.put(LoginActivity.this, "flag_pw_remeber", flag_pw_remeber);
                    if (flag_pw_remeber) {
                        // The password is keyed per account as "pw_account" + name; turning
                        // remembering off removes that account's saved entry.
                        SPUtils.put(LoginActivity.this, "pw_account" + name, pw);
                    } else {
                        SPUtils.remove(LoginActivity.this, "pw_account" + name);
                    }
                    SPUtils.put(LoginActivity.this, "islogin", true);
                    SPUtils.put(LoginActivity.this, "login_name", data.getLoginName());
                    SPUtils.put(LoginActivity.this, "token", data.getToken());
                    SPUtils.remove(LoginActivity.this, "sort");
                    // saveloginInfo runs through the handler as a later message, not directly
                    // inside this callback.
                    Message msgFlag = myHandler.obtainMessage();
                    msgFlag.what = 1;
                    myHandler.sendMessage(msgFlag);

                }

                @Override
                public void onFailed(String rspDesc) {
                    // On failure the message is shown and the dialog closed; no session state has
                    // been changed at this point.
                    showFailMsg(rspDesc);
                    closeLoadingDialog(loading);
                }
            });
        }
    }

    /**
     * Reports app version, device maker, a device id, OS version, push registration id and IP
     * address to the server. Navigation to MainActivity happens only when this call succeeds.
     */
    public void saveloginInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("androidAppVersion", AppUtils.getVersionName(this));
        jsonObject.addProperty("androidDeviceName", Build.MANUFACTURER);
        jsonObject.addProperty("androidUuid", new DeviceUuidUtils(getApplicationContext()).md5UUID());
        jsonObject.addProperty("androidVersion", Build.VERSION.RELEASE);
        jsonObject.addProperty("channelId", MyApplication.registrationID);
        jsonObject.addProperty("deviceType", "2");
        jsonObject.addProperty("loginIp", AppUtils.getIPAddress(this));
        L.i("登录loginParam:" + jsonObject.toString());
        // If netTip() returns true, only the dialog is closed: the session was already stored, but
        // the user stays on this screen.
        if (netTip()) {
            closeLoadingDialog(loading);
        } else {
            dataSource.createLoginInfo(jsonObject, new DataSource.GetDataCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    closeLoadingDialog(loading);
                    // The registration id and its flag are persisted only when the id is
                    // non-empty.
                    if (MyApplication.registrationID != null && !MyApplication.registrationID.equals("")) {
                        MyApplication.registrationID_flag = true;
                        SPUtils.put(getApplicationContext(), "registrationID", MyApplication.registrationID);
                        SPUtils.put(getApplicationContext(), "registrationID_flag", MyApplication.registrationID_flag);
                    }
                    MyApplication.isSiteSel = false;
                    SPUtils.remove(LoginActivity.this, "isSiteSel");
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("siteList", siteList);
                    startActivity(intent);
                    L.i("成功saveLoginInfo----");
                }

                @Override
                public void onFailed(String rspDesc) {
                    showFailMsg(rspDesc);
                    closeLoadingDialog(loading);
                }
            });
        }
    }

    /**
     * Kept as a field so the button listeners below can dismiss the dialog.
     */
    DialogVersionPrivateNewTip dialogVersionPrivateNewTip;

    //显示隐私协议提示
    public void checkVerPri() {
        // When netTip() returns true, no dialog is shown and the stored flag stays false, so the
        // prompt is tried again on the next onCreate.
        if (netTip()) {
            return;
        } else {
            dialogVersionPrivateNewTip = new DialogVersionPrivateNewTip(this, "");
            dialogVersionPrivateNewTip.showDialogTip();
            dialogVersionPrivateNewTip.dialog.show();
            dialogVersionPrivateNewTip.tv_private_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogVersionPrivateNewTip.dialog.dismiss();
                    // Accepting stores the flag so later launches skip the prompt; cancelling
                    // saves nothing and closes the activity.
                    SPUtils.put(getApplicationContext(), "privacy_prolicy_new_yunma", true);
                }
            });
            dialogVersionPrivateNewTip.tv_private_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogVersionPrivateNewTip.dialog.dismiss();
                    finish();
                }
            });
        }
    }


}
