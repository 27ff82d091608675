/*
 * Holds the context in a static field, so init must run before any show call; both show methods
 * post a short toast on it.
 */
package com.lormeria.inspect.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context given to init.
 */
public class ToastUtil {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
