/*
 * Shows a progress dialog with a bar and text labels for the amount done and the percentage.
 * showDialog builds the views and a Handler; after that, setMax and setProgress each send that
 * Handler a message, which rereads the bar and rewrites both labels. The Handler treats the bar's
 * values as bytes and shows them in megabytes. A message or max set before showDialog is kept in a
 * field and applied once the views exist. setProgress writes to the bar directly, so it belongs
 * after showDialog.
 */
package com.lormeria.inspect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lormeria.inspect.R;

import java.text.NumberFormat;

public class CommonProgressDialog {
    private TextView mProgressMessage;
    private TextView mProgressNumber;
    private TextView mProgressPercent;
    private ProgressBar mProgress;
    private static final String TAG = "CommonProgressDialog";
    public Dialog dialog;
    private Context context;

    public CommonProgressDialog(Context c) {
        context = c;
    }

    /**
     * Must run on a thread with a Looper, normally the UI thread, because the no-argument Handler
     * binds to the calling thread's Looper and throws without one. The formats are set first
     * because the Handler reads them on every update.
     */
    public void showDialog() {
        mProgressNumberFormat = "%1.2fM/%2.2fM";
        mProgressPercentFormat = NumberFormat.getPercentInstance();
        // Percent text is rounded to whole numbers, so a ratio of 0.456 shows as 46%.
        mProgressPercentFormat.setMaximumFractionDigits(0);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.common_progress_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        mProgress = (ProgressBar) dialog.findViewById(R.id.progress);
        mProgressNumber = (TextView) dialog.findViewById(R.id.progress_number);
        mProgressPercent = (TextView) dialog.findViewById(R.id.progress_percent);
        mProgressMessage = (TextView) dialog.findViewById(R.id.progress_message);
        // Besides back and tapping outside, houtai is the only way to close the dialog. A later
        // showDialog builds a fresh Dialog and new views.
        houtai = (TextView) dialog.findViewById(R.id.houtai);

        houtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mViewUpdateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Reads the bar itself rather than a cached value, so the labels match whatever
                // setMax and setProgress last gave it.
                int progress = mProgress.getProgress();
                int max = mProgress.getMax();
                double dprogress = progress;
                double dmax = max;

                // bytes to megabytes
                double M = 1L << 20;
                // With progress 5242880 and max 10485760, dividing by 1048576 gives 5.00M/10.00M
                // and a ratio of 0.5, which shows as 50%.
                dprogress = dprogress / M;
                dmax = dmax / M;

                if (mProgressNumberFormat != null) {
                    String format = mProgressNumberFormat;
                    mProgressNumber.setText(String.format(format, dprogress, dmax));
                } else {
                    mProgressNumber.setText("");
                }
                if (mProgressNumberFormat != null) {
                    double percent = dprogress / dmax;
                    SpannableString tmp = new SpannableString(mProgressPercentFormat.format(percent));
                    tmp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, tmp.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mProgressPercent.setText(tmp);
                } else {
                    mProgressPercent.setText("");
                }

            }
        };

        // Refreshes the labels once from the new bar, then replays values stored before the dialog
        // existed. A stored max or progress of zero or less is not replayed.
        onProgressChanged();
        if (mMessage != null) {
            setMessage(mMessage);
        }
        if (mMax > 0) {
            setMax(mMax);
        }
        if (mProgressVal > 0) {
            setProgress(mProgressVal);
        }

    }

    private String mProgressNumberFormat;
    private NumberFormat mProgressPercentFormat;
    private TextView houtai;

    private Handler mViewUpdateHandler;

    private void onProgressChanged() {
        mViewUpdateHandler.sendEmptyMessage(0);
    }

    private int mMax;

    /**
     * Before showDialog, mProgress is null, so the value is only stored for replay. Afterwards it
     * goes straight to the bar and triggers a label refresh.
     */
    public void setMax(int max) {
        if (mProgress != null) {
            mProgress.setMax(max);
            onProgressChanged();
        } else {
            mMax = max;
        }
    }

    private int mProgressVal;

    public void setProgress(int value) {
        // mHasStarted starts as true, so this branch writes to the bar; call setProgress only
        // after showDialog has created it.
        if (mHasStarted) {
            mProgress.setProgress(value);
            onProgressChanged();
        } else {
            mProgressVal = value;
        }
    }

    public void setProgressStyle(int style) {

    }

    private boolean mHasStarted = true;

    /**
     * Before showDialog the flag is dropped, not stored.
     */
    public void setIndeterminate(boolean b) {
        if (mProgress != null) {
            mProgress.setIndeterminate(b);
        }
    }

    private CharSequence mMessage;

    /**
     * Before showDialog the label is null, so the message is kept and showDialog applies it.
     */
    public void setMessage(CharSequence message) {
        if (mProgressMessage != null) {
            mProgressMessage.setText(message);
        } else {
            mMessage = message;
        }
    }

}
