/*
 * Builds the id once and reads it back afterwards. The constructor checks the preferences file
 * and, only when no id is stored, derives one (name-based from ANDROID_ID, or random) and saves
 * it. md5UUID then hashes that stored id.
 */
package com.lormeria.inspect.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * A stable id of this device: made once from ANDROID_ID (random when there is none) and kept in
 * the preferences.
 */
public class DeviceUuidUtils {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_uuid";
    private final String uuid;

    public DeviceUuidUtils(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always gives the same id,
            // even after the preferences are cleared.
            id = androidId != null
                    ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString()
                    : UUID.randomUUID().toString();
            // apply writes to disk asynchronously, but the value is already in memory for later
            // reads.
            prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
        }
        uuid = id;
    }

    /**
     * The MD5 of the id as 32 lower-case hex digits.
     */
    public String md5UUID() {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(uuid.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF turns the signed byte into 0 to 255, so %02x prints exactly
                // two digits; e.g. -1 becomes ff.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the unhashed id is returned instead.
            return uuid;
        }
    }
}
