/*
 * Password change screen whose commit button becomes clickable, and changes background, only while
 * all three input fields hold text. Each field's TextWatcher calls setBg after every edit. A tap
 * on commit goes through onClick to modifyPassword, which checks the fields again and sends the
 * old, new and repeated passwords to dataSource.modifyPassword. The screen closes on success.
 */
package com.lormeria.inspect.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormeria.inspect.BaseActivity;
import com.lormeria.inspect.R;
import com.lormeria.inspect.data.source.DataSource;
import com.lormeria.inspect.utils.L;
import com.lormeria.inspect.utils.ToastUtil;
import com.google.gson.JsonObject;

public class ResetPwActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header_title_back)
    ImageView header_title_back;
    @BindView(R.id.header_title_tv)
    TextView header_title_tv;
    @BindView(R.id.pw_old)
    EditText pw_old;
    @BindView(R.id.pw_new)
    EditText pw_new;
    @BindView(R.id.pw_new_query)
    EditText pw_new_query;

    @BindView(R.id.pw_commit)
    TextView pw_commit;
    /**
     * True only while all three fields are non-empty; setBg recomputes it after every edit.
     */
    boolean flag_next = false;

    /**
     * Filled by modifyPassword just before the request is built.
     */
    private String oldPassword;
    private String newPassword;
    private String rePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpw);
        ButterKnife.bind(this);
        setThemeBarBlack(this);
        header_title_tv.setText("修改密码");
        header_title_back.setOnClickListener(this);
        pw_commit.setOnClickListener(this);
        // On Android, setOnClickListener makes a view clickable, so this call must come after it
        // for the button to start disabled.
        pw_commit.setClickable(false);
        initView();

    }

    private void initView() {
        pw_old.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged runs once the edit is applied, so setBg sees the current
                // lengths.
                setBg();
            }
        });

        pw_new.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBg();
            }
        });
        pw_new_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBg();
            }
        });

    }

    /**
     * 按钮判断
     */
    private void setBg() {
        // Only the length is tested, so a single space counts as input and can enable the button.
        if (pw_old.getText().length() > 0 && pw_new.getText().length() > 0 && pw_new_query.getText().length() > 0) {
            flag_next = true;
        } else {
            flag_next = false;
        }
        if (flag_next) {
            pw_commit.setClickable(true);
            pw_commit.setBackgroundResource(R.drawable.btn_login_start_end_bg_fouce);
        } else {
            pw_commit.setClickable(false);
            pw_commit.setBackgroundResource(R.drawable.btn_login_start_end_bg_nofouce);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_title_back:
                finish();
                break;
            case R.id.pw_commit:
                modifyPassword();
                break;
            default:
                break;
        }

    }

    private void modifyPassword() {
        //旧密码;
        if (pw_old.getText().length() <= 0) {
            ToastUtil.show("请输入旧密码");
            return;
        } else {
            oldPassword = pw_old.getText().toString();
        }
        //新密码;
        if (pw_new.getText().length() <= 0) {
            ToastUtil.show("请输入新密码");
            return;
        } else {
            newPassword = pw_new.getText().toString();
        }
        //再次重复新密码;
        if (pw_new_query.getText().length() <= 0) {
            ToastUtil.show("请输入确认新密码");
            return;
        } else {
            rePassword = pw_new_query.getText().toString();
        }

        // All three values are sent exactly as typed.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("oldPassword", oldPassword);
        jsonObject.addProperty("newPassword", newPassword);
        jsonObject.addProperty("rePassword", rePassword);
        L.i("登录loginParam");
        // The request is sent only when netTip() returns false.
        if (!netTip()) {
            dataSource.modifyPassword(jsonObject, new DataSource.GetDataCallback<Object>() {
                @Override
                public void onSuccess(Object objects) {
                    L.i("suc---" + objects);
                    ToastUtil.show("修改密码成功");
                    // Only a success closes the screen; after a failure the typed values stay in
                    // place for another try.
                    finish();
                }

                @Override
                public void onFailed(String msg) {
                    showFailMsg(msg);
                }
            });

        }
    }
}
