/*
 * Writes info and error messages to logcat, all under the single tag inspect.
 */
package com.lormeria.inspect.utils;

import android.util.Log;

/**
 * App log under one tag.
 */
public class L {
    private static final String TAG = "inspect";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
