/*
 * Shows a cancelable loading dialog from a fixed layout. The tip argument is not read, and each
 * call stores a new Dialog in the public dialog field.
 */
package com.lormeria.inspect.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lormeria.inspect.R;

public class DialogLoading {
    private Context context;
    public Dialog dialog;
    public DialogLoading(Context context){
        this.context = context;
    }
    public void showDialogTip(String tip){
        dialog = new Dialog(context,R.style.MyDialogLoading);
        dialog.setContentView(R.layout.item_dialog_loading);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }

}
