package com.altalia.contractor.public_store;

import android.os.SystemClock;

/**
 * Guards buttons against a second tap while the first one's request is still on its way.
 */
public class ButtonUtils {
    private static final long DIFF = 1000;
    private static long lastClickTime = 0;

    /**
     * True when the previous tap was less than a second ago.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long diff = time - lastClickTime;
        // A blocked tap leaves lastClickTime alone, so the second runs from the last accepted tap.
        // That time is shared by all buttons.
        if (lastClickTime > 0 && diff >= 0 && diff < DIFF) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
