/*
 * Renders the parking-space grid for the in-park screen. For each Space, convert() shows the space
 * number, then chooses a layout. Spaces that isErrorSpace() flags get the error panel and nothing
 * more. Status 1 gets the empty-space look. Status 3 gets an occupied look that depends on whether
 * a plate is stored, the free-car type, the plate color, the report type and the fee. The public
 * stopAnim helpers end a row's animation and give it a blue or yellow border.
 */
package com.lormeria.inspect.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormeria.inspect.R;
import com.lormeria.inspect.data.entity.Space;

import java.util.ArrayList;

public class InParkAdapter extends BaseQuickAdapter<Space, BaseViewHolder> {

    private Context context;
    ObjectAnimator animator;

    public InParkAdapter(Context context, int layoutResId, ArrayList<Space> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Space item) {
        ImageView img_report_type = helper.getView(R.id.img_report_type);
        LinearLayout tv_amount_linear = helper.getView(R.id.tv_amount_linear);
        RelativeLayout rea_car_time_all = helper.getView(R.id.rea_car_time_all);
        RelativeLayout item_linear_bg = helper.getView(R.id.item_linear_bg);
        TextView tv_carno = helper.getView(R.id.tv_carno);
        TextView tv_duration = helper.getView(R.id.tv_duration);
        TextView tv_spaceno = helper.getView(R.id.tv_spaceno);
        TextView tv_luru_tip = helper.getView(R.id.tv_luru_tip);
        LinearLayout error_linear = helper.getView(R.id.error_linear);
        ImageView img_park_car = helper.getView(R.id.img_park_car);
        TextView img_carno_color = helper.getView(R.id.img_carno_color);
        ImageView img_tip = helper.getView(R.id.img_tip);


        // Half opacity (125 of 255) is set on every bind before any branch, and is set again after
        // each background change below because setAlpha acts only on the drawable in place at the
        // time.
        tv_luru_tip.getBackground().setAlpha(125);

        if (item != null) {
            // Hidden first so that only the occupied-without-plate branch shows the tip label.
            tv_luru_tip.setVisibility(View.GONE);
            // 车位号
            tv_spaceno.setText(item.getSpaceNo());
            // Faulty rows return here with the error panel shown and the plate/time panel and tip
            // icon hidden, so none of the status handling below runs for them.
            if (isErrorSpace(item)) {
                tv_luru_tip.setVisibility(View.GONE);
                error_linear.setVisibility(View.VISIBLE);
                rea_car_time_all.setVisibility(View.GONE);
                img_tip.setVisibility(View.GONE);
                return;
            } else {
                error_linear.setVisibility(View.GONE);
            }

            // Status 1 is the free state: the plate/time panel is hidden, the tip icon is shown
            // and the border is white. Statuses other than 1 and 3 change none of the views
            // handled below.
            if (item.getStatus() == 1) {
                // 空闲状态
                rea_car_time_all.setBackgroundResource(R.drawable.dialog_white_5_border_bg);
                rea_car_time_all.setVisibility(View.GONE);
                img_tip.setVisibility(View.VISIBLE);
                item_linear_bg.setBackgroundResource(R.drawable.park_white_border_bg);
            }

            Integer carFreeType = item.getCarFreeType();
            if (item.getStatus() == 3) {

                // 有车状态
                img_tip.setVisibility(View.GONE);

                // Occupied with no plate stored: the tip icon and tip label are shown, and
                // timeStatus picks the border and label. 0 or 1 gives a green border with the
                // within-free-time label, 2 gives the over-free-time label with the pink border,
                // and any other value leaves the border and the label text unchanged.
                if (item.getCarNo() == null || item.getCarNo().equals("")) {
                    // 车牌为空
                    img_tip.setVisibility(View.VISIBLE);
                    tv_luru_tip.setVisibility(View.VISIBLE);

                    if (item.getTimeStatus() == 1 || item.getTimeStatus() == 0) {
                        // 未超时状态，绿色底纹框+免费时长内
                        item_linear_bg.setBackgroundResource(R.drawable.park_green_border_bg);
                        tv_luru_tip.setText("免费时长内");
                        tv_luru_tip.setBackgroundResource(R.drawable.btn_time_fee_in_bg);
                        tv_luru_tip.getBackground().setAlpha(125);
                    } else if (item.getTimeStatus() == 2) {
                        // 已超时 橙色底纹框+已超过免费时长
                        item_linear_bg.setBackgroundResource(R.drawable.park_prink_border_bg);
                        tv_luru_tip.setText("已超过免费时长");
                        tv_luru_tip.setBackgroundResource(R.drawable.btn_time_fee_bg);
                        tv_luru_tip.getBackground().setAlpha(125);
                    }
                    rea_car_time_all.setVisibility(View.GONE);
                    rea_car_time_all.setBackground(null);
                } else {
                    // 车牌不为空
                    rea_car_time_all.setVisibility(View.VISIBLE);
                    rea_car_time_all.setBackgroundResource(R.drawable.dialog_white_5_border_bg);

                    tv_carno.setText(item.getCarNo());  // 车牌显示

                    // A plate of exactly 8 characters gets size 15 and any other length gets 16;
                    // setTextSize(float) takes scaled pixels.
                    if (tv_carno.getText().length() == 8) {
                        tv_carno.setTextSize(15);
                    } else {
                        tv_carno.setTextSize(16);
                    }

                    item_linear_bg.setBackgroundResource(R.drawable.park_white_border_bg);

                    // carFreeType picks the car icon from the five types listed in the comment
                    // below; null or any value outside 0 to 4 leaves the icon unchanged.
                    if (carFreeType != null) {
                        /*
                        免费车型（0 临，1 月，2 贵，3 欠，4 无牌车
                         */
                        if (carFreeType == 0) {
                            img_park_car.setBackgroundResource(R.mipmap.park_car_lin);
                        } else if (carFreeType == 1) {
                            img_park_car.setBackgroundResource(R.mipmap.park_car_yue);
                        } else if (carFreeType == 2) {
                            img_park_car.setBackgroundResource(R.mipmap.park_car_gu);
                        } else if (carFreeType == 3) {
                            img_park_car.setBackgroundResource(R.mipmap.park_car_qian);
                        } else if (carFreeType == 4) {
                            img_park_car.setBackgroundResource(R.mipmap.park_car);
                        }
                    }

                    // 车牌颜色显示
                    String color = item.getCarNoColor();// 车牌颜色
                    // Every plate color gets white text except white, which gets dark text so it
                    // stays readable. An empty or null color skips this block, and an unmatched
                    // name sets the text but leaves the background unchanged.
                    if (color != null && !color.equals("")) {
                        img_carno_color.setText(color);
                        img_carno_color.setTextColor(Color.parseColor("#FFFFFF"));
                        if (color.equals("蓝")) {
                            img_carno_color.setBackgroundResource(R.mipmap.icon_item_carno_color_blue);
                        } else if (color.equals("黄")) {
                            img_carno_color.setBackgroundResource(R.mipmap.icon_item_carno_color_yellow);
                        } else if (color.equals("绿")) {
                            img_carno_color.setBackgroundResource(R.mipmap.icon_item_carno_color_green);
                        } else if (color.equals("白")) {
                            img_carno_color.setBackgroundResource(R.mipmap.icon_item_carno_color_white);
                            img_carno_color.setTextColor(Color.parseColor("#FF231815"));
                        } else if (color.equals("黑")) {
                            img_carno_color.setBackgroundResource(R.mipmap.icon_item_carno_color_black);
                        }
                    }
                    // Type 4 replaces what was just shown even though a plate string is stored:
                    // the car icon is reset, the color badge shows 无 on its own background, and
                    // the plate text becomes 无牌车.
                    if (carFreeType != null && carFreeType == 4) {
                        img_park_car.setBackgroundResource(R.mipmap.park_car);
                        img_carno_color.setText("无");
                        img_carno_color.setTextColor(Color.parseColor("#FFFFFF"));
                        img_carno_color.setBackgroundResource(R.mipmap.icon_item_carno_color_no);
                        tv_carno.setText("无牌车");
                    }
                }

                // Both null and any value other than 1 hide the report marker.
                if (item.getReportType() != null && item.getReportType() == 1) {
                    img_report_type.setVisibility(View.VISIBLE);
                } else {
                    img_report_type.setVisibility(View.GONE);
                }

                // 费用金额显示
                if (carFreeType != null && carFreeType == 4) {
                    tv_amount_linear.setVisibility(View.GONE);
                } else {
                    if (item.getFee() != null && item.getFee().doubleValue() > 0) {
                        tv_amount_linear.setVisibility(View.VISIBLE);
                        tv_duration.setText("￥" + item.getFee().doubleValue());
                    } else {
                        tv_amount_linear.setVisibility(View.GONE);
                    }
                }
            }

        }

    }

    /**
     * A space is faulty only when magnetStatus is -1 and either its status is not 3 or it is 3
     * with no plate stored. For example, magnetStatus -1 with status 3 and an empty plate gives
     * true, while the same space with a plate gives false. A null magnetStatus always gives false.
     */
    private boolean isErrorSpace(Space item) {
        boolean flag = false;
        if (item.getMagnetStatus() != null && item.getMagnetStatus() == -1) {
            if (item.getStatus() != 3) {
                flag = true;
            } else {
                if (item.getCarNo() == null || item.getCarNo().equals("")) {
                    flag = true;
                }
            }

        }
        return flag;
    }

    public ObjectAnimator getAnmi() {
        return animator;
    }


    /**
     * Pulses a row's opacity from 0.6 to 1.0 over 800 ms, reversing direction each pass and
     * repeating until the animation is cleared. Because fillAfter is false, the row does not stay
     * at the last animated opacity once the animation ends.
     */
    private void dongHua(RelativeLayout rea) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 1.0f);

        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(false);

        //设置动画重复的次数
        //Animation.INFINITE表示永远重复
        alphaAnimation.setRepeatCount(Animation.INFINITE);

        //决定如何重复，值为RESTART和REVERSE
        //	RESTART:正序从头开始重复
        //REVERSE：倒序，在第一次动画结束点重复
        alphaAnimation.setRepeatMode(Animation.REVERSE);

        alphaAnimation.setDuration(800);
        rea.startAnimation(alphaAnimation);
    }


    /**
     * Ends any running animation on the row and gives it the blue border.
     */
    public void stopAnim(RelativeLayout rea) {
        rea.clearAnimation();
        rea.setBackgroundResource(R.drawable.park_blue_border_bg);
    }

    /**
     * Same as stopAnim but leaves the row with the yellow border.
     */
    public void stopAnim2(RelativeLayout rea) {
        rea.clearAnimation();
        rea.setBackgroundResource(R.drawable.park_yellow_border_bg);
    }


}
