/*
 * Asks whether to update to a newer version, showing the given version after a "V" prefix. Both
 * buttons only dismiss. tv_ok and tv_cancel are public, so listeners set on them after
 * showDialogTip replace these.
 */
package com.lormeria.inspect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lormeria.inspect.R;

public class DialogVersionUpdateTip {
    private Context context;
    public Dialog dialog;
    public TextView tv_ok,tv_cancel;
    private TextView tv_content;
    public DialogVersionUpdateTip(Context context){
        this.context = context;
    }

    public void showDialogTip(String version) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.item_dialog_version_update_tip);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        tv_content = dialog.findViewById(R.id.tv_content);
        // String concatenation prints a null version as the text "null".
        tv_content.setText("已有新版本V" + version +"，是否确定更新?");

        //返回逻辑
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
}
