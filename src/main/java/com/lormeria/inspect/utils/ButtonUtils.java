/*
 * Limits click rate by time: isButtonFastClick returns true only when at least 2000 ms have passed
 * since the previous call from any caller.
 */
package com.lormeria.inspect.utils;

public class ButtonUtils {
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    private static long lastTime;

    public static boolean isButtonFastClick() {
        boolean flag = false;
        long curTime = System.currentTimeMillis();
        if ((curTime - lastTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Every call resets the timer, even one that returns false; the first call returns true
        // because lastTime starts at zero.
        lastTime = curTime;
        return flag;
    }

}
