/*
 * Adapter for the order-history list. For each Order it loads the proof image with Glide, showing
 * a default car image while loading and rounding the corners through GlideRoundImageView with 5.
 * It fills the site name, entry and exit times, plate number and paid amount, and computes a
 * parking duration from the two time strings through TimeUtil. A null item leaves every field
 * unchanged, but the image click listener is still set.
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

public class HisOrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {


    private Context context;

    public HisOrderAdapter(Context context, int layoutResId, ArrayList<Order> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        ImageView item_img_select = helper.getView(R.id.item_img_select);
        ImageView item_img = helper.getView(R.id.item_img);
        TextView item_site_name = helper.getView(R.id.item_site_name);
        TextView order_time_in = helper.getView(R.id.order_time_in);
        TextView order_time_out = helper.getView(R.id.order_time_out);
        TextView order_duration = helper.getView(R.id.order_duration);
        TextView order_amount = helper.getView(R.id.order_amount);
        TextView tv_carno = helper.getView(R.id.tv_carno);
        LinearLayout linear_carno_ocr = helper.getView(R.id.linear_carno_ocr);

        if (item != null) {
            L.i("order.getImgProof():" + item.getImgProof());
            // Glide is bound to the adapter's context, so the load follows that context's
            // lifecycle; the placeholder is shown until the load finishes or when the URL is null.
            Glide.with(context)
                    .load(item.getImgProof())
                    .placeholder(R.mipmap.icon_car_def)
                    .transform(new GlideRoundImageView(context, 5))
                    .into(item_img);

            item_site_name.setText(item.getSiteName());
            order_time_in.setText(item.getTakeTime());

            order_time_out.setText(item.getBackTime());

            L.i("order.getPayAmount()：" + item.getPayAmount());

            // The amount is written only when non-null, since doubleValue() on null would throw,
            // and cleared otherwise. It is shown with two decimals and the 元 suffix.
            order_amount.setText("");
            if (item.getPayAmount() != null) {
                order_amount.setText(AppUtils.keepTwoDecimalPlaces(item.getPayAmount().doubleValue()) + "元");
            }

            tv_carno.setText(item.getCarNo());

            String takeTimeStr = item.getTakeTime();
            String backTimeStr = item.getBackTime();
            // The duration is cleared first and filled only when both time strings are non-empty
            // and exit is strictly later than entry. For example, entry at 10:00:00 and exit at
            // 11:30:15 on the same day give 5,415,000 ms, which is passed to
            // timeHmsConvertHHmmssToString for display. A zero or negative difference leaves the
            // field blank.
            order_duration.setText("");
            if (backTimeStr != null && !backTimeStr.equals("")) {
                if (takeTimeStr != null && !takeTimeStr.equals("")) {
                    long takeTime = TimeUtil.yyyyMMddHHmmssConvertTimeMillis(takeTimeStr);
                    // 停车时长
                    long duration = TimeUtil.yyyyMMddHHmmssConvertTimeMillis(backTimeStr) - takeTime;
                    if (duration > 0) {
                        order_duration.setText(TimeUtil.timeHmsConvertHHmmssToString(duration));
                    }
                }

            }

        }


        // The listener is set on every bind, so a recycled row's image gets a fresh listener for
        // its current item; ButtonUtils.isButtonFastClick() filters out rapid repeated taps.
        item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isButtonFastClick()) {
                }
            }
        });

    }

}
