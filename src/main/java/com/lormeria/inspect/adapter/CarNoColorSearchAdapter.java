/*
 * Plate-color picker adapter for the search screen. Each row's text view gets a plate-colored
 * background image chosen by the ColorObj's color name, and the selected flag toggles a bordered
 * frame and a check image around it.
 */
package com.lormeria.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormeria.inspect.R;
import com.lormeria.inspect.data.entity.ColorObj;

import java.util.ArrayList;

public class CarNoColorSearchAdapter extends BaseQuickAdapter<ColorObj, BaseViewHolder> {

    private Context context;

    public CarNoColorSearchAdapter(Context context, int layoutResId, ArrayList<ColorObj> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ColorObj item) {
        LinearLayout linearColorBg = helper.getView(R.id.linear_color_bg);
        TextView tv_color = helper.getView(R.id.tv_color);
        ImageView imgColor = helper.getView(R.id.img_color);
        if (item != null) {
            // Five color names are matched exactly (blue, green, yellow, white and black in the
            // strings), each to the plate image of the same color; a null name or any other value
            // skips the background update.
            String color = item.getColor();
            if (color != null) {
                if (color.equals("蓝")) {
                    tv_color.setBackgroundResource(R.mipmap.park_carno_color_blue);
                } else if (color.equals("绿")) {
                    tv_color.setBackgroundResource(R.mipmap.park_carno_color_green);
                } else if (color.equals("黄")) {
                    tv_color.setBackgroundResource(R.mipmap.park_carno_color_yellow);
                } else if (color.equals("白")) {
                    tv_color.setBackgroundResource(R.mipmap.park_carno_color_white);
                } else if (color.equals("黑")) {
                    tv_color.setBackgroundResource(R.mipmap.park_carno_color_black);
                }
            }

            // Unlike CarNoColorAdapter, an unselected row gets no frame background at all rather
            // than a grey border, and the text color is not changed in either case.
            if (item.isSel()) {
                linearColorBg.setBackgroundResource(R.drawable.dialog_xian_yellow_bg);
                imgColor.setVisibility(View.VISIBLE);
            } else {
                linearColorBg.setBackground(null);
                imgColor.setVisibility(View.GONE);
            }
        }


    }

    private void setTvColorBg(String cc) {
    }
}
