package com.lormeria.inspect.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server times are text in the form "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {

    /**
     * Milliseconds given as text, e.g. "1700000000000", to "yyyy-MM-dd".
     */
    public static String timeConvertyMd(String timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(timeMillis)));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 when the text does not parse.
     */
    public static long yyyyMMddHHmmssConvertTimeMillis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            L.i("yyyyMMddHHmmssConvertTimeMillis: " + e);
            return 0;
        }
    }

    /**
     * A span in milliseconds as "HH时mm分ss秒"; hours are not folded into days.
     */
    public static String timeHmsConvertHHmmssToString(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d时%02d分%02d秒", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
