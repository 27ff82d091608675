/*
 * Static helpers that read the app's version name and code from the package manager, find the
 * device's first non-loopback IPv4 address, and format a double to two decimals with half-up
 * rounding.
 */
package com.lormeria.inspect.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class AppUtils {

    public static String getVersionName(Context context) {
        try {
            // Looks up the app's own package; if it is not found, the catch returns an empty
            // string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The first IPv4 address of this device that is not a loopback one, or null if there is none.
     */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte address is IPv4; IPv6 addresses have 16 bytes and are skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // The error is logged, and the method then falls through to return null.
            L.i("getIPAddress: " + e);
        }
        return null;
    }

    /**
     * e.g. 3.5 -> "3.50", 2.005 -> "2.01".
     */
    public static String keepTwoDecimalPlaces(double value) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 2.005 rounds half
        // up to 2.01 rather than suffering binary representation error.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
