/*
 * Wraps the two permission steps: checking whether one permission is granted and asking the user
 * for several.
 */
package com.lormeria.inspect.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lormeria.inspect.constant.AppConstant;

public class PermissionUtils {

    /**
     * Whether the permission is granted.
     */
    public static boolean getCheckPerssion(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the user for the permissions, with request code AppConstant.REQ_PERM_CAMERA.
     */
    public static void addPermissions(Activity activity, String[] permissions) {
        // The answer reaches the activity's onRequestPermissionsResult with this one code,
        // whichever permissions were asked.
        ActivityCompat.requestPermissions(activity, permissions, AppConstant.REQ_PERM_CAMERA);
    }
}
