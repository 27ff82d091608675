/*
 * Confirmation dialog that shows a time text and an optional warning about an existing parking
 * record for the vehicle. type 0 hides the warning, 1 warns of a record on this road section and 2
 * warns of a record on another section. Any other value leaves the layout's own visibility and
 * text. Both buttons only dismiss.
 */
package com.lormeria.inspect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lormeria.inspect.R;

public class DialogTimeQueryTip {
    private Context context;
    public Dialog dialog;
    public TextView tv_ok,tv_cancel;
    private TextView tv_time,order_tip;
    public DialogTimeQueryTip(Context context){
        this.context = context;
    }

    public void showDialogTip(String tip,Integer type) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.item_dialog_time_query_tip);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        tv_time = (TextView) dialog.findViewById(R.id.tv_time);
        order_tip = (TextView) dialog.findViewById(R.id.order_tip);
        tv_time.setText(tip);
        // type must not be null, because comparing a null Integer with 0 unboxes it and throws
        // NullPointerException.
        if(type == 0){
            order_tip.setVisibility(View.GONE);
        }else if(type == 1){
            order_tip.setVisibility(View.VISIBLE);
            order_tip.setText("当前已有该车辆在本路段的停车记录，是否确认再次录入");
        }else if(type == 2){
            order_tip.setVisibility(View.VISIBLE);
            order_tip.setText("当前已有该车辆在其他路段的停车记录，是否确定再次录入");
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
