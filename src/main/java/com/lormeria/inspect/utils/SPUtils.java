/*
 * Stores and reads settings in one private preferences file. The typed put or get is chosen from
 * the runtime class of the value or default.
 */
package com.lormeria.inspect.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. Values are String, Integer or Boolean.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Anything that is not a Boolean or Integer is stored as its toString text; a Long,
            // for example, comes back as a String.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply saves asynchronously, and a failed write is not reported.
        editor.apply();
    }

    /**
     * Returns a value of the type of defaultValue: Boolean, Integer, or else String.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        // Reading a key stored with another type throws ClassCastException, so put and get must
        // use the same type for a given key.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
