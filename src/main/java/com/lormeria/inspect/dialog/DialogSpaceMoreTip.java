/*
 * Lets the user toggle several parking spaces on or off in a dialog list. The constructor stores
 * one list object as both spaceMoreListFirst and spaceMoreList. Until setUpdateRcy swaps in
 * another list, toggling also changes the items reachable from spaceMoreListFirst. getSpaceSelList
 * collects the items whose sel is true, and getSpaceSelListCancel returns the constructor's list.
 * The carCode argument is not read.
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
import com.lormeria.inspect.adapter.SpaceMoreAdapter;
import com.lormeria.inspect.data.entity.Space;
import com.lormeria.inspect.utils.L;

import java.util.ArrayList;

public class DialogSpaceMoreTip {
    private Context context;

    public Dialog dialog;
    public TextView tv_ok, tv_cancel;
    private RecyclerView rcySpaceMore;
    private SpaceMoreAdapter spaceMoreAdapter;
    /**
     * Both initial lists are replaced by the constructor before any method can use them.
     */
    private ArrayList<Space> spaceMoreList = new ArrayList<>();
    private ArrayList<Space> spaceMoreListFirst = new ArrayList<>();

    public DialogSpaceMoreTip(Context context,  ArrayList<Space> spaceMoreListFirst) {
        this.context = context;
        this.spaceMoreListFirst = spaceMoreListFirst;
        // This is the same reference as spaceMoreListFirst, not a copy.
        this.spaceMoreList = spaceMoreListFirst;
    }

    public void showDialogTip(String carCode) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.item_dialog_car_space_more_tip);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        tv_ok = (TextView)dialog.findViewById(R.id.tv_ok);
        tv_cancel = (TextView)dialog.findViewById(R.id.tv_cancel);
        rcySpaceMore =(RecyclerView)dialog.findViewById(R.id.rcySpaceMore);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        spaceMoreAdapter = new SpaceMoreAdapter(context,R.layout.layout_item_space_more,spaceMoreList);
        rcySpaceMore.setLayoutManager(linearLayoutManager);
        rcySpaceMore.setAdapter(spaceMoreAdapter);

        spaceMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //泊位
                Space space = spaceMoreList.get(i);
                // i indexes spaceMoreList directly, which holds because the adapter is always
                // given that same list.
                spaceItemClick(space);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 获取选中的泊位
     */
    public ArrayList<Space> getSpaceSelList(){
        // Keeps list order; the result is empty when nothing is selected.
        ArrayList<Space> list = new ArrayList<>();
        for (int i = 0; i < spaceMoreList.size(); i++){
            if(spaceMoreList.get(i).isSel())
            list.add(spaceMoreList.get(i));
        }
        return list;
    }
    /**
     * 获取初始传入的泊位列表
     */
    public ArrayList<Space> getSpaceSelListCancel(){
        // Returns the exact reference given to the constructor.
        return spaceMoreListFirst;
    }

    /**
     * Finds the tapped space by spaceId; if several match, the last one wins. It then removes the
     * space, flips sel and puts it back at that index, so its position stays the same. For
     * example, tapping B in [A,B,C] gives index 1, then [A,C], then [A,B,C] with B toggled. If no
     * id matches, nothing changes. A null spaceId on any item throws NullPointerException.
     */
    private void spaceItemClick(Space space){
        Integer indexSel = null;
        for(int i = 0; i < spaceMoreList.size(); i ++){
                if(spaceMoreList.get(i).getSpaceId().equals(space.getSpaceId())){
                    indexSel = i;
                    L.i("indexSel:" + indexSel);
                }
        }
        if(indexSel != null){
            spaceMoreList.remove(space);
            space.setSel(!space.isSel());
            L.i("spaceMoreList.size()---" + spaceMoreList.size());
            spaceMoreList.add(indexSel,space);
            L.i("spaceMoreList.size()---" + spaceMoreList.size());
            spaceMoreAdapter.setNewData(spaceMoreList);
            spaceMoreAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Call this only after showDialogTip, since spaceMoreAdapter is created there. Only
     * spaceMoreList is swapped; spaceMoreListFirst stays as it was.
     */
    public void setUpdateRcy(ArrayList<Space> spaceMoreList_rcy){
        this.spaceMoreList = spaceMoreList_rcy;
        spaceMoreAdapter.setNewData(spaceMoreList);
        spaceMoreAdapter.notifyDataSetChanged();
    }

}
