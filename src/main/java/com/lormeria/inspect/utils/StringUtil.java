package com.lormeria.inspect.utils;

public class StringUtil {

    /**
     * null becomes "", any other text is returned as it is.
     */
    public static String noEmptyToString(String s) {
        return s == null ? "" : s;
    }
}
