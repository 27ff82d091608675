/*
 * Shows a tip dialog with cancel and confirm buttons, and by default both only dismiss it. The
 * buttons and tip label are public, so a caller can change their text or replace these listeners
 * once showDialogTip has created them. Before that call they are null.
 */
package com.lormeria.inspect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lormeria.inspect.R;

public class DialogCarNoEditTip {
    public Dialog dialog;
    private Context context;
    public TextView tv_cancel, tv_ok, tv_tip;


    public DialogCarNoEditTip(Context cxt) {
        context = cxt;
    }

    public void showDialogTip(Integer isPresent) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.item_dialog_carno_edit_tip);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        tv_tip = (TextView) dialog.findViewById(R.id.tv_tip);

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
