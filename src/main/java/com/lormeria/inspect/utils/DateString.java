package com.lormeria.inspect.utils;

public class DateString {

    /**
     * A span in milliseconds as "HH时mm分ss秒", e.g. 5415000 -> "01时30分15秒".
     */
    public static String timeHmsConvertHHmmssToString(long millis) {
        return TimeUtil.timeHmsConvertHHmmssToString(millis);
    }
}
