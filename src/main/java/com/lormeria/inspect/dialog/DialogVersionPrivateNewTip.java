/*
 * Sets up a non-cancelable dialog for the privacy policy and the user agreement. Two text links
 * each open MyWebView with a title string resource, an agreement page address and urlType "data".
 * The stored version is not read here. This method never calls show, so the dialog appears only
 * when show is called on the public dialog field. tv_private_ok and tv_private_cancel are public
 * and get no listeners here.
 */
package com.lormeria.inspect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lormeria.inspect.R;
import com.lormeria.inspect.webview.MyWebView;

public class DialogVersionPrivateNewTip {
    private Context context;
    public Dialog dialog;
    public TextView tv_private_ok,tv_private_cancel,tv_private_xieyi;
    private TextView tv_private_prolicy;
    private String privacy_prolicy_version;
    public DialogVersionPrivateNewTip(Context context,String version){
        this.context = context;
        this.privacy_prolicy_version = version;
    }

    public void showDialogTip() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.item_dialog_version_private_new);
        // With both back and outside taps disabled, the dialog closes only when code calls
        // dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_private_prolicy = dialog.findViewById(R.id.tv_private_prolicy);

        tv_private_ok = dialog.findViewById(R.id.tv_private_ok);
        tv_private_cancel = (TextView) dialog.findViewById(R.id.tv_private_cancel);

        tv_private_xieyi = dialog.findViewById(R.id.tv_private_xieyi);
        tv_private_prolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras match the user-agreement link below, differing only in the title
                // resource and the agreement code in the address.
                Intent intent = new Intent(context, MyWebView.class);
                intent.putExtra("title",context.getResources().getString(R.string.app_private_title));
                intent.putExtra("url", "http://agreement.example/privacyPolicy/agreement.html?title=巡检端隐私协议&code=xjd_privacy_policy");
                intent.putExtra("urlType", "data");
                context.startActivity(intent);
            }
        });

        tv_private_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyWebView.class);
                intent.putExtra("title",context.getResources().getString(R.string.app_user_agreement_title));
                intent.putExtra("url", "http://agreement.example/privacyPolicy/agreement.html?title=巡检端用户协议&code=xjd_user_policy");
                intent.putExtra("urlType", "data");
                context.startActivity(intent);
            }
        });
    }
}
