/*
 * Stand-in for a phone maker's push channel of the Umeng push SDK (not served by any registry):
 * register only records that it ran.
 */
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static boolean registered = false;

    /**
     * Only sets the flag, unlike the Umeng channel, which registers for push.
     */
    public static void register(Context context, String appKey, String appSecret) {
        registered = true;
    }
}
