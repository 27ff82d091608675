/*
 * Lets the user edit a parking space's record: plate number, plate colour and up to three evidence
 * photos, starting from a SpaceDetailObj passed in the intent. setEditData fills the views and
 * builds imgList, which ends with an empty-string slot that opens the camera. A new photo goes
 * from onActivityResult to getSystemTimeToPic, where it is scaled, watermarked and saved to
 * fileUrl. It then passes through getQiniuToken to loadImg, which uploads it and puts its URL into
 * imgList. Saving runs updateImgProof first; only after the photos are stored does a changed plate
 * go through judgePresent and modifyCarNo. Plate edits and colour picks call getCarChargeInfo to
 * refresh the charge-type label, and EventBus messages delete photos or close the plate editor.
 */
package com.lormeria.inspect.park;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormeria.inspect.BaseActivity;
import com.lormeria.inspect.MyApplication;
import com.lormeria.inspect.R;
import com.lormeria.inspect.adapter.CarNoColorSearchAdapter;
import com.lormeria.inspect.adapter.SpacePhotoEditAdapter;
import com.lormeria.inspect.constant.AppConstant;
import com.lormeria.inspect.data.entity.ColorObj;
import com.lormeria.inspect.data.entity.PersentObj;
import com.lormeria.inspect.data.entity.SpaceDetailObj;
import com.lormeria.inspect.data.source.DataSource;
import com.lormeria.inspect.dialog.DialogCarNoEditTip;
import com.lormeria.inspect.dialog.DialogLoading;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 泊位详情-编辑
 */
public class SpaceEditActivity extends BaseActivity {

    @BindView(R.id.header_title_tv)
    TextView header_title_tv;
    @BindView(R.id.linear_all)
    LinearLayout linear_all;

    @BindView(R.id.photoRcy)
    RecyclerView photoRcy;
    /**
     * Photo URLs in grid order. While there are fewer than three photos, one trailing empty string
     * is the add slot; updateImgProof skips empty entries, and the grid click handler opens the
     * camera only for that slot.
     */
    private ArrayList<String> imgList = new ArrayList<>();//上传图片集合
    private SpacePhotoEditAdapter spacePhotoEditAdapter;

    @BindView(R.id.tv_carno_color_tip)
    TextView tv_carno_color_tip;
    @BindView(R.id.img_carno_color)
    ImageView img_carno_color;
    @BindView(R.id.img_color)
    ImageView img_color;
    /**
     * A new popup and adapter are built each time the colour picker opens. The same colorList is
     * used each time, so the selection flags set by setEditData or an earlier pick carry over.
     */
    private PopupWindow popWindow;
    private LinearLayout linear_pop_bg;
    private CarNoColorSearchAdapter carNoColorSearchAdapter;
    private RecyclerView rcyCarnoColor;
    private ArrayList<ColorObj> colorList = new ArrayList<>();
    @BindView(R.id.tv_cartype)
    TextView tv_cartype;
    /**
     * Starts at 0, is then replaced by the loaded record and by each getCarChargeInfo result, and
     * is only used to set tv_cartype through setCarType.
     */
    Integer carFreeType = 0;
    @BindView(R.id.edit_carno)
    EditText edit_carno;
    @BindView(R.id.province_number)
    ProviceNumberEditor province_number;//车牌号选择

    @BindView(R.id.tv_spaceno)
    TextView tv_spaceno;


    private SpaceDetailObj spaceDetailObj;
    String leaseId,imgProof,imgProofs;//泊位ID
    /**
     * The Old values are fixed in onCreate from the intent. The New values follow the user's
     * edits, and updateImgProof compares the two pairs to decide whether a plate correction
     * request is needed.
     */
    private String carNoOld,carNoNew,carNoColorOld,carNoColorNew;
    private String imgProofNew="";

    /**
     * Every processed photo is written to this same path before upload, so each new photo
     * overwrites the previous file.
     */
    private String fileUrl = Environment.getExternalStorageDirectory() + "/roadTemp.png";
    /**
     * Set by toCamera and read back in onActivityResult, because the camera writes to this URI
     * instead of returning data.
     */
    private Uri imageUri = null;
    /**
     * Written into each photo's watermark; it stays empty when the intent carried no detail
     * object.
     */
    String  spaceNo="";

    /**
     * Index of the last tapped grid cell, null until the first tap; loadImg uses it to decide
     * where the uploaded URL goes.
     */
    Integer pos;
    /**
     * Filled by getQiniuToken just before loadImg is called, and passed to the upload as its
     * token.
     */
    private String qiniuToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_edit);
        // Binding must follow setContentView so the @BindView fields and @OnClick methods can find
        // their views in the inflated layout.
        ButterKnife.bind(this);
        setThemeBarBlack(this);

        header_title_tv.setText("泊位编辑");
        //请求权限
        PermissionUtils.addPermissions(this, perms);

        //获取传过来的数据
        if (getIntent() != null&&getIntent().hasExtra("spaceDetailObj")){
            spaceDetailObj = (SpaceDetailObj) getIntent().getSerializableExtra("spaceDetailObj");
            leaseId = spaceDetailObj.getLeaseId();
            carNoOld = spaceDetailObj.getCarNo();
            carNoColorOld = spaceDetailObj.getCarNoColor();
        }

        // The colour list must exist before setEditData runs, because setEditData marks the stored
        // colour's entry as selected.
        colorList = getColorList();
        // initCarno must run before setEditData. setEditData sets carNoColorNew first and then
        // calls setText, which fires the watcher registered here, so carNoNew is recomputed and
        // getCarChargeInfo runs once for the loaded plate.
        initCarno();
        setEditData();
        // Sticky subscription, so a delete or keyboard event posted before this screen registered
        // is still delivered, once the photo grid exists. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Keeps the system keyboard closed and shows the custom ProviceNumberEditor instead, on both
     * click and focus gain. The editor is given the field and the current carNoNew.
     */
    private void initCarno() {
        KeyBoardUtils.closeKeybord(edit_carno, this);
        edit_carno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.i("edit_carno click---------------------------");
                province_number.setCarNoEdit(edit_carno, carNoNew);
                province_number.setVisibility(View.VISIBLE);
            }
        });
        edit_carno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                L.i("OnFocusChangeListener b:" + b);
                if (b) {
                    KeyBoardUtils.closeKeybord(edit_carno, SpaceEditActivity.this);
                    KeyBoardUtils.hideSoftInputMethod(edit_carno, SpaceEditActivity.this);

                    province_number.setCarNoEdit(edit_carno, carNoNew);
                    province_number.setVisibility(View.VISIBLE);
                }
            }
        });

        edit_carno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edit_carno.getText().length() > 0) {
                    // For example " ab12345 " becomes "AB12345". Every change calls
                    // getCarChargeInfo, which returns early until the plate has 7 characters and a
                    // colour is chosen.
                    carNoNew = edit_carno.getText().toString().trim().toUpperCase();
                } else {
                    carNoNew = "";
                }
                getCarChargeInfo();
            }
        });
    }

    //隐藏键盘
    public boolean setKeyViewGone() {
        // Returns true only when it actually hid the editor. The photo grid uses this to treat a
        // tap as "close the editor" rather than as a photo action.
        if (province_number.getVisibility() == View.VISIBLE) {
            province_number.setVisibility(View.GONE);

            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEventMainThread(MessageEventString event) {
        Integer msg = event.getMessage();
        String url = event.getStr();
        L.i("msg:" + msg + "----**入场详情**----url:"+url);
        if (msg == AppConstant.EVENT_005) {//删除图片
            Integer photoPos = null;
            // The loop keeps the last matching index. If the URL is not found, photoPos stays
            // null, the list is unchanged, and the grid is still refreshed.
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).equals(url)) {
                    photoPos = i;
                }
            }
            if (photoPos!=null){
                // With three real photos there is no add slot, so one is appended first to leave a
                // slot after removal. For example [a,b,c] with b deleted becomes [a,b,c,""] and
                // then [a,c,""].
                if (imgList.size()==3&&!(imgList.get(2)).equals("")){
                    imgList.add("");
                }
                // Removes the first entry equal to the string at photoPos, not necessarily index photoPos.
                imgList.remove(imgList.get(photoPos));
            }

            spacePhotoEditAdapter.setNewData(imgList);
            spacePhotoEditAdapter.notifyDataSetChanged();
        }
        // EVENT_2 closes the custom plate editor and gives focus back to the plate field.
        if(msg.equals(AppConstant.EVENT_2)){
            province_number.setVisibility(View.GONE);

            edit_carno.setFocusable(true);//控制EditText是否可以获得焦点

            edit_carno.requestFocus();//控制是否向这个EditText发送一个焦点时间
        }
    }

    private void setEditData() {
        // Without a detail object, none of the fields are filled and the photo grid is not set up.
        if (spaceDetailObj==null){
            return;
        }
        spaceNo = spaceDetailObj.getSpaceNo();
        tv_spaceno.setText(spaceDetailObj.getSpaceNo());

        carFreeType = spaceDetailObj.getCarFreeType();
        setCarType(carFreeType,tv_cartype);

        // Seeding the New values with the stored ones means a save without edits counts as
        // unchanged, and no plate correction request is made.
        carNoNew = spaceDetailObj.getCarNo();
        carNoColorNew = spaceDetailObj.getCarNoColor();
        //车牌号码
        edit_carno.setText(spaceDetailObj.getCarNo());
        //车牌颜色
        String carNoColor = spaceDetailObj.getCarNoColor();
        // A missing colour shows the "——" text in place of the colour swatch.
        if (carNoColor==null||carNoColor.equals("")){
            tv_carno_color_tip.setText("——");
            tv_carno_color_tip.setVisibility(View.VISIBLE);
            img_carno_color.setVisibility(View.GONE);
        }else {
            tv_carno_color_tip.setVisibility(View.GONE);
            tv_carno_color_tip.setText("");
            img_carno_color.setVisibility(View.VISIBLE);
            setCarNoColorBg(carNoColor,img_carno_color);

            //车牌颜色
            for (int i = 0; i < colorList.size(); i++) {
                colorList.get(i).setSel(false);
                if (colorList.get(i).getColor().equals(carNoColor)){
                    colorList.get(i).setSel(true);
                }
            }
        }

        // If imgProofs is null or has no ';', only the single imgProof URL is shown, if there is
        // one. A multi-photo list is split on ';', e.g. "a;b" gives [a,b].
        imgUrl =spaceDetailObj.getImgProof();
        imgProofs = spaceDetailObj.getImgProofs();
        if (imgProofs==null){
            if (imgUrl != null) {
                imgList.add(imgUrl);
            }
        }else if (imgProofs.contains(";")) {
            //分割字符串
            String[] arrs = imgProofs.split(";");
            for (int i = 0; i < arrs.length; i++) {
                imgList.add(arrs[i]);
            }
        } else {
            imgList.add(imgUrl);
        }
        // The add slot is appended only below three entries. For example "a;b" gives [a,b,""],
        // while "a;b;c" gives [a,b,c] and no slot.
        if (imgList.size()<3){
            imgList.add("");//占位
        }
        photoRcy.setLayoutManager(new GridLayoutManager(this, 3));
        spacePhotoEditAdapter = new SpacePhotoEditAdapter(SpaceEditActivity.this, R.layout.layout_item_space_photo_edit, imgList);
        photoRcy.setAdapter(spacePhotoEditAdapter);
        spacePhotoEditAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (setKeyViewGone()){
                    return;
                }
                pos = position;
                L.i("图片item POS："+position);
                // Only the last cell opens the camera, and only when it is the empty slot. Taps on
                // real photos just record pos.
                if (position + 1 == imgList.size()) {
                    if (imgList.get(imgList.size()-1).equals("")){
                        toCamera();
                    }
                }
            }
        });
    }


    /**
     * Tapping the background area closes the plate editor if it is open.
     */
    @OnClick(R.id.zhouGroundLinear)
    public void zhouGone() {
        setKeyViewGone();
    }

    @OnClick(R.id.btn_data_save)
    public void dataSave() {
        KeyBoardUtils.closeInputMethod(edit_carno, this);  //关闭键盘

        // The plate is read from the field again at save time, trimmed and upper-cased, so the
        // request uses the text as it stands.
        if (edit_carno.getText().length() > 0) {
            carNoNew = edit_carno.getText().toString().trim().toUpperCase();
            L.i("carNoNew："+carNoNew);
        } else {
            carNoNew = "";
        }

        // Saving starts with the photo update. Any plate correction is chained from its success
        // callback.
        setKeyViewGone();

        //更新泊位图片
        updateImgProof();
    }

    private String imgUrl;

    @OnClick(R.id.linear_CC)
    public void CC() {
        setKeyViewGone();
        // The arrow icon points up while the popup is open. Both a pick and the dismiss listener
        // set it back to the down icon.
        img_color.setBackgroundResource(R.mipmap.icon_top);
        searchCarnoColorPop(img_color);
    }

    public void searchCarnoColorPop(final ImageView img_color) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_carno_color_edit, null);
        popWindow = new PopupWindow(this);
        popWindow.setContentView(view);
        // The popup covers the screen. linear_pop_bg acts as a tap-to-close backdrop.
        popWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);

        // On API 26 and above the popup drops down below img_color. Older versions place it at the
        // top of the window through showAtLocation.
        if (currentapiVersion >= Build.VERSION_CODES.O) {
            popWindow.showAsDropDown(img_color);
        } else {
            popWindow.showAtLocation(img_color, Gravity.TOP, 0, 0);
        }

        linear_pop_bg = (LinearLayout) view.findViewById(R.id.linear_pop_bg);
        rcyCarnoColor = (RecyclerView) view.findViewById(R.id.rcyCarnoColor);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        carNoColorSearchAdapter = new CarNoColorSearchAdapter(this, R.layout.item_search_carno_color, colorList);
        rcyCarnoColor.setLayoutManager(linearLayoutManager);
        rcyCarnoColor.setAdapter(carNoColorSearchAdapter);
        carNoColorSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                L.i("pos："+position);
                // Single selection: every flag is cleared before the tapped entry is marked. The
                // chosen colour becomes carNoColorNew, and getCarChargeInfo refreshes the charge
                // type for it.
                for (int i = 0; i < colorList.size(); i++) {
                    colorList.get(i).setSel(false);
                }
                colorList.get(position).setSel(true);
                carNoColorNew = colorList.get(position).getColor();
                carNoColorSearchAdapter.setNewData(colorList);
                carNoColorSearchAdapter.notifyDataSetChanged();

                tv_carno_color_tip.setVisibility(View.GONE);
                img_carno_color.setVisibility(View.VISIBLE);
                setCarNoColorBg(colorList.get(position).getColor(), img_carno_color);
                popWindow.dismiss();
                img_color.setBackgroundResource(R.mipmap.icon_bottom);

                getCarChargeInfo();
            }
        });

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_color.setBackgroundResource(R.mipmap.icon_bottom);
            }
        });
        // The full-screen backdrop dismisses the popup on tap, which also resets the arrow icon
        // through the dismiss listener.
        linear_pop_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * 获取免费收费
     */
    private void getCarChargeInfo() {
        // The request is skipped unless all of these hold: the plate has at least 7 characters, a
        // colour is set, detail data exists and netTip does not stop it. A 6-character plate such
        // as "AB1234" sends nothing.
        if (carNoNew==null||carNoNew.equals("")||carNoNew.length() < 7){
            return;
        }
        if (carNoColorNew==null||carNoColorNew.equals("")){
            return;
        }
        if (spaceDetailObj==null){
            return;
        }
        if (netTip()) {
            return;
        }
        // The site id is turned into a string by concatenation. A null result leaves the current
        // label unchanged.
        dataSource.getCarChargeInfo(spaceDetailObj.getSiteId()+"", carNoNew,carNoColorNew, new DataSource.GetDataCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                L.i("suc---result----" + integer);
                if (integer != null) {
                    carFreeType=integer;
                    setCarType(carFreeType,tv_cartype);
                }
            }

            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }

    /**
     * Applies the same plate and colour rules as getCarChargeInfo, but shows a toast for the first
     * rule that fails. Its result decides whether updateImgProof starts a plate correction.
     */
    private boolean judge_before() {
        if (carNoNew == null || carNoNew.equals("")) {
            Toast.makeText(SpaceEditActivity.this, "请输入要纠正的车牌号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (carNoNew.length() < 7) {
            Toast.makeText(SpaceEditActivity.this, "纠正的车牌号格式不对", Toast.LENGTH_SHORT).show();
            return false;
        } else if (carNoColorNew == null || carNoColorNew.equals("")) {
            Toast.makeText(SpaceEditActivity.this, "车牌颜色不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 1.判断车牌是否无效
     */
    private void judgePresent() {
        if (netTip()) {
            return;
        }
        // An isPresent of 0 goes straight to modifyCarNo. Any other value opens a tip dialog built
        // from that value, and modifyCarNo runs only when OK is tapped. A null response does
        // nothing.
        dataSource.judgeCarPresent(carNoNew,carNoColorNew, new DataSource.GetDataCallback<PersentObj>() {
            @Override
            public void onSuccess(PersentObj obj) {
                L.i("suc----" + obj);
                if (obj!=null){
                    Integer isPresent = obj.getIsPresent();
                    if (isPresent==0) {
                        modifyCarNo();
                    }else {
                        DialogCarNoEditTip dialogCarNoEditTip = new DialogCarNoEditTip(SpaceEditActivity.this);
                        dialogCarNoEditTip.showDialogTip(isPresent);
                        dialogCarNoEditTip.tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogCarNoEditTip.dialog.dismiss();
                                modifyCarNo();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }


    /**
     * 2.纠正车辆车牌
     */
    private void modifyCarNo() {
        // The plate checks repeat here because this method is also reached from the dialog's OK
        // button.
        if (carNoNew == null || carNoNew.equals("")) {
            Toast.makeText(SpaceEditActivity.this, "请输入要纠正的车牌号", Toast.LENGTH_SHORT).show();
            return;
        } else if (carNoNew.length() < 7) {
            Toast.makeText(SpaceEditActivity.this, "纠正的车牌号格式不对", Toast.LENGTH_SHORT).show();
            return;
        }
        // leaseId is rebuilt from the detail object as a string, and an empty result stops the
        // request with a "parameter error" toast.
        if (spaceDetailObj != null) {
            leaseId="" +spaceDetailObj.getLeaseId();
        }
        if (leaseId == null || leaseId.equals("")) {
            Toast.makeText(SpaceEditActivity.this, "参数有误", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("carNoNew", carNoNew);//车牌号码
        jsonObject.addProperty("colorNew", carNoColorNew);//车牌颜色
        jsonObject.addProperty("leaseId", leaseId);//泊位ID

        jsonObject.addProperty("imgProofNew", imgProofNew);//凭证图片

        L.i("纠正车牌参数数据：" + jsonObject.toString());

        if (netTip()) {
            return;
        }
        // The loading dialog is closed in both callbacks. Success finishes the activity, which
        // ends the whole save chain.
        loading = new DialogLoading(this);
        loading.showDialogTip("请稍后...");
        dataSource.modifyCarNo(jsonObject, new DataSource.GetDataCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                BaseActivity.closeLoadingDialog(loading);
                L.i("suc----" + obj);
                ToastUtil.show("编辑成功");

                finish();
            }

            @Override
            public void onFailed(String msg) {
                BaseActivity.closeLoadingDialog(loading);
                showFailMsg(msg);
            }
        });
    }

    /**
     * 4.更新泊位图片
     */
    private void updateImgProof() {
        // Joins the non-empty entries with ';'. For example [a,b,""] gives "a;b". When every entry
        // is empty, imgProofs stays null.
        imgProofs=null;
        for (int i = 0; i < imgList.size(); i++) {
            String str = imgList.get(i);
            if (str==null||str.equals("")){
                continue;
            }
            if (imgProofs==null){
                imgProofs = str;
            }else {
                imgProofs = imgProofs +";"+str;
            }
        }

        if (imgList != null && imgList.size() >= 0) {
            // The first list entry becomes the main photo. If it is the empty add slot, meaning no
            // photos, a toast asks for 1 to 3 photos and nothing is sent.
            imgProof = imgList.get(0);
        }
        if (imgProof==null||imgProof.equals("")){
            Toast.makeText(SpaceEditActivity.this, "请上传1-3张取证照片", Toast.LENGTH_SHORT).show();

            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("imgProof", imgProof);
        jsonObject.addProperty("imgProofs", imgProofs);
        jsonObject.addProperty("leaseId", leaseId);
        L.i("纠正车牌参数数据：" + jsonObject.toString());
        if (netTip()) {
            return;
        }
        dataSource.updateImgProof(jsonObject, new DataSource.GetDataCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                L.i("suc---" + obj);

                // The plate counts as unchanged only when both old and new plates and both colours
                // are non-null and equal. A missing old value counts as a change.
                boolean unchanged = false;
                if (carNoNew != null && carNoOld != null && carNoNew.equals(carNoOld)) {
                    if (carNoColorOld != null && carNoColorNew != null && carNoColorOld.equals(carNoColorNew)) {
                        unchanged = true;
                    }
                }
                if (!unchanged) {
                    if (judge_before()) {
                        judgePresent();
                    } else {
                        ToastUtil.show("编辑成功");
                        finish();
                    }
                } else {
                    ToastUtil.show("编辑成功");
                    finish();
                }
            }

            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }

    /***********拍照相关**************/
    String[] perms = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The upload key is the millisecond timestamp of the upload, and the photo URL stored in
     * imgList is built from it.
     */
    String key;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker is ignored.
        if (resultCode != RESULT_CANCELED) {
            // Only the picker and camera request codes are handled; other codes are ignored.
            switch (requestCode) {
                // The picker returns the picked image's URI in the result intent.
                case AppConstant.IMAGE_REQUEST_CODE:
                    Uri uriPhoto = data.getData();
                    uriToBitmapToFile(uriPhoto);
                    break;
                // The camera wrote the photo to imageUri through EXTRA_OUTPUT, so the result
                // intent is not read.
                case AppConstant.CAMERA_REQUEST_CODE:
                    uriToBitmapToFile(imageUri);
                    break;
            }
        }
    }

    private void uriToBitmapToFile(Uri uri) {
        L.i("uri-----" + uri);
        if (uri == null) {
            return;
        }
        // Decodes the picked or captured image, then hands it to the watermark-and-upload chain.
        Bitmap bitmap = CameraFileUtil.getBitmapFromUri(this, uri);
        L.i("bitmap:-------" + bitmap);
        getSystemTimeToPic(bitmap);
    }


    String picTime;

    /**
     * Fetches the time from dataSource.getSystemTime, then scales the bitmap to screen size and
     * watermarks it with the login name, spaceNo and that time. Each bitmap is recycled only after
     * the next copy has been made from it.
     */
    private void getSystemTimeToPic(final Bitmap bitmap) {
        if (netTip()) {
            return;
        }
        loading = new DialogLoading(this);
        loading.showDialogTip("");
        dataSource.getSystemTime( new DataSource.GetDataCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                L.i("suc--getSystemTime---" + result);
                if (result != null) {
                    picTime = result + "";
                    int width = ScreenUtils.getScreenWidth(SpaceEditActivity.this);
                    int height = ScreenUtils.getScreenHeight(SpaceEditActivity.this);
                    Bitmap scaledBitmap = CameraFileUtil.zoomImageSmall(bitmap, width, height);
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    Bitmap watermarkedBitmap = CameraFileUtil.AddTimeWatermark(scaledBitmap, MyApplication.login_name, spaceNo, picTime);
                    if (scaledBitmap != null) {
                        scaledBitmap.recycle();
                    }
                    File file = CameraFileUtil.saveBitmap2file(watermarkedBitmap, fileUrl);
                    if (watermarkedBitmap != null) {
                        watermarkedBitmap.recycle();
                    }
                    // When the file is saved, the loading dialog stays open. It is closed by the
                    // upload completion or by a token failure. Any other outcome closes it here.
                    if (file != null) {
                        L.i("file:-------" + file);
                        L.i("file.length()："+file.length());
                        getQiniuToken("loadImg", file);
                        return;
                    }
                }
                BaseActivity.closeLoadingDialog(loading);
            }

            @Override
            public void onFailed(String msg) {
                BaseActivity.closeLoadingDialog(loading);
                showFailMsg(msg);
            }
        });
    }

    private void toCamera() {
        // Any earlier capture file is deleted and an empty one created, so the camera writes into
        // a fresh file.
        File outputImage = new File(getExternalCacheDir(), "roadTemp.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.lormeria.inspect.fileProvider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, AppConstant.CAMERA_REQUEST_CODE);
    }

    public void getQiniuToken(final String type, final File file) {
        if (netTip()) {
            return;
        }
        // The token is stored before the upload starts. Only type "loadImg" with a non-null file
        // triggers loadImg, and a failure closes the dialog opened in getSystemTimeToPic.
        dataSource.getQiniuToken(new DataSource.GetDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                L.i("suc...");
                qiniuToken = result;
                if (file != null) {
                    if (type.equals("loadImg")) {
                        loadImg(file);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                BaseActivity.closeLoadingDialog(loading);
                showFailMsg(msg);
            }
        });
    }

    public void loadImg(final File file) {
        L.i("进入上传图片--------------");
        key = System.currentTimeMillis() + "";

        // Reuses the loading dialog from getSystemTimeToPic if it is still showing; otherwise it
        // opens a new one.
        if (loading == null || loading.dialog == null || !loading.dialog.isShowing()) {
            loading = new DialogLoading(this);
            loading.showDialogTip("");
        }
        if (MyApplication.uploadManager == null) {
            L.i("七牛云上传对象为空");
            return;
        }
        MyApplication.uploadManager.put(file, key, qiniuToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        BaseActivity.closeLoadingDialog(loading);
                        if (info.isOK()) {
                            Log.i("why qiniu", "Upload Success");
                            L.i("取证照片------" + "http://pda.images.example/" + key);
                            if (pos!= null) {
                                // When the tapped cell was the last one (the add slot) or the list
                                // has one entry, the new URL goes to the front. For example [a,""]
                                // with pos 1 becomes [new,a,""]. Otherwise the tapped entry is
                                // replaced at the same position.
                                if(imgList.size() == 1||imgList.size() == pos+1) {
                                    imgList.add(0,"http://pda.images.example/" + key);
                                }else {
                                    imgList.remove(imgList.get(pos));
                                    imgList.add(pos,"http://pda.images.example/" + key);
                                }
                            }
                            // This caps the list at three. For example [a,b,""] with pos 2 becomes
                            // [new,a,b,""], and removing the first entry equal to get(3) drops the
                            // empty slot, leaving [new,a,b].
                            if (imgList.size() >= 4) {
                                imgList.remove(imgList.get(3));
                            }
                            spacePhotoEditAdapter.setNewData(imgList);
                            spacePhotoEditAdapter.notifyDataSetChanged();
                        } else {
                            Log.i("why qiniu", "Upload Fail");
                            ToastUtil.show(res + "");
                        }
                        Log.i("why qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }

                , null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in onCreate, so events are no longer delivered to this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

}
