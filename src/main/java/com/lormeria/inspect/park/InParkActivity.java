/*
 * Shows the entry-side (direction 1) parking spaces of the manager's site in a paged two-column
 * grid and keeps that grid current. carInList asks for a page and hands the result through
 * myHandler to updateDataPer. The fields pageNumber, pageSize and spaceNo carry the paging state
 * across refresh, load-more and event-driven reloads. Sticky bus events either patch one item in
 * place through updateItem or reload page 1, depending on the saved sort. A tap records the space
 * number in MyApplication.spaceNoSel, and onRestart uses it (or the comma list in spaceNoSelMore)
 * to re-query only those spaces through carInListDange.
 */
package com.lormeria.inspect.park;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormeria.inspect.BaseActivity;
import com.lormeria.inspect.MyApplication;
import com.lormeria.inspect.R;
import com.lormeria.inspect.adapter.InParkAdapter;
import com.lormeria.inspect.constant.AppConstant;
import com.lormeria.inspect.data.entity.Space;
import com.lormeria.inspect.data.entity.SpaceDetailObj;
import com.lormeria.inspect.data.entity.SpaceList;
import com.lormeria.inspect.data.source.DataSource;
import com.lormeria.inspect.eventbus.MessageEventString;
import com.lormeria.inspect.utils.L;
import com.lormeria.inspect.utils.SPUtils;
import com.lormeria.inspect.utils.StringUtil;
import com.lormeria.inspect.utils.ToastUtil;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的车场  入场管理
 */

public class InParkActivity extends BaseActivity {
    @BindView(R.id.rcyIn)
    RecyclerView rcyIn;

    @BindView(R.id.header_title_tv)
    TextView header_title_tv;
    @BindView(R.id.title_rea_bg)
    RelativeLayout title_rea_bg;

    @BindView(R.id.inSipRefresh)
    SwipeRefreshLayout inSipRefresh;

    /**
     * Backed by spaceList; updateItem and carInListDange read its live data through getData() and
     * replace entries by index.
     */
    InParkAdapter inParkAdapter;

    /**
     * Starts empty and is handed to the adapter in initView, so the grid shows its empty view
     * until the first page arrives.
     */
    private ArrayList<Space> spaceList = new ArrayList<>();

    /**
     * Only one loading dialog is tracked; carInList closes the current one before it may create
     * another.
     */
    Dialog dialogLoading;

    //排序方式，默认 1
    private Integer sort = 1;

    /**
     * Applies page results through updateDataPer; only what == 1 is handled, and obj holds that
     * page's ArrayList<Space>.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ArrayList<Space> spaceList = (ArrayList<Space>) msg.obj;
                updateDataPer(spaceList);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        setThemeBarBlack(this);
        // The stored sort is sent with each list request and also decides how events are applied:
        // 1 patches items in place, any other value reloads page 1.
        sort = (Integer) SPUtils.get(this, "sort", 1);

        header_title_tv.setText("停车管理");

        initView();

        // A null tag shows the loading dialog for the first page.
        carInList(null);

        inSipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                L.i("刷新---------------------");
                // Pull-to-refresh clears the space-number filter and restarts at page 1, so
                // updateDataPer replaces the whole list instead of appending.
                spaceNo = "";
                pageNumber = 1;
                carInList(null);
            }
        });
    }


    //EventBus回调 粘性消息的方式接收事件
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(MessageEventString event) {
        //根据粘性事件特性，消息可被继续传递，粘性事件可以理解为事件传递后，一直处于驻留的状态，等待随时检测被捕获，才会在事件订阅者注册后，第一时间被收到
        Log.e("event MainThread", "消息： "+ event.getMessage()+" thread: "+Thread.currentThread().getName());

        Integer msg = event.getMessage();
        String str = event.getStr();
        L.i("msg:" + msg+"----**in**----str:"+str);
        //EVENT_1、EVENT_2 不处理
        if(msg == AppConstant.EVENT_1 || msg.equals(AppConstant.EVENT_2)) {
            return;
        }

        // All three stay null when str is null or empty, when the JSON lacks the key, or when
        // parsing fails; keys read before a failure keep their values.
        Integer spaceId = null;
        Integer space_status = null;
        Integer time_status = null;

        if (str!=null) {
            if(!str.equals("")) {
                try {
                    // For example, the payload {"space_id":5,"space_status":3} gives spaceId 5,
                    // space_status 3 and time_status null.
                    JSONObject extraJson = new JSONObject(str);
                    L.i("extraJson："+extraJson.toString());

                    if (extraJson.has("space_id")) {
                        spaceId = extraJson.getInt("space_id");
                    }
                    if (extraJson.has("space_status")) {
                        space_status = extraJson.getInt("space_status");
                    }

                    if (extraJson.has("time_status")) {
                        time_status = extraJson.getInt("time_status");
                    }

                    L.i("spaceId："+spaceId+"------------------------------");
                    L.i("space_status："+space_status);
                    L.i("time_status："+time_status);

                } catch (JSONException e) {
                    L.i(e.getMessage());
                }
            }
        }
        // EVENT_13 and EVENT_14 take the same route; other event codes are parsed but change
        // nothing.
        if(msg==AppConstant.EVENT_13) {
            if (sort == 1) {
                updateItem(msg,spaceId,time_status,space_status);
            } else {
                updateListOnePage(msg,spaceId,time_status,space_status);
            }
        }
        if(msg==AppConstant.EVENT_14) {
            if (sort == 1) {
                updateItem(msg,spaceId,time_status,space_status);
            } else {
                updateListOnePage(msg,spaceId,time_status,space_status);
            }
        }
    }

    /**
     * Ignores its arguments, resets to page 1 and reloads with tag "1", so no loading dialog
     * appears and updateDataPer replaces the list.
     */
    private void updateListOnePage(Integer msg,Integer spaceId,Integer time_status,Integer space_status) {
        L.i("从第一页更新列表");
        pageNumber = 1;
        carInList("1");
    }

    /**
     * Finds the item by spaceId, where the last match wins if several share it. EVENT_13 sets
     * status from space_status and timeStatus to 1. EVENT_14 sets status to 3 and timeStatus from
     * time_status. When no item matches, nothing changes.
     */
    private void updateItem(Integer msg,Integer spaceId,Integer time_status,Integer space_status) {
        L.i("updateItem  spaceId："+spaceId+"----------------timeStatus："+(time_status)+"--------space_status:"+space_status);
        List<Space> allSpaces = inParkAdapter.getData();
        Integer pos = null;
        Space space = null;
        for(int i=0;i<allSpaces.size();i++) {
            if(allSpaces.get(i).getSpaceId().equals(spaceId)) {
                pos = i;
                space = allSpaces.get(i);
            }
        }
        L.i("pos="+pos+"   space="+space);
        if (pos != null) {
            if(msg ==AppConstant.EVENT_13) {
                space.setStatus(space_status);
                space.setTimeStatus(1);
            }
            if(msg ==AppConstant.EVENT_14) {
                space.setStatus(3);
                space.setTimeStatus(time_status);
            }
            // Removing and re-adding at the same index makes the adapter notify only that
            // position, not the whole grid.
            inParkAdapter.remove(pos);
            inParkAdapter.addData(pos,space);
            L.i("刷新单个item");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void initView() {
        // Two spans per row.
        GridLayoutManager inApplyManager = new GridLayoutManager(this, 2);
        inParkAdapter = new InParkAdapter(this, R.layout.item_rcy_in_park, spaceList);
        // Shown whenever the adapter holds no items.
        inParkAdapter.setEmptyView(getEmptyView(this, R.layout.layout_item_rcy_null, "暂无数据",1));

        rcyIn.setLayoutManager(inApplyManager);
        rcyIn.setAdapter(inParkAdapter);
        inParkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Space item = (Space) adapter.getItem(position);

                // Recording the tapped space number and clearing spaceNoSelMore makes onRestart
                // refresh only this space after the opened screen returns.
                MyApplication.spaceNoSel = item.getSpaceNo();
                MyApplication.spaceNoSelMore = null;

                // Status 1 opens the space's order list. Status 3 opens the parked-car detail when
                // a car number is present and the entry form otherwise. Other statuses do nothing.
                if(item.getStatus() ==1) {
                    Intent intent = new Intent(InParkActivity.this, SpaceOrderListActivity.class);
                    if (item != null) {
                        intent.putExtra("spaceNo", item.getSpaceNo());
                    }
                    startActivity(intent);
                }

                if(item.getStatus() ==3) {
                    if(item.getCarNo() !=null && !item.getCarNo().equals("")) {
                        getSpaceDetail(item);
                    }else {
                        startInPark(item);
                    }
                }
            }
        });

        // Load-more calls carInList without resetting pageNumber, so it fetches the page that
        // updateDataPer last advanced to.
        inParkAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                L.i("入场加载-------");
                carInList(null);

            }
        },rcyIn);
    }

    /**
     * Checks the space's lease before choosing a screen: an empty leaseId means the car has left,
     * so the item is re-queried instead of opened.
     */
    private void getSpaceDetail(Space space) {
        String spaceId = space.getSpaceId()+"";

        if(spaceId ==null || spaceId.equals("")) {
            L.i("参数异常");
            return;
        }

        // When netTip() returns true, the request is not sent.
        if(netTip()) {
            return;
        }

        dataSource.spaceDetail(spaceId, new DataSource.GetDataCallback<SpaceDetailObj>() {
            @Override
            public void onSuccess(SpaceDetailObj spaceDetailModel) {
                L.i("suc------" + spaceDetailModel);

                String leaseId = spaceDetailModel.getLeaseId();

                if(leaseId ==null || leaseId.equals("")) {
                    ToastUtil.show("车辆已驶离");
                    MyApplication.spaceNoSel = space.getSpaceNo();
                    // Refreshes only this space in the grid, so its stale car data is replaced.
                    InParkActivity.this.carInListDange(MyApplication.spaceNoSel);
                }else {
                    Intent intent = new Intent(InParkActivity.this, ParkDetailActivity.class);
                    intent.putExtra("spaceId", spaceId+"");
                    intent.putExtra("space", space);
                    // On return, onRestart re-queries the space saved in spaceNoSel.
                    startActivityForResult(intent, 1);
                }

            }

            @Override
            public void onFailed(String message) {
                InParkActivity.this.showFailMsg(message);
            }
        });
    }

    /**
     * Opens the entry form for a status-3 space with no car number and passes the Space itself as
     * an extra.
     */
    private void startInPark(Space space) {
        Intent intent = new Intent(this, InParkDetailActivity.class);
        intent.putExtra("space", space);
        startActivityForResult(intent, 1);
    }

    /**
     * Runs on return from any screen opened here. A spaceNoSelMore of "A1,A2" issues two
     * single-space queries; otherwise spaceNoSel is queried. Each call still returns at once while
     * spaceNoSel is null.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        L.e("onRestart()----------------------------------------");
        L.i("MyApplication.spaceNoSelMore:"+MyApplication.spaceNoSelMore);
        //查询多个车位


        if(MyApplication.spaceNoSelMore !=null && !MyApplication.spaceNoSelMore.equals("")) {
            String[] arrSplit = MyApplication.spaceNoSelMore.split(",");
            if(arrSplit.length>=1) {
                for(int i=0; i<arrSplit.length; i++) {
                    carInListDange(arrSplit[i]);
                }
            }
        }else {
            //查询单个车位
            carInListDange(MyApplication.spaceNoSel);
        }
    }

    /**
     * Next page to request; starts at 1 and advances only after a full page.
     */
    private Integer pageNumber = 1;
    /**
     * A reply with exactly this many items is taken to mean more may follow.
     */
    private Integer pageSize = 10;
    /**
     * Filter sent with list requests; a refresh resets it to empty.
     */
    private String spaceNo = "";

    /**
     * Fetches page pageNumber for the site and posts the result to myHandler, and does nothing
     * when no manager is set. A curTag of "1" hides the loading dialog; null or any other value
     * shows it.
     */
    private void carInList(String curTag) {
        if(MyApplication.manager ==null) {
            return;
        }

        JsonObject params = new JsonObject();
        params.addProperty("direction", 1);//1代表入场
        params.addProperty("siteId", MyApplication.manager.getSiteId());
        params.addProperty("pageNumber", pageNumber);
        params.addProperty("pageSize", pageSize);
        params.addProperty("sort", sort);
        params.addProperty("spaceNo", spaceNo);
        L.e("入场列表参数："+params.toString());

        // Because no request is made, the spinner and load-more footer are stopped here so the
        // screen does not stay busy.
        if(netTip()) {
            inSipRefresh.setRefreshing(false);
            inParkAdapter.loadMoreComplete();
            return;
        }

        closeDialog(dialogLoading);
        //curTag 为 "1" 时不显示加载框
        if(curTag ==null || !curTag.equals("1")) {
            dialogLoading = createLoadingDialogWarpWhite(this, "加载中，请稍后...");
        }
        // Snapshot of the requested page, compared with pageNumber when the reply comes back.
        final Integer page = pageNumber;
        dataSource.list(params, new DataSource.GetDataCallback<SpaceList>() {
            @Override
            public void onSuccess(SpaceList content) {
                L.e("suc---入场列表返回----" + content);
                // A reply for a page asked before a refresh went back to page 1 is dropped.
                if (!page.equals(pageNumber)) {
                    return;
                }
                inSipRefresh.setRefreshing(false);
                closeDialog(dialogLoading);

                ArrayList<Space> spaceList = content.getList();

                Message msg = new Message();
                msg.what = 1;
                msg.obj = spaceList;
                // The page is applied through the handler instead of directly in the callback.
                InParkActivity.this.myHandler.sendMessage(msg);
            }

            @Override
            public void onFailed(String message) {
                closeDialog(dialogLoading);
                inSipRefresh.setRefreshing(false);
                inParkAdapter.loadMoreComplete();
                InParkActivity.this.showFailMsg(message);
            }
        });
    }


    //查询单个车位，并刷新列表中对应的item
    private void carInListDange(String spaceNo) {
        // Returns when no manager or no selection is recorded, even if a spaceNo argument was
        // passed, so the onRestart loop depends on spaceNoSel as well.
        if(MyApplication.manager ==null ||MyApplication.spaceNoSel == null) {
            return;
        }

        JsonObject params = new JsonObject();
        params.addProperty("direction", 1);//1代表入场
        params.addProperty("siteId", MyApplication.manager.getSiteId());
        // Page 1 with size 1, filtered by spaceNo, returns at most the one matching space.
        params.addProperty("pageNumber", 1);
        params.addProperty("pageSize", 1);
        params.addProperty("sort", sort);
        params.addProperty("spaceNo", spaceNo);
        L.e("*-*-*-*-*入场列表参数："+params.toString());

        if(netTip()) {
            return;
        }

        dataSource.listSingle(params, new DataSource.GetDataCallback<SpaceList>() {
            @Override
            public void onSuccess(SpaceList content) {
                L.e("suc---入场列表返回----" + content);
                inSipRefresh.setRefreshing(false);

                ArrayList<Space> spaceList = content.getList();

                // Only the first result is used. Each grid item whose space number matches it
                // after noEmptyToString is replaced at its own index.
                if(spaceList.size()>0) {
                    Space spaceNewInfor = spaceList.get(0);
                    List<Space> allSpaces = inParkAdapter.getData();
                    for(int i=0;i<allSpaces.size();i++) {
                        if(StringUtil.noEmptyToString(allSpaces.get(i).getSpaceNo()).equals(StringUtil.noEmptyToString(spaceNewInfor.getSpaceNo()))) {
                            inParkAdapter.remove(i);
                            inParkAdapter.addData(i,spaceNewInfor);
                        }
                    }
                }
                // Cleared on both success and failure, so a later onRestart without a new tap
                // queries nothing.
                MyApplication.spaceNoSel = null;
            }

            @Override
            public void onFailed(String message) {
                inSipRefresh.setRefreshing(false);
                MyApplication.spaceNoSel = null;
                InParkActivity.this.showFailMsg(message);
            }
        });
    }


    /**
     * Page 1 replaces the adapter data and later pages append to it. A full page of 10 advances
     * pageNumber, and fewer ends load-more. For example, 10 items on page 1 and then 4 on page 2
     * move pageNumber from 1 to 2, where it stays while "no more data" is shown. Null data is
     * ignored.
     */
    private void updateDataPer(ArrayList<Space> data) {
        if(data !=null) {
            L.i("" + pageNumber + "    adapter item size   " + data.size());
            if (pageNumber == 1) {
                inParkAdapter.setNewData(data);
            } else {
                inParkAdapter.addData(data);
            }
            if (data.size() == pageSize) {
                inParkAdapter.loadMoreComplete();
                pageNumber += 1;
            } else {
//            加载完成，并隐藏加载提示布局
                inParkAdapter.loadMoreComplete();
//            加载完成，并隐藏加载提示布局，且显示“没有更多数据”
                inParkAdapter.loadMoreEnd();
            }
            inParkAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep delivering
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
