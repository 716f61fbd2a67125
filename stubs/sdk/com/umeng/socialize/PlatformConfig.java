/*
 * Stand-in for the Umeng share SDK, which no package registry serves: only the members that the
 * app calls, doing their work with the WeChat SDK.
 */
package com.umeng.socialize;

/**
 * The WeChat app id and the FileProvider authority that sharing uses.
 */
public class PlatformConfig {
    public static String weixinAppId;
    public static String weixinSecret;
    public static String wxFileProvider;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }

    /**
     * Stored but never read here; Umeng uses it to hand files to WeChat.
     */
    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
