/*
 * Shows the plate colours in a dialog list and lets the user pick one. A tap clears every entry's
 * selected flag, marks the tapped entry and closes the dialog. The list is the caller's own
 * object, so after dismissal the caller reads the choice from the ColorObj flags.
 */
package com.lormeria.inspect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormeria.inspect.R;
import com.lormeria.inspect.adapter.CarNoColorAdapter;
import com.lormeria.inspect.data.entity.ColorObj;
import com.lormeria.inspect.utils.L;

import java.util.ArrayList;

public class DialogCarNoColorTypeTip {
    public Dialog dialog;
    private Context context;
    private RecyclerView rcyCarnoColor;

    private ArrayList<ColorObj> colorList = new ArrayList<ColorObj>();

    public CarNoColorAdapter carNoColorAdapter;

    /**
     * Keeps the caller's list reference, replacing the empty initial list. A null list would fail
     * at colorList.size() in the click handler.
     */
    public DialogCarNoColorTypeTip(Context c, ArrayList<ColorObj> colorList) {
        context = c;
        this.colorList = colorList;
    }

    public void showDialogTip() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.item_dialog_carno_color_type_tip);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        rcyCarnoColor = (RecyclerView) dialog.findViewById(R.id.rcyCarnoColor);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // The adapter is public so a caller can attach more listeners, but it exists only once
        // showDialogTip has run.
        carNoColorAdapter = new CarNoColorAdapter(context, R.layout.item_carno_color,
                colorList);
        rcyCarnoColor.setLayoutManager(linearLayoutManager);
        rcyCarnoColor.setAdapter(carNoColorAdapter);

        carNoColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                L.i("pos：" + position);
                // Clearing every flag first keeps the selection to one entry: after a tap on
                // position 2, only item 2 has sel true.
                for (int i = 0; i < colorList.size(); i++) {
                    colorList.get(i).setSel(false);
                }
                colorList.get(position).setSel(true);
                carNoColorAdapter.setNewData(colorList);
                carNoColorAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }
}
