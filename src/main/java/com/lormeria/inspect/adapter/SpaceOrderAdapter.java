/*
 * Fills one list row from an Order: the proof photo is loaded with Glide, using a car placeholder
 * and a rounded-corner transform, and the site name, take and back times, plate number and fee are
 * filled in. The duration is derived from the two time strings. Rows are recycled, so the amount
 * and duration views are cleared before they are set on a condition, and no stale value from an
 * earlier order survives.
 */
package com.lormeria.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormeria.inspect.R;
import com.lormeria.inspect.data.entity.Order;
import com.lormeria.inspect.park.GlideRoundImageView;
import com.lormeria.inspect.utils.AppUtils;
import com.lormeria.inspect.utils.ButtonUtils;
import com.lormeria.inspect.utils.L;
import com.lormeria.inspect.utils.TimeUtil;

import java.util.ArrayList;

public class SpaceOrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    /**
     * Activity context, kept so each bind can start a Glide load and build the rounded transform.
     */
    private Context context;

    /**
     * resId is the row layout that the base adapter inflates for each Order in mList.
     */
    public SpaceOrderAdapter(Context activity, int resId, ArrayList<Order> mList) {
        super(resId, mList);
        context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        ImageView del_img = helper.getView(R.id.item_img_select);
        ImageView proof_img = helper.getView(R.id.item_img);
        TextView item_space_store_name = helper.getView(R.id.item_site_name);
        TextView order_time_in = helper.getView(R.id.order_time_in);
        TextView order_time_out = helper.getView(R.id.order_time_out);
        TextView order_duration = helper.getView(R.id.order_duration);
        TextView order_amount = helper.getView(R.id.order_amount);
        TextView tv_carno = helper.getView(R.id.tv_carno);//车牌号
        LinearLayout linear_carno_ocr = helper.getView(R.id.linear_carno_ocr);
        // For a null item no view is written, so a recycled row keeps whatever the previous
        // binding put there.
        if (null != item) {
            L.i("order.getImgProof():" + item.getImgProof());
            Glide.with(context)
                    .load(item.getImgProof())
                    .placeholder(R.mipmap.icon_car_def)
                    .transform(new GlideRoundImageView(context, 5))
                    .into(proof_img);
            item_space_store_name.setText(item.getSiteName());
            order_time_in.setText(item.getTakeTime());
            order_time_out.setText(item.getBackTime());
            L.i("order.getFee()："+item.getFee());
            // A null fee leaves the amount view empty. Otherwise the fee gets the 元 suffix.
            order_amount.setText("");
            if(null != item.getFee()){
                order_amount.setText(AppUtils.keepTwoDecimalPlaces(item.getFee().doubleValue())+"元");
            }
            tv_carno.setText(item.getCarNo());
            String takeTimeStr = item.getTakeTime();
            String backTimeStr = item.getBackTime();
            // Cleared first because the duration is only set further down when both times parse to
            // a positive gap.
            order_duration.setText("");
            // Both strings must be non-null and non-empty before parsing, so an order still in
            // progress (no back time) shows no duration.
            if (null != backTimeStr && !backTimeStr.equals("") && null != takeTimeStr && !takeTimeStr.equals("")) {
                long takeTime = TimeUtil.yyyyMMddHHmmssConvertTimeMillis(takeTimeStr);
                long backTime = TimeUtil.yyyyMMddHHmmssConvertTimeMillis(backTimeStr);
                // Millisecond difference, e.g. take 10:00:00 and back 11:30:00 on the same day
                // give 5,400,000 ms, which is then passed to the formatter.
                long duration = backTime - takeTime;
                String res = "";
                // A zero or negative difference, such as a back time before the take time, leaves
                // the duration view empty.
                if (duration > 0) {
                    res = TimeUtil.timeHmsConvertHHmmssToString(duration);
                    order_duration.setText(res);
                }
            }
        }

        proof_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtils.isButtonFastClick()) {
                    return;
                }
            }
        });
    }
}
