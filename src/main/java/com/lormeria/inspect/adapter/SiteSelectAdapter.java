/*
 * Adapter for the site picker list: each SiteObj row shows its site name and a selected or
 * unselected marker image, chosen by isSel().
 */
package com.lormeria.inspect.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormeria.inspect.R;
import com.lormeria.inspect.data.entity.SiteObj;

import java.util.ArrayList;

public class SiteSelectAdapter extends BaseQuickAdapter<SiteObj, BaseViewHolder> {

    private Context context;

    public SiteSelectAdapter(Context context, int layoutResId, ArrayList<SiteObj> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteObj item) {

        TextView item_tv_site_name = helper.getView(R.id.item_tv_site_name);
        LinearLayout linear_site_bg = helper.getView(R.id.linear_site_bg);
        ImageView img_site = helper.getView(R.id.img_site);

        // The item must be non-null, because getSiteName() is called without a check; the marker
        // is set in both branches, so a recycled row never keeps the old selection.
        item_tv_site_name.setText(item.getSiteName());
        if (item.isSel()) {
            img_site.setBackgroundResource(R.mipmap.login_pw_sel);
        } else {
            img_site.setBackgroundResource(R.mipmap.login_pw_no);
        }
    }

}
