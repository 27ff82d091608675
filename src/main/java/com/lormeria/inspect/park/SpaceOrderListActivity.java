/*
 * Shows the order history of one parking space. The space number comes from the launching intent,
 * and a request carrying the site id and that number goes to the data source; the returned orders
 * fill a RecyclerView. hisList is shared by the adapter and the item click handler, which opens
 * ParkDetailActivity for the tapped order. onCreate binds views, builds the list and only then
 * sends the request, so the adapter exists before any callback arrives.
 */
package com.lormeria.inspect.park;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormeria.inspect.BaseActivity;
import com.lormeria.inspect.MyApplication;
import com.lormeria.inspect.R;
import com.lormeria.inspect.adapter.SpaceOrderAdapter;
import com.lormeria.inspect.data.entity.Order;
import com.lormeria.inspect.data.entity.OrderList;
import com.lormeria.inspect.data.source.DataSource;
import com.lormeria.inspect.utils.L;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class SpaceOrderListActivity extends BaseActivity {

    @BindView(R.id.title_rea_bg)
    RelativeLayout title_rea_bg;
    @BindView(R.id.header_title_tv)
    TextView header_title_tv;
    @BindView(R.id.hisRcy)
    RecyclerView hisRcy;
    @BindView(R.id.tv_spaceno)
    TextView tv_spaceno;
    private SpaceOrderAdapter spaceOrderAdapter;
    /**
     * Starts empty, so the adapter shows its empty view until data arrives; onSuccess replaces it
     * with the response list as a whole.
     */
    private ArrayList<Order> hisList = new ArrayList<>();

    private Integer pageNumber = 1;
    private Integer pageSize = 10;

    private String spaceNo = "";
    private String carNo;
    private String carNoColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_order);
        // Binding must follow setContentView because it looks views up in the inflated layout.
        ButterKnife.bind(this);
        setThemeBarWhite(SpaceOrderListActivity.this);
        title_rea_bg.setBackgroundColor(Color.parseColor("#FF16B942"));
        header_title_tv.setText("泊位记录");
        // Without a spaceNo extra, spaceNo keeps its initial value and tv_spaceno keeps its layout
        // text.
        if (getIntent() != null) {
            if (getIntent().hasExtra("spaceNo")) {
                spaceNo = getIntent().getStringExtra("spaceNo");
                tv_spaceno.setText(spaceNo);
            }
        }
        initView();
        getFindOrderBySpaceNo();
    }


    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        spaceOrderAdapter = new SpaceOrderAdapter(SpaceOrderListActivity.this, R.layout.item_rcy_space_his, hisList);

        // The adapter shows this view whenever the list is empty, both before the request returns
        // and after it fails.
        spaceOrderAdapter.setEmptyView(getEmptyView(SpaceOrderListActivity.this, R.layout.layout_item_rcy_null, "暂无记录", 1));
        hisRcy.setLayoutManager(linearLayoutManager);
        hisRcy.setAdapter(spaceOrderAdapter);
        spaceOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes hisList, which matches the adapter's rows because onSuccess
                // hands that same list to setNewData.
                Order order = hisList.get(position);
                Intent intent = new Intent(SpaceOrderListActivity.this, ParkDetailActivity.class);
                // spaceId is sent as a string, made by concatenating with an empty string, while
                // the whole Order travels as the order extra.
                intent.putExtra("spaceId", order.getSpaceId() + "");
                intent.putExtra("order", order);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

    }

    /**
     * Inflates a header showing carNo and a plate colour badge drawn from carNoColor; both fields
     * must be set before this is called.
     */
    public View getHeaderView() {
        View header = LayoutInflater.from(this).inflate(R.layout.layout_header_carno, null);
        ImageView img_carno_color = header.findViewById(R.id.img_carno_color);
        TextView order_carno = header.findViewById(R.id.order_carno);
        order_carno.setText(carNo);
        setCarNoColorBg(carNoColor, img_carno_color);

        return header;
    }


    private void getFindOrderBySpaceNo() {
        JsonObject object = new JsonObject();
        object.addProperty("siteId", MyApplication.manager.getSiteId());
        object.addProperty("spaceNo", spaceNo);
        L.e("根据车位查询车位记录：" + object.toString());
        // The request is sent only when netTip returns false; otherwise nothing loads and the
        // empty view stays.
        if (!netTip()) {
            dataSource.findOrderBySpaceNo(object, new DataSource.GetDataCallback<OrderList>() {
                @Override
                public void onSuccess(OrderList data) {
                    L.i("suc----" + data);
                    // Reassigning hisList keeps the click handler reading the new rows;
                    // notifyDataSetChanged then redraws the list.
                    hisList = data.getList();
                    spaceOrderAdapter.setNewData(hisList);
                    spaceOrderAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(String msg) {
                    // On failure the message is shown and the current list stays unchanged.
                    showFailMsg(msg);
                }
            });
        }
    }

}
