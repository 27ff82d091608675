/*
 * Binds one photo URL string per grid cell in the same way for the editing screen, with rounded
 * corners of radius 5 on loaded photos. An empty or null string shows the tip icon, hides the
 * label and clears any recycled image. A real URL reveals a half-transparent label and loads the
 * photo with Glide. Tapping the label posts EVENT_005 carrying that URL on the default EventBus
 * for whichever screen subscribes.
 */
package com.lormeria.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormeria.inspect.R;
import com.lormeria.inspect.constant.AppConstant;
import com.lormeria.inspect.eventbus.MessageEventString;
import com.lormeria.inspect.park.GlideRoundImageView;
import com.lormeria.inspect.utils.L;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @label 车位拍照展示适配器
 */
public class SpacePhotoEditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public SpacePhotoEditAdapter(Context activity, int resId, ArrayList<String> mList) {
        super(resId, mList);
        context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_item_qz_once = helper.getView(R.id.tv_item_qz_once);
        ImageView img_item_qz_tip = helper.getView(R.id.img_item_qz_tip);
        ImageView img_item_qz = helper.getView(R.id.img_item_qz);
        L.i("url----" +item);
        if (null == item || item.equals("")) {
            tv_item_qz_once.setVisibility(View.GONE);
            img_item_qz_tip.setVisibility(View.VISIBLE);
            // Removes the previous photo from a recycled cell so an empty slot shows only the tip
            // icon.
            img_item_qz.setImageDrawable(null);
            img_item_qz.refreshDrawableState();
        } else {
            tv_item_qz_once.setVisibility(View.VISIBLE);
            // An alpha of 125 out of 255 leaves the label background about half opaque.
            tv_item_qz_once.getBackground().setAlpha(125);//0~255透明度值 ，0为完全透明，255为不透明
            img_item_qz_tip.setVisibility(View.GONE);
            // The rounded-corner transform with radius 5 is what sets this cell apart from the
            // plain photo adapter.
            Glide.with(context)
                    .load(item)
                    .transform(new GlideRoundImageView(context, 5))
                    .into(img_item_qz);
        }

        tv_item_qz_once.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured item identifies which photo was tapped; for an empty slot the label
                // is hidden, so no event with an empty URL is sent from here.
                EventBus.getDefault().post(new MessageEventString(AppConstant.EVENT_005, item,null));
            }
        });
    }
}
