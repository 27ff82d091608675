/*
 * Records a vehicle entering a parking space: the plate, plate colour, vehicle type, whether the
 * car has no plate, extra occupied spaces and one to three watermarked evidence photos. onCreate
 * reads the target Space from the launching Intent and starts the server calls for an upload
 * token, server time (then the space's entry time) and price info. Plate edits and colour changes
 * rerun a charge-type lookup that labels the car and later picks the success message. Photos go
 * through capture, server-time watermarking and upload, and their URLs collect in photoList. The
 * entry button runs a presence check for plated cars, then a time confirmation dialog, then carIn,
 * which posts a JSON order and returns the created Order through setResult.
 */
package com.lormeria.inspect.park;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormeria.inspect.BaseActivity;
import com.lormeria.inspect.MyApplication;
import com.lormeria.inspect.R;
import com.lormeria.inspect.adapter.CarNoColorAdapter;
import com.lormeria.inspect.adapter.SpacePhotoAdapter;
import com.lormeria.inspect.constant.AppConstant;
import com.lormeria.inspect.data.entity.ColorObj;
import com.lormeria.inspect.data.entity.Order;
import com.lormeria.inspect.data.entity.PersentObj;
import com.lormeria.inspect.data.entity.Space;
import com.lormeria.inspect.data.entity.TimeObj;
import com.lormeria.inspect.data.source.DataSource;
import com.lormeria.inspect.dialog.DialogCarNoColorTypeTip;
import com.lormeria.inspect.dialog.DialogCarTypeTip;
import com.lormeria.inspect.dialog.DialogLoading;
import com.lormeria.inspect.dialog.DialogSpaceMoreTip;
import com.lormeria.inspect.dialog.DialogTimeQueryTip;
import com.lormeria.inspect.eventbus.MessageEventString;
import com.lormeria.inspect.utils.CameraFileUtil;
import com.lormeria.inspect.utils.KeyBoardUtils;
import com.lormeria.inspect.utils.L;
import com.lormeria.inspect.utils.PermissionUtils;
import com.lormeria.inspect.utils.ScreenUtils;
import com.lormeria.inspect.utils.ToastUtil;
import com.lormeria.inspect.widget.ProviceNumberEditor;
import com.google.gson.JsonObject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * One onClick handles every registered view by switching on its id. The activity is an EventBus
 * subscriber from onCreate until onDestroy, so events reach it only while it is alive.
 */
public class InParkDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header_title_tv) TextView header_title_tv;
    @BindView(R.id.linear_carno_ocr) LinearLayout linear_carno_ocr;
    @BindView(R.id.tv_carno_change) TextView tv_carno_change;
    @BindView(R.id.tv_carno_no) TextView tv_carno_no;
    @BindView(R.id.linear_car_type) LinearLayout linear_car_type;
    @BindView(R.id.tv_car_type) TextView tv_car_type;
    @BindView(R.id.car_com_type) TextView car_com_type;
    @BindView(R.id.carno_color_linear) LinearLayout carno_color_linear;
    @BindView(R.id.province_number) ProviceNumberEditor province_number;

    @BindView(R.id.title_rea_bg) RelativeLayout title_rea_bg;
    @BindView(R.id.linear_all) LinearLayout linear_all;
    @BindView(R.id.imgCarNo) ImageView imgCarNo;
    @BindView(R.id.tv_spaceno) TextView tv_spaceno;
    @BindView(R.id.linear_car_color_type) LinearLayout linear_car_color_type;
    @BindView(R.id.tv_car_color_type) TextView tv_car_color_type;
    @BindView(R.id.take_time_linear) LinearLayout take_time_linear;
    @BindView(R.id.tv_start_time) TextView tv_start_time;
    @BindView(R.id.more_space_select) LinearLayout more_space_select;
    @BindView(R.id.edit_carno) EditText edit_carno;
    @BindView(R.id.tv_in) TextView tv_in;
    @BindView(R.id.tv_cancel) TextView tv_cancel;
    @BindView(R.id.photoRcy) RecyclerView photoRcy;

    @BindView(R.id.zy_more_linear)
    LinearLayout zy_more_linear ;
    @BindView(R.id.zy_tv)
    TextView zy_tv ;
    @BindView(R.id.zy_no_tv)
    TextView zy_no_tv ;
    @BindView(R.id.zy_img)
    ImageView zy_img ;
    @BindView(R.id.zy_no_img)
    ImageView zy_no_img ;
    @BindView(R.id.more_space_linear)
    LinearLayout more_space_linear ;
    @BindView(R.id.quzheng_more_linear)
    LinearLayout quzheng_more_linear ;
    @BindView(R.id.img_ceshi)
    ImageView img_ceshi ;
    @BindView(R.id.tv_space_more)
    EditText tv_space_more ;
    /**
     * Plate colour choices shown in the colour dialog. After the dialog closes, this is replaced
     * by the adapter's data, and the entry whose isSel flag is set supplies carNoColor.
     */
    private ArrayList<ColorObj> colorObjs = new ArrayList<ColorObj>();
    private SpacePhotoAdapter spacePhotoAdapter ;
    /**
     * Evidence photo URLs, shown as a 4-column grid. An empty string at the end is the add slot:
     * it starts as [""], uploads insert URLs at index 0, and a fourth entry is cut off, so the
     * list holds at most three URLs with the slot gone once three are present.
     */
    private ArrayList<String> photoList = new ArrayList<>() ;
    /**
     * Plate colour sent with lookups and the order. initView sets a default, and the colour
     * dialog's selection replaces it.
     */
    private String carNoColor ;
    /**
     * Target space from the Intent extra "space". While it is null, the charge lookup and the
     * neighbour fetch return at once, and the order is sent without site and space fields.
     */
    private Space space ;
    DialogSpaceMoreTip dialogSpaceMoreTip ;
    ArrayList<Space> spaceListSel = new ArrayList<Space>() ;
    /**
     * Comma-joined numbers of the extra spaces picked in the last neighbour dialog, used to
     * preselect them when the dialog reopens.
     */
    String spaceNoStr = "" ;
    /**
     * Neighbouring spaces, fetched once by getNeighborSpace and reused while the list is
     * non-empty.
     */
    private ArrayList<Space> spaceMoreList = new ArrayList<>();
    /**
     * isPresent value from the presence check, passed to the time dialog. 1 also makes
     * spaceNoSelMore hold the existing record's space and this space.
     */
    Integer judgeOrder = 0 ;
    /**
     * 1 when the car also takes other spaces. carIn then needs tv_space_more to be non-empty and
     * sends its text as "spaces"; 0 sends no "spaces" field.
     */
    Integer multiSpace = 0 ;
    DialogTimeQueryTip dialogTimeQueryTip ;
    Integer lastDensityDpi = 0 ;
    private boolean flag_carno = true ;
    String[] perms = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_in_detail);
        ButterKnife.bind(this);
        // Sticky subscription: the most recent sticky MessageEventString is delivered on
        // registration, not only events posted afterwards. onDestroy undoes this.
        EventBus.getDefault().register(this);
        setThemeBarBlack(this);
        PermissionUtils.addPermissions(this,new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
        if (getIntent()!=null && getIntent().hasExtra("space")){
            space = (Space)getIntent().getSerializableExtra("space");
            if (space!=null){
                tv_spaceno.setText(space.getSpaceNo());
                // Seeds the entry time from the Space. getSystemTime and then getSpaceInTime can
                // overwrite it before the order is built.
                startTime = space.getServerDate() ;
            }
        }
        // initView runs before the server calls because their callbacks write to the views it sets
        // up.
        initView();
        // With a null file the token is only cached in qiniuToken and no upload starts. Each photo
        // later fetches a fresh token anyway.
        getQiniuToken(null, null);
        // Its success chains into getSpaceInTime, so the space's entry time is requested with
        // server time rather than the Space's stored date.
        getSystemTime();
        getPriceInfo();
    }

    private void initView() {
        header_title_tv.setText("车辆入场");
        linear_carno_ocr.setOnClickListener(this);
        tv_carno_change.setOnClickListener(this);
        linear_car_type.setOnClickListener(this);
        imgCarNo.setOnClickListener(this);
        tv_in.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        zy_tv.setOnClickListener(this);
        zy_no_tv.setOnClickListener(this);
        more_space_select.setOnClickListener(this);
        linear_all.setOnClickListener(this);
        linear_car_color_type.setOnClickListener(this);
        // Label and carType "1" start in agreement, and carNoColor gets its default here. Both can
        // be changed later through their dialogs.
        tv_car_type.setText("小车");
        carNoColor = "蓝";
        colorObjs = getColorList() ;
        // The plate field starts with a fixed prefix. setSelection puts the cursor after it so
        // typing continues the plate.
        carNo = "浙A";
        edit_carno.setText(carNo);
        edit_carno.setSelection(edit_carno.getText().length());
        // The system keyboard is suppressed because plate entry goes through the
        // ProviceNumberEditor view, which is bound to the field and made visible on click or
        // focus.
        KeyBoardUtils.closeKeybord(edit_carno, this);
        edit_carno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.i("edit_carno click---------------------------");
                province_number.setCarNoEdit(edit_carno, carNo);
                province_number.setVisibility(View.VISIBLE);
            }
        });
        edit_carno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                L.i("OnFocusChangeListener b:"+b);
                // Only focus gain opens the plate keyboard. Losing focus leaves it as it is;
                // setKeyViewGone and EVENT_2 are what hide it.
                if (b){
                    KeyBoardUtils.closeKeybord(edit_carno, InParkDetailActivity.this);
                    KeyBoardUtils.hideSoftInputMethod(edit_carno, InParkDetailActivity.this);
                    province_number.setCarNoEdit(edit_carno, carNo);
                    province_number.setVisibility(View.VISIBLE);
                }
            }
        });

        edit_carno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When carType is "3", edits are not copied into carNo and no lookup runs.
                // Otherwise carNo becomes the trimmed, upper-cased text on every edit, and
                // getCarChargeInfo ignores it until it is at least 7 characters long.
                if (!carType.equals("3")){
                    if (edit_carno.getText().length()>0){
                        carNo = edit_carno.getText().toString().trim().toUpperCase() ;
                    }else {
                        carNo = "" ;
                    }
                    getCarChargeInfo();
                }
            }
        });
        tv_space_more.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //item 图片
        photoList.add("") ;
        spacePhotoAdapter = new SpacePhotoAdapter(this,R.layout.layout_item_space_photo, photoList);
        // Four columns fit the three photos and the add slot in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        photoRcy.setLayoutManager(gridLayoutManager);
        photoRcy.setAdapter(spacePhotoAdapter);
        spacePhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While the plate keyboard is visible, a tap only hides it; the photo action needs
                // a second tap.
                if (setKeyViewGone()){return;}
                pos = position;
                L.i("图片item POS："+position);
                // Only the trailing empty slot opens the camera. pos records the tapped index so
                // loadImg knows where the upload belongs; for example, tapping index 1 of [u1, ""]
                // sets pos to 1.
                if (position+1 == photoList.size() && photoList.get(photoList.size()-1).equals("")){
                    toCamera();
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the camera or gallery can bring back the soft keyboard over the plate
        // field, so it is closed again.
        KeyBoardUtils.closeInputMethod(edit_carno, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three permissions are checked on every resume, and they are requested again if any
        // is missing, since the user can revoke them while the activity is paused.
        if(PermissionUtils.getCheckPerssion(InParkDetailActivity.this,Manifest.permission.CAMERA)
                && PermissionUtils.getCheckPerssion(InParkDetailActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionUtils.getCheckPerssion(InParkDetailActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE)){
            L.i( "有相机权限");
        }else {
            L.i("无相机权限");
            PermissionUtils.addPermissions(InParkDetailActivity.this,new String[] {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * Returns true only when it actually hid the plate keyboard. Callers return on true, so the
     * first tap outside the keyboard just closes it.
     */
    public boolean setKeyViewGone(){
        if (province_number.getVisibility() == View.VISIBLE){
            province_number.setVisibility(View.GONE);
            return true ;
        }else {
            return false ;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:{
                finish();
                break;
            }
            case R.id.linear_all: {
                setKeyViewGone();
                break;
            }
            case R.id.linear_car_color_type: {
                // Any dismissal applies the adapter's current flags. If several entries are
                // flagged, the loop keeps the last one; if none is flagged, carNoColor stays
                // unchanged.
                DialogCarNoColorTypeTip dialogCarNoColorTypeTip = new DialogCarNoColorTypeTip(this, colorObjs);
                dialogCarNoColorTypeTip.showDialogTip();
                dialogCarNoColorTypeTip.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        CarNoColorAdapter carNoColorAdapter = dialogCarNoColorTypeTip.carNoColorAdapter;
                        colorObjs = (ArrayList<ColorObj>) carNoColorAdapter.getData();
                        for (int i=0;i<colorObjs.size();i++){
                            if (colorObjs.get(i).isSel()){
                                carNoColor = colorObjs.get(i).getColor();
                            }
                        }
                        tv_car_color_type.setText(carNoColor);
                        // Colour is a lookup parameter, so the charge type is fetched again with
                        // the new colour.
                        getCarChargeInfo();
                    }
                });
                break;
            }
            case R.id.linear_car_type: {
                if (setKeyViewGone()){return;}
                DialogCarTypeTip dialogCarTypeTip = new DialogCarTypeTip(this);
                dialogCarTypeTip.showDialogTip(carType);
                dialogCarTypeTip.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The dialog's type becomes carType whatever its value, but the label
                        // changes only for "1" and "2". Any other value leaves the previous label.
                        carType = dialogCarTypeTip.type;
                        if (carType.equals("1")){
                            tv_car_type.setText("小车");
                        }else if (carType.equals("2")){
                            tv_car_type.setText("大车");
                        }
                    }
                });
                break;
            }
            case R.id.more_space_select: {
                if (setKeyViewGone()){return;}
                // A cached neighbour list opens the dialog at once; an empty or missing one is
                // fetched first and shown from the callback.
                if (spaceMoreList !=null && spaceMoreList.size()>0){
                    showMoreSpace() ;
                }else {
                    getNeighborSpace();
                }
                break;
            }

            case R.id.tv_carno_change: {
                KeyBoardUtils.closeInputMethod(edit_carno, this);
                // Toggles the unlicensed mode. Going unlicensed hides the plate field and colour
                // row but keeps carNo. Going back shows the field and the plate keyboard and
                // reruns the lookup, because the label was overwritten while unlicensed.
                if (unlicensed == 0){
                    unlicensed = 1 ;
                    tv_carno_no.setVisibility(View.VISIBLE);
                    edit_carno.setVisibility(View.GONE);
                    carno_color_linear.setVisibility(View.GONE);
                    tv_carno_change.setText("有牌车");
                    car_com_type.setText("无牌车");
                    car_com_type.setTextColor(Color.parseColor("#FF231815"));
                }else {
                    unlicensed = 0 ;
                    tv_carno_no.setVisibility(View.GONE);
                    edit_carno.setVisibility(View.VISIBLE);
                    carno_color_linear.setVisibility(View.VISIBLE);
                    province_number.setCarNoEdit(edit_carno, carNo);
                    province_number.setVisibility(View.VISIBLE);
                    tv_carno_change.setText("无牌车");
                    car_com_type.setText("");
                    car_com_type.setTextColor(Color.parseColor("#FF231815"));
                    getCarChargeInfo();
                }
                break;
            }
            case R.id.tv_photo: {
                if (setKeyViewGone()){return;}
                // Opens the camera without touching pos, so the upload is placed using whatever
                // pos the last grid tap left.
                photoMore = 0 ;
                toCamera();
                break;
            }
            case R.id.zy_tv: {
                if (setKeyViewGone()){return;}
                multiSpace = 1 ;
                setSpaceMoreBg();
                break;
            }
            case R.id.zy_no_tv: {
                if (setKeyViewGone()){return;}
                multiSpace = 0 ;
                setSpaceMoreBg();
                break;
            }
            case R.id.tv_in: {
                // Plated cars go through the server presence check, which opens the time dialog on
                // success. Unlicensed cars skip it, and judgeOrder keeps its last value.
                if (unlicensed == 0){
                    judgePresent();
                }else {
                    toSpaceTimeDialog();
                }
                break;
            }
        }

    }

    /**
     * Highlights whichever of the two toggle buttons matches multiSpace and shows the extra-space
     * row only when multiSpace is 1. The row's text stays when it is hidden, but carIn sends it
     * only when multiSpace is 1.
     */
    private void setSpaceMoreBg() {
        if (multiSpace == 1){
            zy_tv.setTextColor(Color.parseColor("#FF16B942"));
            zy_no_tv.setTextColor(Color.parseColor("#FF585858"));
            zy_tv.setBackgroundResource(R.drawable.more_zhanyong_sel_bg);
            zy_no_tv.setBackgroundResource(R.drawable.more_zhanyong_bg);
            zy_img.setVisibility(View.VISIBLE);
            zy_no_img.setVisibility(View.GONE);
            more_space_linear.setVisibility(View.VISIBLE);
        }else {
            zy_tv.setTextColor(Color.parseColor("#FF585858"));
            zy_no_tv.setTextColor(Color.parseColor("#FF16B942"));
            zy_tv.setBackgroundResource(R.drawable.more_zhanyong_bg);
            zy_no_tv.setBackgroundResource(R.drawable.more_zhanyong_sel_bg);
            zy_img.setVisibility(View.GONE);
            zy_no_img.setVisibility(View.VISIBLE);
            more_space_linear.setVisibility(View.GONE);
        }
    }

    // 接收消息：删除取证照片 / 隐藏车牌键盘
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(MessageEventString event) {
        Log.e("event MainThread", "消息： " + event.getMessage() + " thread: " + Thread.currentThread().getName());
        // msg selects the action and path names the photo to remove; other message values do
        // nothing here.
        Integer msg = event.getMessage();
        String path = event.getStr() ;
        L.i("msg:"+msg+"----**入场详情**----");
        if (msg == AppConstant.EVENT_005){
            Integer photoPos = null ;
            // If the URL appears more than once, the last matching index is kept.
            for (int i=0;i<photoList.size();i++){
                if (photoList.get(i).equals(path)){
                    photoPos = i ;
                }
            }
            if (photoPos!=null){
                // A full list has no add slot, so one is appended before the removal to bring it
                // back. For example, deleting u2 from [u3, u2, u1] gives [u3, u2, u1, ""] and then
                // [u3, u1, ""].
                if (photoList.size() == 3 && !photoList.get(2).equals("")){
                    photoList.add("");
                }
                photoList.remove(photoList.get(photoPos));
            }
            // The adapter is handed the same list again and redrawn, so the grid matches photoList
            // after the removal.
            spacePhotoAdapter.setNewData(photoList);
            spacePhotoAdapter.notifyDataSetChanged();
        }
        // EVENT_2 closes the plate keyboard and returns focus to the plate field.
        if (msg.equals(AppConstant.EVENT_2)){
            province_number.setVisibility(View.GONE);
            edit_carno.setFocusable(true);
            edit_carno.requestFocus();
        }
    }

    private void getPriceInfo() {
        if (netTip()){
            return;
        }
        dataSource.getPriceInfo(new DataSource.GetDataCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                L.i("suc-------"+result);
                // Stored as the string form of whatever the server returned; a failure leaves
                // priceInfo unchanged.
                priceInfo = result+"" ;
            }
            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }

    //车辆类型
    private void getCarChargeInfo() {
        // Stops until there is enough to look up. For example, "浙A1234" is 6 characters and is
        // skipped, while "浙A12345" is 7 and is sent together with the colour and the space's
        // siteId.
        if (carNo == null || carNo.equals("")){return;}
        if (carNo.length() < 7){return;}
        if (carNoColor == null || carNoColor.equals("")){return;}
        if (space == null){return;}
        if (netTip()){
            return;
        }
        dataSource.getCarChargeInfo(space.getSiteId()+"", carNo, carNoColor, new DataSource.GetDataCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                L.i("suc---result----"+result);
                if (result == null){return;}
                // The result is kept for yuYinCarType. 0, 1 and 2 each set a label and colour; a
                // null result changes nothing, and any other value is stored but leaves the label
                // as it was.
                InParkDetailActivity.this.carFreeType = result;
                if (result == 0){
                    car_com_type.setText("临时车");
                    car_com_type.setTextColor(Color.parseColor("#FFFF4310"));
                }
                if (result == 1){
                    car_com_type.setText("包月车");
                    car_com_type.setTextColor(Color.parseColor("#FF1AAAFA"));
                }
                if (result == 2){
                    car_com_type.setText("固定车");
                    car_com_type.setTextColor(Color.parseColor("#FF10AD0C"));
                }
            }

            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }
    //获取系统时间
    private void getSystemTime() {
        if (netTip()){
            return;
        }
        dataSource.getSystemTime(new DataSource.GetDataCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                L.i("suc--getSystemTime---"+result);
                // A null result keeps the Space's date in startTime and skips the entry-time
                // request.
                if (result!=null){
                    startTime = result+"" ;
                    if (space!=null){
                        getSpaceInTime(space.getSpaceId()+"");
                    }
                }
            }
            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }

    //判断是否能进入该车位
    private void judgePresent() {
        // Repeats carIn's plate checks so the user is told before any request is made. carIn
        // checks them again after the dialog.
        if (unlicensed == 0){
            //车辆
            if (carNo == null || carNo.equals("")) {
                Toast.makeText(this, "车牌号不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (carNo.length() < 7) {
                Toast.makeText(this, "车牌号不完整", Toast.LENGTH_SHORT).show();
                return;
            }
            if (carNoColor == null || carNoColor.equals("")) {
                Toast.makeText(this, "车牌颜色不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        }else {
            carNo = "无牌车";
            carNoColor = "" ;
        }

        if (netTip()){
            return;
        }

        dataSource.judgeCarPresent(carNo, carNoColor, new DataSource.GetDataCallback<PersentObj>() {
            @Override
            public void onSuccess(PersentObj result) {
                L.i("suc----" + result);
                if (result!=null){
                    // When isPresent is 1, spaceNoSelMore becomes "existingSpace,thisSpace"; for
                    // example, existing space A01 and current space A02 give "A01,A02". Any other
                    // value clears it. The time dialog opens after every success, even with a null
                    // result.
                    judgeOrder = result.getIsPresent();
                    if (judgeOrder == 1){
                        if (space!=null){
                            MyApplication.spaceNoSelMore = result.getSpaceNo() +","+ space.getSpaceNo() ;
                        }
                    }else {
                        MyApplication.spaceNoSelMore = null ;
                    }
                }
                toSpaceTimeDialog();
            }
            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }

    //弹出入场时间-确认Dialog
    private void toSpaceTimeDialog(){
        // Any dialog still showing is closed first, so repeated taps never stack confirmation
        // dialogs.
        if(dialogTimeQueryTip!=null&&dialogTimeQueryTip.dialog!=null
                &&dialogTimeQueryTip.dialog.isShowing()){
            dialogTimeQueryTip.dialog.dismiss();
        }
        dialogTimeQueryTip=new DialogTimeQueryTip(this);
        dialogTimeQueryTip.showDialogTip(startTime,judgeOrder);
        dialogTimeQueryTip.tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming passes control to carIn, which validates again and sends the order.
                dialogTimeQueryTip.dialog.dismiss();
                carIn();
            }
        });
    }

    String startTime ;
    //车位磁条时间
    private void getSpaceInTime(String spaceId) {
        if (netTip()){
            return;
        }
        dataSource.getSpaceInTime(spaceId,startTime, new DataSource.GetDataCallback<TimeObj>() {
            @Override
            public void onSuccess(TimeObj result) {
                L.i("suc---result-----" + result);
                // The server's entry time replaces startTime, and that value is sent as takeTime.
                // It is shown for review only when isMagnet is "1".
                startTime =  result.getInTime();

                String isMagnet = result.getIsMagnet();
                if (isMagnet != null && isMagnet.equals("1")){
                    take_time_linear.setVisibility(View.VISIBLE);
                    tv_start_time.setText(startTime);
                }else {
                    take_time_linear.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }

    //获取临近车位
    private void getNeighborSpace() {
        if (space == null){return;}
        if (netTip()){
            return;
        }
        dataSource.getNeighborSpace(space.getSpaceId()+"", new DataSource.GetDataCallback<List<Space>>() {
            @Override
            public void onSuccess(List<Space> result) {
                L.i("suc---"+result);
                // The returned list is cast and cached, so later taps on the selector reuse it
                // without another request.
                spaceMoreList = (ArrayList<Space>)result;
                showMoreSpace();
            }
            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }

    private void showMoreSpace() {
        if (spaceMoreList ==null || spaceMoreList.size() <=0){
            return ;
        }
        // Preselection runs only when both the field and spaceNoStr are non-empty. Each neighbour
        // is marked when its number occurs within spaceNoStr, so a reopened dialog shows the last
        // choice.
        if (tv_space_more.getText().length()>0 && spaceNoStr.length()>0){
            for (int i=0;i<spaceMoreList.size();i++){
                if (spaceNoStr.contains(spaceMoreList.get(i).getSpaceNo())){
                    spaceMoreList.get(i).setSel(true);
                }else {
                    spaceMoreList.get(i).setSel(false);
                }
            }
        }

        dialogSpaceMoreTip = new DialogSpaceMoreTip(this, this.spaceMoreList);
        dialogSpaceMoreTip.showDialogTip("");
        dialogSpaceMoreTip.tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSpaceMoreTip.dialog.dismiss();
                // The selection is read after dismissal and joined with commas, e.g. spaces A1 and
                // A2 give "A1,A2". An empty selection clears spaceNoStr. The field's text is what
                // carIn sends.
                spaceListSel = dialogSpaceMoreTip.getSpaceSelList() ;
                L.i(spaceListSel.size()+"-----"+ spaceListSel.toString());
                if (spaceListSel == null
                        || spaceListSel.size() == 0){
                    spaceNoStr = "" ;
                }else {
                    for (int i=0;i<spaceListSel.size();i++){
                        if (i == 0){
                            spaceNoStr = spaceListSel.get(i).getSpaceNo();
                        }else {
                            spaceNoStr += ","+spaceListSel.get(i).getSpaceNo();
                        }
                    }
                }
                L.i("spaceNoStr====="+spaceNoStr);
                tv_space_more.setText(spaceNoStr);
            }
        });
    }

    /**
     * Validation runs again here because unlicensed cars reach this method without the presence
     * check, and the plate can change after that check. Unlicensed orders carry the fixed plate
     * "无牌车" and an empty color, in locals, so a refused order leaves the typed plate and color.
     */
    private void carIn() {
        String carNo = this.carNo, carNoColor = this.carNoColor;
        //车辆
        if (unlicensed == 0){
            if (carNo == null || carNo.equals("")) {
                Toast.makeText(this, "车牌号不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (carNo.length() < 7) {
                Toast.makeText(this, "车牌号不完整", Toast.LENGTH_SHORT).show();
                return;
            }
            if (carNoColor == null || carNoColor.equals("")) {
                Toast.makeText(this, "车牌颜色不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        }else {
            carNo = "无牌车";
            carNoColor = "" ;
        }
        // Extra spaces are required only when multiSpace is 1.
        if (multiSpace == 1 && tv_space_more.getText().length()<=0){
            Toast.makeText(this, "请选择占用的车位", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the non-empty URLs with ";", e.g. [u3, u2, u1] gives "u3;u2;u1"; the empty add
        // slot is skipped.
        imgProofs = null ;
        for (int i=0;i<photoList.size();i++){
            String url = photoList.get(i) ;
            if (url!=null&& !url.equals("")){
                if (imgProofs == null){
                    imgProofs = url ;
                }else {
                    imgProofs += ";"+url ;
                }
            }
        }
        if (photoList != null && photoList.size()>=0){
            // The first entry is the newest upload, because uploads insert at index 0. With only
            // the add slot present it is "", which stops the order with the photo prompt.
            imgProof = photoList.get(0);
        }
        if (imgProof == null || imgProof.equals("")){
            Toast.makeText(this, "请上传1-3张取证照片", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject order = new JsonObject();
        // Upper-casing here affects only the sent value; the local carNo and the field are
        // unchanged. img is the plate photo URL set by loadImgCarNo, and it is still null if that
        // never ran.
        order.addProperty("carNo", carNo.toUpperCase());
        order.addProperty("carNoColor", carNoColor);
        order.addProperty("unlicensed", unlicensed);
        order.addProperty("carType", carType);
        order.addProperty("img", img);
        order.addProperty("imgProof", imgProof);
        order.addProperty("imgProofs", imgProofs);
        // Without a Space the four site and space fields are omitted, not sent as null.
        if (space != null){
            order.addProperty("siteId", space.getSiteId());
            order.addProperty("siteName", space.getSiteName());
            order.addProperty("spaceId", space.getSpaceId());
            order.addProperty("spaceNo", space.getSpaceNo());
        }
        order.addProperty("takeTime",startTime);
        order.addProperty("multiSpace",multiSpace);
        if (multiSpace == 1){
            order.addProperty("spaces", tv_space_more.getText().toString());
        }

        L.i("入场参数数据："+order.toString());

        if (netTip()){
            return;
        }
        dataSource.carIn(order, new DataSource.GetDataCallback<Order>() {
            @Override
            public void onSuccess(Order result) {
                L.i("suc-carIn---" + result);
                // A non-empty related space from the server replaces spaceNoSelMore. The Order
                // returns to the caller with result code 1 under the extra "order".
                if (result!=null && result.getRelateSpaceNo()!=null && !result.getRelateSpaceNo().equals("")){
                    MyApplication.spaceNoSelMore = result.getRelateSpaceNo() ;
                }
                yuYinCarType(result);
                Intent msgIntent = new Intent();
                msgIntent.putExtra("order", result);
                setResult(1,msgIntent);
                finish();
            }

            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }

    private void yuYinCarType(Order result) {
        // Unlicensed entry gets its own message. Otherwise carFreeType chooses the wording; it
        // starts at 0, so without a lookup result the plain plate message is used, and values
        // other than 0 to 2 produce no message.
        if (unlicensed == 1){
            yuyinStart("无牌车入场成功");
            return;
        }
        if (carFreeType == null){return;}
        if (carFreeType == 0){
            yuyinStart("车牌号"+carNo+"入场成功");
        }
        if (carFreeType == 1){
            yuyinStart("包月车"+carNo+"入场成功");
        }
        if (carFreeType == 2){
            yuyinStart("固定车"+carNo+"入场成功");
        }

    }

    public void yuyinStart(String str) {
        // The message is shown through ToastUtil.
        ToastUtil.show(str+"");
    }

    /**拍照逻辑**/
    private Uri imageUri = null;
    Integer pos = null;
    private String carNo ="" ;
    /**
     * Only "1" and "2" have labels in this class; afterTextChanged treats "3" separately.
     */
    private String carType = "1";  //车辆类型 1：小车，2：大车
    /**
     * Plate photo URL set by a successful loadImgCarNo and sent as "img".
     */
    private String img ;
    private String imgProof = null ;
    private String priceInfo ;
    String imgProofs = null ; //凭证图(多张)   以；分开
    /**
     * 0 for a plated car, 1 for an unlicensed one. It switches validation, the visible views, the
     * entry path and the success message.
     */
    private Integer unlicensed = 0 ;
    private Integer carFreeType = 0;
    /**
     * Cached upload token, overwritten by each successful getQiniuToken.
     */
    private String qiniuToken = "" ;
    Integer photoMore = 0;
    /**
     * Fixed path where every watermarked photo is written before upload, so each photo overwrites
     * the previous file.
     */
    private String fileUrl = Environment.getExternalStorageDirectory() + "/roadTemp.png";

    /**
     * 展示图片选择对话框
     */
    public void showPhoto() {
        // Index 0 opens the gallery and index 1 the camera, in the order of these items.
        String items[] = {"相册", "拍照"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择图片").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionUtils.getCheckPerssion(InParkDetailActivity.this,  Manifest.permission.CAMERA);
                if (!PermissionUtils.getCheckPerssion(InParkDetailActivity.this,  Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    PermissionUtils.getCheckPerssion(InParkDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (which == 1) {
                    toCamera();
                }else if (which == 0){
                    toPicture();
                }
            }
        });
        builder.create().show();
    }

    /**
     * 调用系统相机拍照
     */
    private void toCamera() {
        //创建File对象，用于存储拍照后的图片
        File outputImage = new File(getExternalCacheDir(), "roadTemp.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //将File对象转换成Uri对象，该Uri标识着outputImage这张图片的本地真实路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.lormeria.inspect.fileProvider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // onActivityResult reads the camera's photo from imageUri, because with EXTRA_OUTPUT set
        // the result intent may carry no data.
        startActivityForResult(intent, AppConstant.CAMERA_REQUEST_CODE);
    }

    /**
     * 从本地相册选取图片
     */
    private void toPicture() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The picked image's URI comes back in the result intent.
        startActivityForResult(intent, AppConstant.IMAGE_REQUEST_CODE);
    }

    //点击相机/相册后，回调  ---- 压缩/追加时间/上传 --图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery leaves the photo list as it is.
        if (resultCode == RESULT_CANCELED)
            return;
        switch (requestCode) {
            case AppConstant.CAMERA_REQUEST_CODE:
                //处理拍摄的照片
                uriToBitmapToFile(imageUri);
                break;
            case AppConstant.IMAGE_REQUEST_CODE:
                // 获取图片的uri
                uriToBitmapToFile(data.getData());
                break;
        }

    }

    /**uri 转换 文件**/
    private void uriToBitmapToFile(Uri uri) {
        Bitmap bitmap;
        L.i("uri-----"+uri);
        // Without a URI nothing is decoded or uploaded.
        if (uri==null){return;}
        bitmap = CameraFileUtil.getBitmapFromUri(InParkDetailActivity.this,uri);
        L.i("bitmap:-------"+bitmap);
        // The watermark step that follows fetches server time first.
        getSystemTimeToPic(bitmap);
    }

    /**
     * The watermark uses server time, not the device clock. The loading dialog opened here stays
     * up until the upload completes, and loadImg reuses it; it closes when a step fails.
     */
    private void getSystemTimeToPic(Bitmap bitmap) {
        if (netTip()){
            return;
        }
        loading = new DialogLoading(InParkDetailActivity.this);
        loading.showDialogTip("");
        dataSource.getSystemTime(new DataSource.GetDataCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                L.i("suc--getSystemTime---"+result);
                if (result!=null){
                    picTime = result+"" ;
                    String spaceNo = "";
                    if (space!=null){
                        spaceNo = space.getSpaceNo();
                    }

                    /**压缩-2-绘制文字-*/
                    int screenWidth = ScreenUtils.getScreenWidth(InParkDetailActivity.this);
                    int screenHeight = ScreenUtils.getScreenHeight(InParkDetailActivity.this) ;
                    Bitmap scaledBitmap = CameraFileUtil.zoomImageSmall(bitmap, screenWidth, screenHeight);
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    Bitmap watermarkedBitmap = CameraFileUtil.AddTimeWatermark(scaledBitmap, MyApplication.login_name, spaceNo, picTime);
                    if (scaledBitmap != null) {
                        scaledBitmap.recycle();
                    }
                    /**Bitmap to File**/
                    File file = CameraFileUtil.saveBitmap2file(watermarkedBitmap, fileUrl);
                    if (watermarkedBitmap != null) {
                        watermarkedBitmap.recycle();
                    }
                    if (file != null) {
                        L.i("file:-------" + file);
                        L.i("file.length()："+file.length());
                        // A fresh token is fetched and the "loadImg" action uploads the file.
                        // Returning here keeps the loading dialog open for loadImg to close.
                        getQiniuToken("loadImg", file);
                        return;
                    }
                }
                // Reached when the time result or the saved file is null, so the dialog is closed
                // without uploading.
                closeLoadingDialog(loading);
            }
            @Override
            public void onFailed(String msg) {
                closeLoadingDialog(loading);
                showFailMsg(msg);
            }
        });
    }

    String picTime ;
    /**
     * actionType chooses the step after the token arrives: "loadImg" uploads an evidence photo,
     * "loadImgCarNo" uploads a plate photo. With a null file only the token is stored.
     */
    public void getQiniuToken(String actionType,File file) {
        if (netTip()){
            return;
        }
        dataSource.getQiniuToken(new DataSource.GetDataCallback<String>() {

            @Override
            public void onSuccess(String result) {
                L.i("suc..."+result);
                qiniuToken = result;
                if (file!=null){
                    if (actionType.equals("loadImg")){
                        loadImg(file);
                    }else if (actionType.equals("loadImgCarNo")){
                        loadImgCarNo(file);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                closeLoadingDialog(loading);
                showFailMsg(msg);
            }
        });
    }

    String key;
    public void loadImg(File file) {
        L.i("进入上传图片--------------");
        // The current time in milliseconds is the object key, and the stored URL is built from it.
        key = System.currentTimeMillis() + "";
        // The dialog from getSystemTimeToPic is reused; a new one opens only when none is showing.
        if (loading==null || loading.dialog==null || !loading.dialog.isShowing()) {
            loading = new DialogLoading(InParkDetailActivity.this);
            loading.showDialogTip("");
        }
        if (MyApplication.uploadManager == null){
            L.i("七牛云上传对象为空");
            return;
        }
        MyApplication.uploadManager.put(file, key,
                qiniuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        // The dialog closes on both success and failure of the upload.
                        closeLoadingDialog(loading);
                        if (info.isOK()) {
                            Log.i("why qiniu",  "Upload Success");
                            L.i(photoMore+"----photoMore 取证照片------http://img.example/"+key);
                            if (pos!=null){
                                // A list of size 1 or a pos on the last slot means a new photo,
                                // which is inserted at the front: [u1, ""] with pos 1 becomes [u2,
                                // u1, ""]. Any other pos replaces the entry at that index.
                                if (photoList.size()==1 || photoList.size() == pos+1){
                                    photoList.add(0,"http://img.example/"+key);
                                }else {
                                    photoList.remove(photoList.get(pos));
                                    photoList.add(pos, "http://img.example/"+key);
                                }
                            }
                            // A fourth entry can only be the add slot or the oldest URL; removing
                            // it keeps at most three visible items.
                            if (photoList.size() >= 4){photoList.remove(photoList.get(3));}
                            spacePhotoAdapter.setNewData(photoList);
                            spacePhotoAdapter.notifyDataSetChanged();
                        } else {
                            Log.i("why qiniu", "Upload Fail");
                            ToastUtil.show(""+res);
                        }
                        Log.i("why qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }

                }, null);

    }

    public void loadImgCarNo(File file) {
        L.i("进入上传图片-车牌-------------");
        // Plate photos get their own loading dialog and store their URL in img rather than in
        // photoList.
        key = System.currentTimeMillis() + "";
        loading = new DialogLoading(InParkDetailActivity.this);
        loading.showDialogTip("");
        MyApplication.uploadManager.put(file, key,
                qiniuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        closeLoadingDialog(loading);
                        if (info.isOK()) {
                            Log.i("why qiniu",  "Upload Success");
                            img = "http://img.example/" + key;
                            L.i("识别的车牌图片 img------"+img);
                            // Glide is not started for an activity that is finishing.
                            if (!isFinishing()){
                                Glide.with(InParkDetailActivity.this).load(img)
                                        .into(imgCarNo);
                            }
                        } else {
                            Log.i("why qiniu", "Upload Fail");
                            // A failed upload clears the plate image's background.
                            imgCarNo.setBackground(null);
                            ToastUtil.show(""+res);
                        }
                        Log.i("why qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }

                }, null);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus does not keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
