/*
 * List adapter for plate-color choices. Each ColorObj row shows its color name, and the item's
 * selected flag picks either a highlighted look (bordered background, accent text color, check
 * image shown) or a plain look (grey border, dark text, image removed).
 */
package com.lormeria.inspect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormeria.inspect.R;
import com.lormeria.inspect.data.entity.ColorObj;

import java.util.ArrayList;

public class CarNoColorAdapter extends BaseQuickAdapter<ColorObj, BaseViewHolder> {

    private Context context;

    public CarNoColorAdapter(Context context, int layoutResId, ArrayList<ColorObj> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ColorObj item) {
        LinearLayout linearColorBg = helper.getView(R.id.linear_color_bg);
        TextView tv_color = helper.getView(R.id.tv_color);
        ImageView imgColor = helper.getView(R.id.img_color);

        // Both branches set all three views because rows are recycled; setting only the selected
        // case would leave a reused row highlighted. A null item leaves the row's previous content
        // as it was.
        if (item != null) {
            tv_color.setText(item.getColor());
            if (item.isSel()) {
                linearColorBg.setBackgroundResource(R.drawable.dialog_xian_16b942_bg);
                tv_color.setTextColor(Color.parseColor("#16B942"));
                imgColor.setVisibility(View.VISIBLE);
            } else {
                linearColorBg.setBackgroundResource(R.drawable.dialog_xian_c5c5c5_bg);
                tv_color.setTextColor(Color.parseColor("#231815"));
                imgColor.setVisibility(View.GONE);
            }
        }


    }
}
