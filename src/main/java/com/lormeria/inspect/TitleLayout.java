/*
 * Custom title bar that inflates the header_title layout into itself, sets placeholder title text,
 * and finishes the hosting activity when the back area or the back icon is tapped.
 */
package com.lormeria.inspect;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleLayout extends LinearLayout implements View.OnClickListener {

    private LinearLayout back_linear;
    private ImageView header_title_back;// 返回按钮
    private TextView header_title_tv;// 标题

    public TitleLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the header's children directly to this layout,
        // so the findViewById calls below resolve inside it.
        LayoutInflater.from(context).inflate(R.layout.header_title, this);

        back_linear = (LinearLayout) findViewById(R.id.back_linear);
        back_linear.setOnClickListener(this);

        header_title_back = (ImageView) findViewById(R.id.header_title_back);
        header_title_back.setOnClickListener(this);

        header_title_tv = (TextView) findViewById(R.id.header_title_tv);
        header_title_tv.setOnClickListener(this);

        header_title_tv = (TextView) findViewById(R.id.header_title_tv);
        header_title_tv.setText("title");


    }

    /**
     * The cast to Activity requires that this view was created with an Activity context; any other
     * context makes the cast throw ClassCastException.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_linear:
            case R.id.header_title_back:
                ((Activity) getContext()).finish();
                break;
            // Taps on the title text reach this listener too, but fall through here and do
            // nothing.
            default:
                break;
        }
    }
}
