/*
 * Adapter for choosing among several space numbers. Each Space row shows its number, and the
 * selected flag switches between two looks: a highlighted border with accent text and a check
 * image, or a grey border with dark text and no image.
 */
package com.lormeria.inspect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormeria.inspect.R;
import com.lormeria.inspect.data.entity.Space;

import java.util.ArrayList;

public class SpaceMoreAdapter extends BaseQuickAdapter<Space, BaseViewHolder> {

    private Context context;

    public SpaceMoreAdapter(Context context, int layoutResId, ArrayList<Space> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Space item) {
        LinearLayout linearBg = helper.getView(R.id.linear_space_more_bg);
        TextView spaceMoreText = helper.getView(R.id.tv_space_more);
        ImageView imgSpaceMore = helper.getView(R.id.img_space_more);

        if (item != null) {
            spaceMoreText.setText(item.getSpaceNo());
            // Both branches set the background, the text color and the image, so a reused row
            // never keeps the previous item's selection look; a null item skips all three.
            if (item.isSel()) {
                linearBg.setBackgroundResource(R.drawable.dialog_xian_16b942_bg);
                spaceMoreText.setTextColor(Color.parseColor("#16B942"));
                imgSpaceMore.setBackgroundResource(R.mipmap.park_car_type_sel);
            } else {
                linearBg.setBackgroundResource(R.drawable.dialog_xian_c5c5c5_bg);
                spaceMoreText.setTextColor(Color.parseColor("#231815"));
                imgSpaceMore.setBackground(null);
            }
        }


    }
}
