/*
 * Lets the user pick a vehicle type, 1 for small and 2 for large, from two framed options in a
 * dialog. showDialogTip preselects the type passed in. A tap on either option stores the new value
 * in the public type field, restyles both options and closes the dialog, so the caller reads type
 * after dismissal.
 */
package com.lormeria.inspect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormeria.inspect.R;

public class DialogCarTypeTip {
    public Dialog dialog;
    private Context context;

    private LinearLayout linear_xiao_bg, linear_da_bg;
    private TextView tv_xiao, tv_da;
    private ImageView img_xiao, img_da;
    public String type = "1";//车辆类型 1小车 2大车


    public DialogCarTypeTip(Context cxt) {
        context = cxt;
    }

    public void showDialogTip(String carType) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.item_dialog_car_type_tip);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        linear_xiao_bg = (LinearLayout) dialog.findViewById(R.id.linear_xiao_bg);
        linear_da_bg = (LinearLayout) dialog.findViewById(R.id.linear_da_bg);
        tv_xiao = (TextView) dialog.findViewById(R.id.tv_xiao);
        tv_da = (TextView) dialog.findViewById(R.id.tv_da);
        img_xiao = (ImageView) dialog.findViewById(R.id.img_xiao);
        img_da = (ImageView) dialog.findViewById(R.id.img_da);

        //刷新车辆类型(1小车 2大车)
        type = carType;
        // carType must be non-null, because setCarTypeBg calls equals on it. Any value other than
        // 1 or 2 is kept in type but leaves both options unhighlighted.
        setCarTypeBg(type);


        linear_xiao_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is set before restyling, so a caller reading it after dismissal sees the
                // tapped value.
                type = "1";
                setCarTypeBg(type);
                dialog.dismiss();
            }
        });

        linear_da_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                setCarTypeBg(type);
                dialog.dismiss();
            }
        });
    }

    /**
     * Resets both options to the plain frame, dark text and hidden marker before highlighting the
     * match. Without the reset, switching from 2 to 1 would leave the large option still
     * highlighted.
     */
    private void setCarTypeBg(String type) {
        linear_xiao_bg.setBackgroundResource(R.drawable.dialog_xian_c5c5c5_bg);
        tv_xiao.setTextColor(Color.parseColor("#231815"));
        img_xiao.setVisibility(View.GONE);
        linear_da_bg.setBackgroundResource(R.drawable.dialog_xian_c5c5c5_bg);
        tv_da.setTextColor(Color.parseColor("#231815"));
        img_da.setVisibility(View.GONE);

        if (type.equals("1")) {
            linear_xiao_bg.setBackgroundResource(R.drawable.dialog_xian_16b942_bg);
            tv_xiao.setTextColor(Color.parseColor("#16B942"));
            img_xiao.setVisibility(View.VISIBLE);
        } else if (type.equals("2")) {
            linear_da_bg.setBackgroundResource(R.drawable.dialog_xian_16b942_bg);
            tv_da.setTextColor(Color.parseColor("#16B942"));
            img_da.setVisibility(View.VISIBLE);
        }
    }
}
