/*
 * Stand-in for a phone maker's push channel of the Umeng push SDK (not served by any registry):
 * register only records that it ran.
 */
package org.android.agoo.honor;

import android.app.Application;

public class HonorRegister {
    public static boolean registered = false;

    /**
     * Only sets the flag, unlike the Umeng channel, which registers for push.
     */
    public static void register(Application application) {
        registered = true;
    }
}
