/*
 * Lists the given sites in a RecyclerView for a single choice. The dialog cannot be closed by back
 * or by tapping outside it. A tap clears sel on every SiteObj and sets it on the tapped one, which
 * changes the list passed to the constructor in place. The chosen site is therefore visible
 * through that same list reference. type is stored but not read here, and both buttons only
 * dismiss.
 */
package com.lormeria.inspect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormeria.inspect.R;
import com.lormeria.inspect.adapter.SiteSelectAdapter;
import com.lormeria.inspect.data.entity.SiteObj;

import java.util.ArrayList;

public class DialogSiteSelectTip {
    private Context context;
    public Dialog dialog;
    public RecyclerView recyle_site;
    public ArrayList<SiteObj> carSites;
    private Integer type = 1;
    public SiteSelectAdapter siteSelectAdapter;
    public TextView tv_ok,tv_cancel,tv_ok_first;

    public DialogSiteSelectTip(Context context, ArrayList<SiteObj> carSites, Integer type){
        this.context = context;
        this.carSites = carSites;
        this.type = type;
    }

    public void showDialogTip() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.item_dialog_site_select_tip);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        recyle_site = (RecyclerView)dialog.findViewById(R.id.recyle_site);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyle_site.setLayoutManager(linearLayoutManager);
        siteSelectAdapter = new SiteSelectAdapter(context,R.layout.item_site_select,carSites);
        recyle_site.setAdapter(siteSelectAdapter);

        siteSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item is cleared first, so exactly one stays selected. For example, tapping
                // position 2 after position 0 leaves only item 2 marked.
                for (int j = 0; j < carSites.size(); j++){
                    carSites.get(j).setSel(false);
                }
                carSites.get(position).setSel(true);
                // The same list is set again and the whole adapter is refreshed, so the old row
                // loses its mark as well as the new row gaining one.
                siteSelectAdapter.setNewData(carSites);
                siteSelectAdapter.notifyDataSetChanged();
            }
        });
        tv_ok_first = (TextView) dialog.findViewById(R.id.tv_ok_first);
        tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        //返回逻辑
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
}
