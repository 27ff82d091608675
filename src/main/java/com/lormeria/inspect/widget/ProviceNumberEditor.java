/*
 * Builds a tappable plate keyboard out of TextViews arranged in rows, and rebuilds the rows only
 * when the mode changes: province keys while the plate is empty, digit and letter keys after that.
 * carNo is the source of truth; onClick changes it, mirrors it into the bound EditText and posts
 * it on EventBus. setCarNoEdit binds the field and continues from the plate given.
 */
package com.lormeria.inspect.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormeria.inspect.constant.AppConstant;
import com.lormeria.inspect.eventbus.MessageEventString;

import org.greenrobot.eventbus.EventBus;

/**
 * 车牌键盘：车牌为空时显示省份简称，之后显示字母和数字。车牌每次变化发 EVENT_1，点完成发 EVENT_2。
 */
public class ProviceNumberEditor extends LinearLayout implements View.OnClickListener {
    private static final String[] PROVINCES = {"京津沪渝冀豫云辽", "黑湘皖鲁新苏浙赣", "鄂桂甘晋蒙陕吉闽", "贵粤青藏川宁琼"};
    private static final String[] LETTERS = {"1234567890", "QWERTYUP", "ASDFGHJKL", "ZXCVBNM"};
    private static final String DEL = "删除";
    private static final String DONE = "完成";
    private static final int MAX_LENGTH = 8;// 新能源车牌 8 位

    private EditText editText;
    private String carNo = "";
    private String[] shownRows;

    public ProviceNumberEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D2D5DB"));
        showKeys();
    }

    /**
     * 键盘写入 editText，从已输入的 carNo 继续。
     */
    public void setCarNoEdit(EditText editText, String carNo) {
        this.editText = editText;
        this.carNo = carNo == null ? "" : carNo;
        showKeys();
    }

    private void showKeys() {
        String[] rows = carNo.length() == 0 ? PROVINCES : LETTERS;
        // Compares references to the two constant arrays. When the wanted set is already on screen
        // nothing is rebuilt, so typing a second letter does not recreate the keys.
        if (rows == shownRows) {
            return;
        }
        shownRows = rows;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Margins of 3 dp and rows of 46 dp, both scaled to pixels by the screen density.
        int margin = (int) (3 * density);
        for (int r = 0; r < rows.length; r++) {
            LinearLayout row = new LinearLayout(getContext());
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (46 * density)));
            for (int i = 0; i < rows[r].length(); i++) {
                addKey(row, rows[r].substring(i, i + 1), 1f, margin);
            }
            // Delete and done join the last row with weight 1.5 each, so they are wider than the
            // single-character keys of weight 1.
            if (r == rows.length - 1) {
                addKey(row, DEL, 1.5f, margin);
                addKey(row, DONE, 1.5f, margin);
            }
        }
    }

    private void addKey(LinearLayout row, String text, float weight, int margin) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        // Label length separates the two-character keys from the single ones, which get larger
        // text.
        key.setTextSize(text.length() > 1 ? 15 : 18);
        key.setTextColor(Color.BLACK);
        key.setBackgroundColor(Color.WHITE);
        key.setOnClickListener(this);
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, weight);
        lp.setMargins(margin, margin, margin, margin);
        row.addView(key, lp);
    }

    @Override
    public void onClick(View v) {
        // Keys are identified by their label text, so only the labels DEL and DONE act as
        // commands.
        String key = ((TextView) v).getText().toString();
        if (key.equals(DONE)) {
            // Done posts the current plate without changing it or the keys.
            EventBus.getDefault().post(new MessageEventString(AppConstant.EVENT_2, carNo, null));
            return;
        }
        if (key.equals(DEL)) {
            // Delete on an empty plate does nothing and posts no event.
            if (carNo.length() == 0) {
                return;
            }
            carNo = carNo.substring(0, carNo.length() - 1);
        } else {
            // Once the plate holds MAX_LENGTH characters, further keys are ignored; e.g. a ninth
            // character after 8 is dropped.
            if (carNo.length() >= MAX_LENGTH) {
                return;
            }
            carNo = carNo + key;
        }
        if (editText != null) {
            editText.setText(carNo);
            // Keeps the cursor at the end of the plate.
            editText.setSelection(carNo.length());
        }
        // Deleting the last character empties carNo, which brings back the province keys; the
        // first character switches to letters.
        showKeys();
        EventBus.getDefault().post(new MessageEventString(AppConstant.EVENT_1, carNo, null));
    }
}
