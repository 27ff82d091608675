package com.lormeria.inspect.utils;

import android.app.Activity;
import android.view.View;

public class UtilsStyle {

    /**
     * darkBar true: light status bar icons and text, for a dark bar; false: dark ones, for a
     * white bar.
     */
    public static void setStatusBarMode(Activity activity, boolean darkBar) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkBar) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
