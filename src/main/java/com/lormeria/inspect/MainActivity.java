/*
 * Home screen that shows the staff member, today's date and the remaining and total space counts
 * for the chosen site. A site list may arrive in the launching intent; on each resume the
 * persisted isSiteSel flag decides whether to open the site picker or refresh counts with ack().
 * Picking a site in the dialog marks one entry as selected, setSite reads it back from the
 * adapter, and switchSite asks the server to switch. On success the global manager, the site label
 * and the persisted flag are updated, then ack() runs. Other buttons open the park, search and
 * personal screens.
 */
package com.lormeria.inspect;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormeria.inspect.bill.CarNoSearchActivity;
import com.lormeria.inspect.data.entity.NumObj;
import com.lormeria.inspect.data.entity.PdaSite;
import com.lormeria.inspect.data.entity.SiteObj;
import com.lormeria.inspect.data.source.DataSource;
import com.lormeria.inspect.dialog.DialogSiteSelectTip;
import com.lormeria.inspect.mine.PersonActivity;
import com.lormeria.inspect.park.InParkActivity;
import com.lormeria.inspect.utils.L;
import com.lormeria.inspect.utils.SPUtils;
import com.lormeria.inspect.utils.TimeUtil;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.tv_site_num)
    TextView tv_site_num;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.main_name)
    TextView main_name;
    @BindView(R.id.main_id)
    TextView main_id;

    private ArrayList<SiteObj> siteList = new ArrayList<>();
    /**
     * Kept so a dialog still open is dismissed before a new one is built, and so switchSite can
     * close it on success.
     */
    DialogSiteSelectTip dialogSiteSelectTip;
    /**
     * Stays set after a switch, so a later selection with nothing marked falls back to the
     * previous site.
     */
    SiteObj siteObjSel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setThemeBarBlack(this);

        // The date is formatted from the current time in milliseconds passed as a string.
        tv_date.setText(TimeUtil.timeConvertyMd(System.currentTimeMillis()+""));
        if(MyApplication.manager!=null){
            main_name.setText(MyApplication.manager.getUserName());
            main_id.setText("工号："+MyApplication.manager.getLoginName());
        }

        if(getIntent()!=null && getIntent().hasExtra("siteList")) {
            // Replaces the empty default list; without this extra the picker never opens, since
            // showSiteSelect needs more than one entry.
            siteList = getIntent().getParcelableArrayListExtra("siteList");
            L.i("siteList-----"+siteList.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read from preferences on each resume, so a choice made earlier survives process restarts
        // and the picker is not forced again.
        MyApplication.isSiteSel = (boolean) SPUtils.get(this, "isSiteSel",false);
        if(!MyApplication.isSiteSel){
            showSiteSelect(1);
        }else{
            ack();
        }
    }

    @OnClick(R.id.site_select)
    public void siteSelect() {
        showSiteSelect(2);
    }
    private void showSiteSelect(int type){
        // With zero or one site there is nothing to choose and no dialog is shown; a null list
        // passes this check and reaches the dialog.
        if (siteList != null && siteList.size() <=1) {
            return;
        }
        // Closes an earlier dialog first so resumes and button taps never stack two pickers.
        if (dialogSiteSelectTip != null && dialogSiteSelectTip.dialog != null && dialogSiteSelectTip.dialog.isShowing()) {
            dialogSiteSelectTip.dialog.dismiss();
        }
        dialogSiteSelectTip = new DialogSiteSelectTip(this, siteList,type);
        dialogSiteSelectTip.showDialogTip();
        dialogSiteSelectTip.siteSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting the tapped one, so only one entry is ever
                // selected; tapping index 1 of three leaves only index 1 true.
                for (int i = 0; i < dialogSiteSelectTip.carSites.size(); i++) {
                    dialogSiteSelectTip.carSites.get(i).setSel(false);
                }
                dialogSiteSelectTip.carSites.get(position).setSel(true);
                dialogSiteSelectTip.siteSelectAdapter.setNewData(dialogSiteSelectTip.carSites);
                dialogSiteSelectTip.siteSelectAdapter.notifyDataSetChanged();

                setSite();
            }
        });
    }
    private void setSite() {
        // siteList is replaced by the adapter's list, which holds the flags just set in the click
        // handler.
        siteList = (ArrayList<SiteObj>) dialogSiteSelectTip.siteSelectAdapter.getData();
        // The last selected entry wins; after the click handler there is only one.
        for (int i = 0; i < siteList.size(); i++) {
            if (siteList.get(i).isSel()) {
                siteObjSel = siteList.get(i);
            }
        }
        if (siteObjSel != null) {
            switchSite(siteObjSel);
        } else {
            Toast.makeText(this, "请选择收费网点", Toast.LENGTH_SHORT).show();
        }
    }
    private void switchSite(SiteObj siteObj) {
        if(netTip()){
            return;
        }else{
            dataSource.switchSite(siteObj.getSiteId()+"",new DataSource.GetDataCallback<PdaSite>() {
                @Override
                public void onSuccess(PdaSite result) {
                    //切换网点-更新网点id和名称
                    if(dialogSiteSelectTip!=null && dialogSiteSelectTip.dialog!=null && dialogSiteSelectTip.dialog.isShowing()){
                        dialogSiteSelectTip.dialog.dismiss();
                    }
                    if(MyApplication.manager!=null) {
                        MyApplication.manager.setSiteId(siteObj.getSiteId());
                        MyApplication.manager.setSiteName(siteObj.getSiteName());
                    }else{
                        // finish() does not end this callback, so the label, lastSignType and
                        // persisted flag below are still updated.
                        Toast.makeText(MainActivity.this, "登录信息已失效，需重新登录", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    tv_site_name.setText(siteObj.getSiteName());

                    MyApplication.lastSignType = result.getLastSignType();//上一次签到类型

                    MyApplication.isSiteSel = true;
                    // Persisting true is what stops onResume from forcing the picker on later
                    // visits.
                    SPUtils.put(MainActivity.this,"isSiteSel",true);
                    // Counts are refreshed for the newly switched site.
                    ack();
                }
                @Override
                public void onFailed(String msg) {
                    showFailMsg(msg);
                }
            });
        }
    }

    @OnClick(R.id.park)
    public void park(){
        startActivity(MainActivity.this, InParkActivity.class);
    }
    @OnClick(R.id.qian)
    public void qian(){
        startActivity(MainActivity.this, CarNoSearchActivity.class);
    }
    @OnClick(R.id.per)
    public void per(){
    }
    @OnClick(R.id.set_sys)
    public void setSys(){
        startActivity(MainActivity.this, PersonActivity.class);
    }

    private void ack(){
        if (netTip()) {
            return;
        } else {
            dataSource.ack(new DataSource.GetDataCallback<NumObj>() {
                @Override
                public void onSuccess(NumObj result) {
                    L.i("suc----result:"+result);
                    if(result!=null){
                        // Shown as remaining over total, so 12 free of 40 displays "12/40"; a null
                        // result shows "0/0".
                        tv_site_num.setText(""+ result.getRemainSpaceCount()+"/"+result.getAllSpaceCount());
                    }else{
                        tv_site_num.setText("0/0");
                    }
                }

                @Override
                public void onFailed(String msg) {
                    showFailMsg(msg);
                }
            });
        }
    }


}
