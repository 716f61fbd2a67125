package com.altalia.contractor.public_store;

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
        long time = System.currentTimeMillis();
        if (lastClickTime > 0 && time - lastClickTime < DIFF) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
