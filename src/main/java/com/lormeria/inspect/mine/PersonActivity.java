/*
 * Settings screen that shows the app version and routes taps to password reset, two agreement
 * pages, phone help, logout and an update check. ButterKnife binds two text views and six click
 * handlers, and onCreate fills the title and the version label. The update check asks dataSource
 * for the server version and compares its build number with the local versionCode. If the user
 * confirms, it starts DownloadTask and, on Android 8.0 and later, asks for install permission; a
 * refusal opens the unknown-sources settings page, whose return lands in onActivityResult. Logout
 * is confirmed in DialogOutTip, calls dataSource.logout and then unwinds the activity stack to
 * LoginActivity.
 */
package com.lormeria.inspect.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormeria.inspect.BaseActivity;
import com.lormeria.inspect.MyApplication;
import com.lormeria.inspect.R;
import com.lormeria.inspect.constant.AppConstant;
import com.lormeria.inspect.data.entity.PdaVersion;
import com.lormeria.inspect.data.source.DataSource;
import com.lormeria.inspect.dialog.DialogLoading;
import com.lormeria.inspect.dialog.DialogOutTip;
import com.lormeria.inspect.dialog.DialogVersionUpdateTip;
import com.lormeria.inspect.utils.ActivityStackManager;
import com.lormeria.inspect.utils.AppUtils;
import com.lormeria.inspect.utils.L;
import com.lormeria.inspect.utils.ToastUtil;
import com.lormeria.inspect.webview.MyWebView;
import com.google.gson.JsonObject;

public class PersonActivity extends BaseActivity {
    @BindView(R.id.header_title_tv)
    TextView header_title_tv;
    @BindView(R.id.tv_ver)
    TextView tv_ver;
    /**
     * Holds the last server version response; it is set in getVersion's success callback before
     * any null check.
     */
    PdaVersion pdaVersion;
    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set to false when install permission is requested and again on return from the settings page
     * opened with request code 10012.
     */
    private boolean checkVer_flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        ButterKnife.bind(this);
        setThemeBarBlack(this);
        header_title_tv.setText("系统设置");
        // The label is "V" followed by the version name, so versionName 1.2.0 shows as "V1.2.0".
        tv_ver.setText("V" + AppUtils.getVersionName(this));

    }

    /***
     * 重置密码
     */
    @OnClick(R.id.linear_pw)
    public void pw() {
        startActivity(this, ResetPwActivity.class);
    }

    /**
     * 版本
     */
    @OnClick(R.id.linear_ver)
    public void ver() {
        // While this application-wide flag is set, a toast is shown and no version query is sent.
        if (MyApplication.flag_version_down) {
            ToastUtil.show(R.string.app_setting_downing);
        } else {
            getVersion();
        }
    }

    @OnClick(R.id.tv_private_xieyi)
    public void userPriDetail() {
        Intent intent = new Intent(this, MyWebView.class);
        intent.putExtra("title", getResources().getString(R.string.app_user_agreement_title));
        //用户协议
        intent.putExtra("url", "http://agreement.example/privacyPolicy/agreement.html?title=巡检端用户协议&code=xjd_user_policy");
        // Passed to MyWebView together with the title and URL; the two agreement pages differ only
        // in their title resource and the code parameter of the URL.
        intent.putExtra("urlType", "data");
        startActivity(intent);
    }

    /**
     * 个人信息协议
     */
    @OnClick(R.id.tv_private_prolicy)
    public void priDetail() {
        Intent intent = new Intent(this, MyWebView.class);
        intent.putExtra("title", getResources().getString(R.string.app_private_title));
        //隐私协议
        intent.putExtra("url", "http://agreement.example/privacyPolicy/agreement.html?title=巡检端隐私协议&code=xjd_privacy_policy");
        intent.putExtra("urlType", "data");
        startActivity(intent);
    }

    @OnClick(R.id.tv_call)
    public void tvCall() {
        phoneHelp(this, getString(R.string.app_phone));
    }


    /**
     * 退出账号
     */
    @OnClick(R.id.tv_logout)
    public void logout() {
        final DialogOutTip dialogOutTip = new DialogOutTip(this);
        dialogOutTip.showDialogTip(1);
        // Only the OK button leads to out(); closing the dialog any other way leaves the session
        // untouched.
        dialogOutTip.tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogOutTip.dialog.dismiss();
                out();
            }
        });
    }


    private void out() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("signType", "1");
        L.i("签到数据：" + jsonObject.toString());
        // The request is sent only when netTip() returns false; otherwise nothing further happens
        // here.
        if (!netTip()) {
            loading = new DialogLoading(this);
            loading.showDialogTip("");
            dataSource.logout(jsonObject, new DataSource.GetDataCallback<Object>() {
                @Override
                public void onSuccess(Object objects) {
                    L.i("suc---");
                    // The loading dialog is closed on both the success and failure paths before
                    // anything else is shown.
                    closeLoadingDialog(loading);
                    ToastUtil.show("退出成功");
                    // Unwinds the stack toward LoginActivity with true as the second argument;
                    // finish() then closes this screen as well.
                    ActivityStackManager.getInstance().finishToActivity(LoginActivity.class, true);
                    finish();
                }

                @Override
                public void onFailed(String msg) {
                    closeLoadingDialog(loading);
                    showFailMsg(msg);
                }
            });

        }
    }

    /**
     * 获取版本信息
     */
    private void getVersion() {
        if (!netTip()) {
            dataSource.pdaVersion("", AppConstant.urlPort, "1", new DataSource.GetDataCallback<PdaVersion>() {
                @Override
                public void onSuccess(PdaVersion version) {
                    L.i("suc--version--" + version);
                    pdaVersion = version;
                    // A null response ends the check silently, with no toast.
                    if (pdaVersion != null) {
                        Integer isUpdate = pdaVersion.getIsUpdate();
                        // The server sends the build number as a string and it is parsed here; for
                        // example "12" becomes 12.
                        Integer updateNum = Integer.parseInt(pdaVersion.getNum());
                        Integer localVersion = AppUtils.getVersionCode(PersonActivity.this);
                        // A null isUpdate, or any value other than 1, is reported as already up to
                        // date.
                        if (isUpdate != null && isUpdate == 1) {//是否版本更新

                            // For example, server num "12" against local versionCode 11 shows the
                            // update dialog, while "11" or lower shows the up-to-date toast.
                            if (updateNum > localVersion) {//检查有最新版本

                                final String updateUrl = version.getUrl();
                                L.i("去下载版本更新地址：   " + updateUrl);


                                final DialogVersionUpdateTip dialogVersionUpdateTip = new DialogVersionUpdateTip(PersonActivity.this);
                                dialogVersionUpdateTip.showDialogTip(pdaVersion.getName());
                                dialogVersionUpdateTip.tv_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogVersionUpdateTip.dialog.dismiss();
                                        // The download starts here, before the install-permission
                                        // check, so it runs whether or not that permission has
                                        // been granted yet.
                                        new DownloadTask(PersonActivity.this).execute(updateUrl);
                                        // canRequestPackageInstalls exists from API 26 (Android
                                        // 8.0); on lower versions no permission step is taken.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            boolean b = getPackageManager().canRequestPackageInstalls();
                                            if (b) {
                                                L.i("8.0安装未知应用来源的权限已打开");
                                            } else {
                                                checkVer_flag = false;
                                                L.i("请求安装未知应用来源的权限");
                                                ToastUtil.show(R.string.perssion_install_tip);
                                                // The answer arrives in onRequestPermissionsResult
                                                // under the same VERSION_10010 code.
                                                ActivityCompat.requestPermissions(PersonActivity.this,
                                                        new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                                                        AppConstant.VERSION_10010);
                                            }
                                        }
                                        L.i("下载apk");
                                    }
                                });
                            } else {
                                ToastUtil.show(R.string.app_setting_ver_lastest);
                            }
                        } else {
                            ToastUtil.show(R.string.app_setting_ver_lastest);
                        }
                    }

                }

                @Override
                public void onFailed(String msg) {
                    // On failure only a message is shown, and pdaVersion keeps the value it
                    // already had.
                    showFailMsg(msg);
                }
            });
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从“安装未知应用”设置页返回
        if (requestCode == 10012) {
            checkVer_flag = false;
        }
    }

    /****
     * 权限请求回调
     *
     * @param requestCode requestCode:此次请求时的编码
     * @param permissions permissions:此次请求的权限描述以String形式表示
     * @param grantResults 权限设置结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == AppConstant.VERSION_10010) {
            L.i("10010");
            // An empty grantResults array, as from an interrupted request, is handled the same way
            // as a denial and opens the settings page.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {//检测到未开启权限,请求开启权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, 10012);
            }
        }
    }
}
