/*
 * Shows the unpaid orders for one vehicle plate. onCreate reads the plate number and plate colour
 * from the launching Intent, builds a RecyclerView whose adapter gets a plate header and an
 * empty-state view, then asks the inherited dataSource for that plate's unpaid orders. The result
 * replaces hisList and is pushed into the adapter, and tapping a row flips that Order's selected
 * flag and redraws. carNo and carNoColor must be set before initView, because the header and the
 * empty view read them when they are built. The adapter must exist before the request, because the
 * success callback uses it.
 */
package com.lormeria.inspect.bill;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormeria.inspect.BaseActivity;
import com.lormeria.inspect.R;
import com.lormeria.inspect.adapter.HisOrderAdapter;
import com.lormeria.inspect.constant.AppConstant;
import com.lormeria.inspect.data.entity.Order;
import com.lormeria.inspect.data.source.DataSource;
import com.lormeria.inspect.utils.L;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderListActivity extends BaseActivity {


    @BindView(R.id.title_rea_bg)
    RelativeLayout title_rea_bg;
    @BindView(R.id.header_title_tv)
    TextView header_title_tv;

    @BindView(R.id.hisRcy)
    RecyclerView hisRcy;

    @BindView(R.id.imgAll)
    ImageView imgAll;
    @BindView(R.id.tv_amount_all)
    TextView tv_amount_all;
    @BindView(R.id.tvBujiao)
    TextView tvBujiao;
    @BindView(R.id.linear_all)
    LinearLayout linear_all;
    @BindView(R.id.linear_bu)
    LinearLayout linear_bu;

    /**
     * Backing list handed to the adapter; onSuccess swaps in the server's list, and the click
     * handler always indexes whatever list the field currently holds.
     */
    private ArrayList<Order> hisList = new ArrayList<>();
    private ArrayList<Order> hisListSel = new ArrayList<>();

    private HisOrderAdapter hisOrderAdapter;

    private String currentLeaseId;

    private String carNo, carNoColor;

    boolean isAllSel = false;
    double amountAll = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_order);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and must come before any use of the bound fields below.
        ButterKnife.bind(this);
        title_rea_bg.setBackgroundColor(Color.parseColor("#FFE478FF"));
        header_title_tv.setText("欠费记录");
        if (getIntent() != null) {
            // Each extra is read only if present, so a missing key leaves the field null and the
            // header's plate text empty.
            if (getIntent().hasExtra(AppConstant.CARNO)) {
                carNo = getIntent().getStringExtra(AppConstant.CARNO);
            }
            if (getIntent().hasExtra(AppConstant.CARNOCOLOR)) {
                carNoColor = getIntent().getStringExtra(AppConstant.CARNOCOLOR);
            }
        }
        initView();
        getAllUnPaidOrdersByCarNo();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        hisOrderAdapter = new HisOrderAdapter(this, R.layout.item_rcy_order_his, hisList);
        hisOrderAdapter.setHeaderView(getHeaderView());
        hisOrderAdapter.setEmptyView(getEmptyHisView(this, R.layout.layout_item_his_rcy_null, carNo));
        hisRcy.setLayoutManager(linearLayoutManager);
        hisRcy.setAdapter(hisOrderAdapter);
        hisOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Toggles in place: for a list [A, B, C] and i = 1, B's flag flips and B is
                // removed and put back at index 1, so the order is unchanged before the adapter is
                // told to redraw.
                Order order = hisList.get(i);
                order.setSel(!order.isSel());
                hisList.remove(i);
                hisList.add(i, order);

                baseQuickAdapter.setNewData(hisList);
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    public View getHeaderView() {
        // Inflated with a null root, so the view stays detached until the adapter adds it as a
        // header.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_header_carno, null);
        ImageView img_carno_color = view.findViewById(R.id.img_carno_color);
        TextView carno_order = view.findViewById(R.id.order_carno);
        carno_order.setText(carNo);
        setCarNoColorBg(carNoColor, img_carno_color);
        return view;
    }


    private void getAllUnPaidOrdersByCarNo() {
        // The request is made only when netTip() returns false.
        if (netTip()) {
        } else {
            dataSource.getAllUnPaidOrdersByCarNo(carNo, carNoColor, new DataSource.GetDataCallback<List<Order>>() {
                @Override
                public void onSuccess(List<Order> data) {
                    L.i("suc---" + data);
                    // The cast requires the callback to deliver an ArrayList; the field now points
                    // at this list, so later row clicks toggle these orders, and an empty result
                    // hides linear_bu.
                    hisList = (ArrayList<Order>) data;
                    hisOrderAdapter.setNewData(hisList);
                    hisOrderAdapter.notifyDataSetChanged();
                    if(hisList.size()==0){ linear_bu.setVisibility(View.GONE);}
                }

                @Override
                public void onFailed(String msg) {
                    showFailMsg(msg);
                }
            });
        }
    }

}
