/*
 * Asks the user to confirm that a vehicle leaves the site. type 2 sets a manual-departure prompt
 * and type 3 a manual-charge-and-departure prompt; null or any other value keeps the layout's
 * text. tv_ok and tv_cancel are public fields, so calling setOnClickListener on them after
 * showDialogTip replaces these dismiss-only listeners.
 */
package com.lormeria.inspect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lormeria.inspect.R;

public class DialogOutTip {
    private Context context;
    public Dialog dialog;
    public TextView tv_ok,tv_cancel;
    public TextView tv_tip;
    public DialogOutTip(Context context){
        this.context = context;
    }

    public void showDialogTip(Integer type) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.item_dialog_out_tip);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        tv_tip = (TextView) dialog.findViewById(R.id.tv_tip);
        // The null check must come first, because comparing a null Integer with an int unboxes it
        // and throws NullPointerException.
        if(type != null){
            if(type == 2){
                tv_tip.setText("是否确定人工手动车辆离场？");
            }else if(type == 3){
                tv_tip.setText("是否确定人工收费并离场？");
            }
        }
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
