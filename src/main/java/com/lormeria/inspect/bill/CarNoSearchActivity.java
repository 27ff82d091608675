/*
 * Plate search screen: the plate is typed on a custom province-number keyboard, a colour is picked
 * from a popup list, and the search opens HistoryOrderListActivity with carNo and carNoColor as
 * extras. The keyboard reports text back through EventBus events, and these alone set carNo, so
 * the search reads that field and not the EditText. The activity registers with EventBus after
 * view binding in onCreate and unregisters in onDestroy. Tapping most other controls hides the
 * custom keyboard before acting.
 */
package com.lormeria.inspect.bill;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormeria.inspect.BaseActivity;
import com.lormeria.inspect.R;
import com.lormeria.inspect.adapter.CarNoColorSearchAdapter;
import com.lormeria.inspect.constant.AppConstant;
import com.lormeria.inspect.data.entity.ColorObj;
import com.lormeria.inspect.eventbus.MessageEventString;
import com.lormeria.inspect.utils.KeyBoardUtils;
import com.lormeria.inspect.utils.L;
import com.lormeria.inspect.widget.ProviceNumberEditor;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @label 车牌号码查询
 */
public class CarNoSearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back_linear)
    LinearLayout back_linear;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.linear_search)
    LinearLayout linear_search;
    @BindView(R.id.edit_carno)
    EditText edit_carno;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.color_linear)
    LinearLayout color_linear;
    @BindView(R.id.tv_color)
    TextView tv_color;
    @BindView(R.id.img_color)
    ImageView img_color;
    @BindView(R.id.tv_color_img)
    ImageView tv_color_img;
    @BindView(R.id.province_number)
    ProviceNumberEditor province_number;
    /**
     * Plate text as last reported by the keyboard events; null until the first event arrives.
     */
    String carNo;
    /**
     * Default colour code sent with the search when the user never opens the colour popup.
     */
    String carNoColor = "蓝";
    private PopupWindow popWindow;
    private LinearLayout linear_pop_bg;

    private RecyclerView rcyCarnoColor;
    private ArrayList<ColorObj> colorList = new ArrayList<>();
    private CarNoColorSearchAdapter carNoColorSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carno_search);
        ButterKnife.bind(this);
        // Registered only after ButterKnife.bind, because a sticky subscriber may get an event at
        // once and its handler touches province_number and edit_carno.
        EventBus.getDefault().register(this);
        colorList = getColorList();
        back_linear.setOnClickListener(this);
        img_back.setOnClickListener(this);
        color_linear.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        province_number.setOnClickListener(this);
        linear_search.setOnClickListener(this);
        // The system keyboard is suppressed here and again on focus, because plate entry goes
        // through province_number instead.
        KeyBoardUtils.closeKeybord(edit_carno, this);
        edit_carno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                L.i("edit_carno click---------------------------");
                // The keyboard is handed the field and the current carNo so it can resume from the
                // text already entered.
                province_number.setCarNoEdit(edit_carno, carNo);
                province_number.setVisibility(View.VISIBLE);
            }
        });
        // Gaining focus also opens the custom keyboard, so reaching the field without a tap still
        // avoids the system keyboard.
        edit_carno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                L.i("OnFocusChangeListener b:"+b);
                if(b){
                    KeyBoardUtils.closeKeybord(edit_carno, CarNoSearchActivity.this);
                    KeyBoardUtils.hideSoftInputMethod(edit_carno, CarNoSearchActivity.this);
                    province_number.setCarNoEdit(edit_carno, carNo);
                    province_number.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Hides the custom keyboard only if it is showing; called before every action in onClick
     * except leaving the screen.
     */
    public void setKeyViewGone(){

        if (province_number.getVisibility() == View.VISIBLE) {

            province_number.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_linear:
            case R.id.img_back:
                finish();
                break;
            case R.id.linear_search:
            case R.id.province_number:
                L.i("点击自定义键盘");
                setKeyViewGone();
                break;
            case R.id.color_linear:
                setKeyViewGone();

                img_color.setBackgroundResource(R.mipmap.icon_top);
                searchCarnoColorPop(img_color);
                break;
            case R.id.tv_search:
                setKeyViewGone();

                // A plate shorter than 7 characters is refused: "京A1234" (6) shows the toast,
                // while "京A12345" (7) starts the search.
                if (null == carNo || carNo.equals("") || carNo.length() < 7) {
                    Toast.makeText(this, "请输入完整车牌", Toast.LENGTH_SHORT).show();
                } else {
                    L.i("carNo："+carNo);
                    L.i("carNoColor："+carNoColor);
                    Intent intent = new Intent(this, HistoryOrderListActivity.class);
                    intent.putExtra("carNo", carNo);
                    intent.putExtra("carNoColor", carNoColor);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Sticky, so on registration it also receives the latest sticky-posted MessageEventString, and
     * carNo can be set as soon as the screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEventMainThread(MessageEventString event) {
        Log.e("event MainThread", "消息： " + event.getMessage() + " thread: " + Thread.currentThread().getName());
        Integer msg = event.getMessage();
        String str = event.getStr();
        L.i("欠费查询msg："+msg);
        L.i("欠费查询str："+str);
        // Only the plate keyboard's events (EVENT_1, EVENT_2) carry the plate into carNo.
        if (msg == AppConstant.EVENT_1) {
            carNo = str;
        } else if (msg == AppConstant.EVENT_2) {
            carNo = str;
            province_number.setVisibility(View.GONE);
            edit_carno.setFocusable(true);
            edit_carno.requestFocus();
        }

    }


    /**
     * Each call builds a new full-screen popup, replaces popWindow and gives a new adapter the
     * shared colorList, so the selection marks persist between openings. On API 26 and above it
     * drops down from the arrow view; below that it is placed at the top of the anchor's window.
     */
    public void searchCarnoColorPop(ImageView view) {
        int version = Build.VERSION.SDK_INT;

        LayoutInflater inflater = LayoutInflater.from(CarNoSearchActivity.this);
        View viewPopCtrl = inflater.inflate(R.layout.layout_pop_carno_color, null);
        popWindow = new PopupWindow(CarNoSearchActivity.this);
        popWindow.setContentView(viewPopCtrl);
        popWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Background drawable and outside-touchable together let touches outside the content
        // dismiss the popup.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        if (version >= Build.VERSION_CODES.O) {
            popWindow.showAsDropDown(view);
        } else {
            popWindow.showAtLocation(view, Gravity.TOP, 0, 0);
        }

        // linear_pop_bg is the popup's backdrop; tapping it dismisses, just like picking a colour.
        linear_pop_bg = (LinearLayout) viewPopCtrl.findViewById(R.id.linear_pop_bg);
        rcyCarnoColor = viewPopCtrl.findViewById(R.id.rcyCarnoColor);
        //设置RecyclerView布局
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        carNoColorSearchAdapter = new CarNoColorSearchAdapter(this,
                R.layout.item_search_carno_color,
                colorList);
        rcyCarnoColor.setLayoutManager(layoutManager);
        rcyCarnoColor.setAdapter(carNoColorSearchAdapter);

        carNoColorSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                L.i("pos："+position);
                // Every flag is cleared before the chosen one is set, so exactly one colour stays
                // selected.
                for(int i=0;i<colorList.size();i++){
                    colorList.get(i).setSel(false);
                }
                colorList.get(position).setSel(true);
                // The colour code goes to carNoColor for the search extra, while the display name
                // goes to tv_color.
                carNoColor = colorList.get(position).getColor();
                carNoColorSearchAdapter.setNewData(colorList);
                carNoColorSearchAdapter.notifyDataSetChanged();
                tv_color.setText(colorList.get(position).getColorName());
                setCarNoColorBg(colorList.get(position).getColor(), tv_color_img);
                popWindow.dismiss();
                img_color.setBackgroundResource(R.mipmap.icon_bottom);
            }
        });

        // Runs on every dismissal (item pick, backdrop tap, outside touch), so the arrow always
        // returns to the down icon.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_color.setBackgroundResource(R.mipmap.icon_bottom);
            }
        });
        linear_pop_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
