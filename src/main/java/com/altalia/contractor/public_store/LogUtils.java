package com.altalia.contractor.public_store;

import android.util.Log;

/**
 * Log output; long texts are cut into pieces that logcat keeps whole.
 */
public class LogUtils {
    private static final int MAX_LENGTH = 3000;

    public static void e(String tag, String msg) {
        if (msg == null) {
            msg = "null";
        }
        for (int i = 0; i < msg.length(); i += MAX_LENGTH) {
            Log.e(tag, msg.substring(i, Math.min(msg.length(), i + MAX_LENGTH)));
        }
        // The loop logs nothing for an empty text, so one empty line is logged instead.
        if (msg.isEmpty()) {
            Log.e(tag, msg);
        }
    }
}
