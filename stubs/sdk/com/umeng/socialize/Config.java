/*
 * Stand-in for the Umeng share SDK, which no package registry serves: only the members that the
 * app calls, doing their work with the WeChat SDK.
 */
package com.umeng.socialize;

public class Config {
    /**
     * When set, mini-programs are shared in their preview version.
     */
    public static boolean miniPreView = false;

    public static void setMiniPreView() {
        miniPreView = true;
    }
}
