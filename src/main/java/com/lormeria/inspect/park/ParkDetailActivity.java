/*
 * Shows either one parking space's current occupancy or one past order: plate, plate colour,
 * vehicle type, fee, start and end time, elapsed duration and up to three proof photos. onCreate
 * picks the mode from the intent. With an "order" extra and type 1, setOrderDetail fills the views
 * straight from that Order; otherwise getSpaceDetail fetches a SpaceDetailObj by spaceId and
 * setSpaceData renders it. Both paths set takeTime and backTime, call setOutTime for the duration,
 * and store photo addresses in img_0x_url for the click handlers to enlarge. The refresh button
 * reloads fee and times for currentLeaseId, and onRestart refetches the space.
 */
package com.lormeria.inspect.park;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lormeria.inspect.BaseActivity;
import com.lormeria.inspect.MyApplication;
import com.lormeria.inspect.R;
import com.lormeria.inspect.data.entity.Order;
import com.lormeria.inspect.data.entity.SpaceDetailObj;
import com.lormeria.inspect.data.source.DataSource;
import com.lormeria.inspect.dialog.DialogImgScaleTip;
import com.lormeria.inspect.utils.DateString;
import com.lormeria.inspect.utils.L;
import com.lormeria.inspect.utils.TimeUtil;
import com.lormeria.inspect.utils.ToastUtil;

public class ParkDetailActivity extends BaseActivity {

    @BindView(R.id.header_title_tv)
    TextView header_title_tv;
    @BindView(R.id.header_title_right_tv)
    TextView header_title_right_tv;

    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_ref)
    TextView tv_ref;

    @BindView(R.id.tv_spaceno)
    TextView tv_spaceno;
    @BindView(R.id.tv_carno)
    TextView tv_carno;
    @BindView(R.id.img_carno)
    ImageView img_carno;
    @BindView(R.id.tv_cartype)
    TextView tv_cartype;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_cur_time)
    TextView tv_cur_time;
    @BindView(R.id.img_01)
    ImageView img_01;
    @BindView(R.id.img_02)
    ImageView img_02;
    @BindView(R.id.img_03)
    ImageView img_03;
    @BindView(R.id.tv_cur_tip)
    TextView tv_cur_tip;
    @BindView(R.id.tv_carno_color_tip)
    TextView tv_carno_color_tip;

    /**
     * Space to load in space mode, read from the "spaceId" extra; without it getSpaceDetail
     * returns at once.
     */
    private String spaceId;
    /**
     * Order passed in the "order" extra; rendered only when type is also 1.
     */
    private Order orderSel;

    private Dialog dialogLoading;
    /**
     * Last loaded space; it is also handed to the edit screen and supplies the space number for
     * the record list.
     */
    private SpaceDetailObj spaceDetailObj;
    /**
     * Latest Order returned by the fee refresh.
     */
    private Order order;
    double payAmount;
    /**
     * Addresses of the photos shown in img_01 to img_03; a null or empty value makes that image's
     * click do nothing. They are not cleared between loads, so a reload with fewer photos keeps
     * the earlier addresses.
     */
    private String img_01_url,img_02_url,img_03_url;
    /**
     * Time strings fed to setOutTime. In type 1 backTime is the recorded return time; otherwise it
     * is the server's current time.
     */
    private String takeTime,backTime;

    /**
     * A value of 1 selects the order view when an order is supplied; any other value, including
     * the default 0, uses the space view.
     */
    private Integer type = 0;
    /**
     * Lease of the car occupying the space, set on each render and sent by the fee refresh. Empty
     * after a space load means the car has left.
     */
    private String currentLeaseId;
    private String carNo,carNoColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_detail);
        ButterKnife.bind(this);
        setThemeBarBlack(this);

        header_title_tv.setText("泊位详情");
        header_title_right_tv.setText("记录");
        header_title_right_tv.setTextColor(Color.parseColor("#FF16B942"));

        if (getIntent() != null) {
            if(getIntent().hasExtra("type")){
                type = getIntent().getIntExtra("type",0);
            }
            if (getIntent().hasExtra("spaceId")) {
                spaceId = getIntent().getStringExtra("spaceId");
            }
            if (getIntent().hasExtra("order")) {
                orderSel = (Order) getIntent().getSerializableExtra("order");
            }
        }

        // Both conditions are needed: type 1 without an order falls back to fetching by spaceId.
        if(orderSel != null && type == 1){
            setOrderDetail();
        }else{
            getSpaceDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Renders spaceDetailObj and shows the refresh, edit and record controls, which setOrderDetail
     * hides. With no space loaded it returns before touching anything, so currentLeaseId keeps its
     * previous value.
     */
    private void setSpaceData(){
        if(spaceDetailObj == null) return;

        currentLeaseId = spaceDetailObj.getLeaseId();
        tv_spaceno.setText(spaceDetailObj.getSpaceNo());
        tv_carno.setText(spaceDetailObj.getCarNo());
        String carColor = spaceDetailObj.getCarNoColor();
        // With no colour, a dash text replaces the colour badge.
        if(carColor == null || carColor.equals("")){
            tv_carno_color_tip.setText("——");
            tv_carno_color_tip.setVisibility(View.VISIBLE);
            img_carno.setVisibility(View.GONE);
        }else{
            tv_carno_color_tip.setVisibility(View.GONE);
            tv_carno_color_tip.setText("");
            img_carno.setVisibility(View.VISIBLE);
            setCarNoColorBg(carColor,img_carno);
        }
        setCarType(spaceDetailObj.getCarFreeType(),tv_cartype);

        tv_money.setText(spaceDetailObj.getFee()+"元");

        takeTime = spaceDetailObj.getTakeTime();
        // In type 1 the end is the recorded return; otherwise it is the server date, so the
        // duration runs up to now.
        if(type == 1){
            backTime = spaceDetailObj.getBackTime();
        }else{
            backTime = spaceDetailObj.getServerDate();
        }

        tv_ref.setVisibility(View.VISIBLE);
        tv_edit.setVisibility(View.VISIBLE);
        header_title_right_tv.setVisibility(View.VISIBLE);

        setOutTime();

        // imgProofs holds several addresses separated by ';'. Only exactly 2 or 3 parts are shown:
        // "a;b" fills img_01 and img_02, and "a;b;c" fills all three. "a;b;c;d" loads nothing, and
        // "a;" also loads nothing, because split drops trailing empty strings and leaves one part.
        String imgProofs = spaceDetailObj.getImgProofs();
        L.i("imgProofs："+imgProofs);
        if(imgProofs != null && !imgProofs.equals("")){
            if(imgProofs.contains(";")){
                L.i("ccccccc-----------");
                String[] imgUrls = imgProofs.split(";");
                if(imgUrls.length == 2){
                    img_01_url = imgUrls[0];
                    img_02_url = imgUrls[1];
                    Glide.with(this)
                            .load(img_01_url)
                            .transform(new GlideRoundImageView(this,5))
                            .into(img_01);
                    Glide.with(this)
                            .load(img_02_url)
                            .transform(new GlideRoundImageView(this,5))
                            .into(img_02);
                    // img_03's visibility is not changed here, so it keeps its earlier state.
                    img_02.setVisibility(View.VISIBLE);
                }

                if(imgUrls.length == 3){
                    img_01_url = imgUrls[0];
                    img_02_url = imgUrls[1];
                    img_03_url = imgUrls[2];
                    Glide.with(this)
                            .load(img_01_url)
                            .transform(new GlideRoundImageView(this,5))
                            .into(img_01);
                    Glide.with(this)
                            .load(img_02_url)
                            .transform(new GlideRoundImageView(this,5))
                            .into(img_02);
                    Glide.with(this)
                            .load(img_03_url)
                            .transform(new GlideRoundImageView(this,5))
                            .into(img_03);
                    img_02.setVisibility(View.VISIBLE);
                    img_03.setVisibility(View.VISIBLE);
                }
            }else{
                L.i("dddddddddddddd-----------");
                // A value without ';' is a single address. The other two images are hidden but
                // keep their space (INVISIBLE, not GONE).
                img_01_url = imgProofs;

                Glide.with(this)
                        .load(img_01_url)
                        .transform(new GlideRoundImageView(this,5))
                        .into(img_01);
                img_02.setVisibility(View.INVISIBLE);
                img_03.setVisibility(View.INVISIBLE);
            }
        }else{
            // Falls back to the single imgProof field only when imgProofs is empty.
            String imgUrl = spaceDetailObj.getImgProof();
            L.i("imgUrl："+imgUrl);
            if(imgUrl != null && !imgUrl.equals("")){
                img_01_url = imgUrl;
                Glide.with(this)
                        .load(img_01_url)
                        .transform(new GlideRoundImageView(this,5))
                        .into(img_01);
                img_02.setVisibility(View.INVISIBLE);
                img_03.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fills the views from the passed order and hides refresh, edit and record. The colour badge
     * is set without the empty-colour dash handling used in setSpaceData.
     */
    private void setOrderDetail(){
        if(orderSel == null) return;

        // The concatenation turns the lease id into a string whatever its declared type.
        currentLeaseId = ""+orderSel.getLeaseId();
        tv_spaceno.setText(orderSel.getSpaceNo());
        tv_carno.setText(orderSel.getCarNo());
        String carNoColor = orderSel.getCarNoColor();

        setCarNoColorBg(carNoColor,img_carno);

        setCarType(orderSel.getCarFreeType(),tv_cartype);

        tv_money.setText(orderSel.getFee()+"元");

        takeTime = orderSel.getTakeTime();
        // onCreate only calls this with type 1, so backTime takes the order's return time.
        if(type == 1){
            backTime = orderSel.getBackTime();
        }
        L.i("驶离时间");

        //当前车位为驶离车位
        tv_ref.setVisibility(View.GONE);
        tv_edit.setVisibility(View.GONE);
        header_title_right_tv.setVisibility(View.GONE);
        tv_cur_tip.setText("驶离时间");
        tv_cur_tip.setTextColor(Color.parseColor("#999999"));
        setOutTime();

        String imgProofs = orderSel.getImgProofs();
        if(imgProofs != null && !imgProofs.equals("")){
            if(imgProofs.contains(";")){
                String[] imgUrls = imgProofs.split(";");
                if(imgUrls.length == 2){
                    img_01_url = imgUrls[0];
                    img_02_url = imgUrls[1];
                    Glide.with(this)
                            .load(img_01_url)
                            .transform(new GlideRoundImageView(this,5))
                            .into(img_01);
                    Glide.with(this)
                            .load(img_02_url)
                            .transform(new GlideRoundImageView(this,5))
                            .into(img_02);
                    img_02.setVisibility(View.VISIBLE);
                }

                if(imgUrls.length == 3){
                    img_01_url = imgUrls[0];
                    img_02_url = imgUrls[1];
                    img_03_url = imgUrls[2];
                    Glide.with(this)
                            .load(img_01_url)
                            .transform(new GlideRoundImageView(this,5))
                            .into(img_01);
                    Glide.with(this)
                            .load(img_02_url)
                            .transform(new GlideRoundImageView(this,5))
                            .into(img_02);
                    Glide.with(this)
                            .load(img_03_url)
                            .transform(new GlideRoundImageView(this,5))
                            .into(img_03);
                    img_02.setVisibility(View.VISIBLE);
                    img_03.setVisibility(View.VISIBLE);
                }
            }else{
                img_01_url = imgProofs;

                Glide.with(this)
                        .load(img_01_url)
                        .transform(new GlideRoundImageView(this,5))
                        .into(img_01);
                img_02.setVisibility(View.INVISIBLE);
                img_03.setVisibility(View.INVISIBLE);
            }

            // Returning here skips the single imgProof fallback whenever imgProofs had content.
            return;
        }


        // Unlike setSpaceData, this fallback leaves the visibility of img_02 and img_03 unchanged.
        img_01_url = orderSel.getImgProof();
        if(img_01_url != null && !img_01_url.equals("")){
            Glide.with(this)
                    .load(img_01_url)
                    .transform(new GlideRoundImageView(this,5))
                    .into(img_01);
        }
    }

    /**
     * Writes both time strings, then computes a duration only when both are non-empty: backTime
     * minus takeTime, each converted by TimeUtil. A positive result is formatted by DateString,
     * and equal times show the fixed zero text. A negative result leaves tv_duration as it was.
     * For example, a start of 10:00:00 and an end of 10:00:00 give 0 and the zero text.
     */
    private void setOutTime(){
        tv_start_time.setText(takeTime);
        tv_cur_time.setText(backTime);
        if(backTime != null && !backTime.equals("") && takeTime != null && !takeTime.equals("")){
            long times = TimeUtil.yyyyMMddHHmmssConvertTimeMillis(backTime) - TimeUtil.yyyyMMddHHmmssConvertTimeMillis(takeTime);
            if(times > 0){
                tv_duration.setText(DateString.timeHmsConvertHHmmssToString(times));
            }else if(times == 0){
                String str = "00时00分00秒";
                tv_duration.setText(str);
            }
        }
    }

    private void setImgVis(){
        String imgProofs = spaceDetailObj.getImgProofs();
        L.i("imgProofs："+imgProofs);
        if(imgProofs != null && !imgProofs.equals("")) {
            if (imgProofs.contains(";")) {
                L.i("ccccccc-----------");
                String[] imgUrls = imgProofs.split(";");
                if (imgUrls.length == 2) {
                    img_01_url = imgUrls[0];
                    img_02_url = imgUrls[1];
                    Glide.with(this).load(imgUrls[0]).into(img_01);
                    Glide.with(this).load(imgUrls[1]).into(img_02);
                    img_02.setVisibility(View.VISIBLE);
                }

                if (imgUrls.length == 3) {
                    img_01_url = imgUrls[0];
                    img_02_url = imgUrls[1];
                    img_03_url = imgUrls[2];
                    Glide.with(this).load(imgUrls[0]).into(img_01);
                    Glide.with(this).load(imgUrls[1]).into(img_02);
                    Glide.with(this).load(imgUrls[2]).into(img_03);
                    img_02.setVisibility(View.VISIBLE);
                    img_03.setVisibility(View.VISIBLE);
                }
            }else{
                L.i("dddddddddddddd-----------");
                img_01_url = imgProofs;
                Glide.with(this).load(imgProofs).into(img_01);
                img_02.setVisibility(View.INVISIBLE);
                img_03.setVisibility(View.INVISIBLE);
            }
        }else{
            String imgUrl = spaceDetailObj.getImgProof();
            L.i("imgUrl："+imgUrl);
            if(imgUrl != null && !imgUrl.equals("")){
                img_01_url = imgUrl;
                Glide.with(this).load(imgUrl).into(img_01);
                img_02.setVisibility(View.INVISIBLE);
                img_03.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Runs whenever the screen comes back from being stopped, for example after
        // SpaceEditActivity, so edits show up. In order mode without a spaceId it returns early
        // and the order view stays as it was.
        getSpaceDetail();
    }

    /**
     * Opens the first photo enlarged; the tap is ignored when no address is stored.
     */
    @OnClick(R.id.img_01) public void imgScale(){
        L.i("查看图片---01------");
        if(img_01_url != null && !img_01_url.equals("")){
            new DialogImgScaleTip(this).showDialogTip(img_01_url);
        }
    }

    /**
     * Same as imgScale for the second photo.
     */
    @OnClick(R.id.img_02) public void imgScale2(){
        L.i("查看图片---02------");
        if(img_02_url != null && !img_02_url.equals("")){
            new DialogImgScaleTip(this).showDialogTip(img_02_url);
        }
    }

    /**
     * Same as imgScale for the third photo.
     */
    @OnClick(R.id.img_03) public void imgScale3(){
        L.i("查看图片---03------");
        if(img_03_url != null && !img_03_url.equals("")){
            new DialogImgScaleTip(this).showDialogTip(img_03_url);
        }
    }

    /**
     * Opens the record list. The spaceNo extra is added only once a space has loaded.
     */
    @OnClick(R.id.header_title_right_tv) public void toLog(){
        Intent it = new Intent(this,SpaceOrderListActivity.class);
        if(spaceDetailObj != null){
            it.putExtra("spaceNo",spaceDetailObj.getSpaceNo());
        }
        startActivity(it);
    }

    /**
     * Refresh button: fetches the current fee and times for the current lease.
     */
    @OnClick(R.id.tv_ref) public void dataRef(){
        getOrderFeeById();
    }

    /**
     * Only setSpaceData makes tv_edit visible, and it does so after spaceDetailObj has been set.
     */
    @OnClick(R.id.tv_edit) public void spaceEdit(){
        Intent it = new Intent(this,SpaceEditActivity.class);
        it.putExtra("spaceDetailObj",spaceDetailObj);
        startActivity(it);
    }

    /**
     * Loads the space by spaceId behind a loading dialog. The request goes out only when netTip()
     * returns false. On success the space is rendered; on failure the dialog closes and the
     * message is shown.
     */
    private void getSpaceDetail(){
        if(spaceId == null || spaceId.equals("")){
            L.i("参数异常");
            return;
        }

        if(netTip()){

        }else{
            String loadingTip = "加载中,请稍后...";
            dialogLoading = createLoadingDialogWarpWhite(this,loadingTip);
            dataSource.spaceDetail(spaceId, new DataSource.GetDataCallback<SpaceDetailObj>() {
                @Override
                public void onSuccess(SpaceDetailObj sp) {
                    L.i("suc------"+sp);
                    closeDialog(dialogLoading);
                    spaceDetailObj = sp;
                    setSpaceData();
                    // Checked after setSpaceData because that call takes currentLeaseId from the
                    // new data. An empty lease means the space is free, so the screen closes with
                    // a toast.
                    if(currentLeaseId == null || currentLeaseId.equals("")){
                        ToastUtil.show("车辆已驶离");
                        finish();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    closeDialog(dialogLoading);
                    showFailMsg(msg);
                }
            });
        }
    }

    /**
     * Fetches the fee for currentLeaseId. On success it updates the times, duration and money from
     * the returned Order; a null result only closes the dialog.
     */
    private void getOrderFeeById(){
        if(netTip()){

        }else{
            String loadingTip = "加载中,请稍后...";
            dialogLoading = createLoadingDialogWarpWhite(this,loadingTip);
            dataSource.getOrderFeeById(currentLeaseId, new DataSource.GetDataCallback<Order>() {
                @Override
                public void onSuccess(Order od) {
                    L.i("suc----"+od);
                    closeDialog(dialogLoading);
                    if(od != null){
                        order = od;
                        takeTime = order.getTakeTime();
                        backTime = order.getBackTime();
                        setOutTime();
                        // Stores the related space number in the application-wide
                        // MyApplication.spaceNoSelMore, which other screens share. An empty value
                        // leaves the previous one in place.
                        if(order.getRelateSpaceNo()!=null && !order.getRelateSpaceNo().equals("")){
                            MyApplication.spaceNoSelMore = order.getRelateSpaceNo();
                        }
                        // After a refresh the money shows payAmount rather than the fee used in
                        // the first render.
                        payAmount = od.getPayAmount().doubleValue();
                        tv_money.setText(payAmount+"元");
                    }
                }

                @Override
                public void onFailed(String msg) {
                    closeDialog(dialogLoading);
                    showFailMsg(msg);
                }
            });
        }
    }

}
