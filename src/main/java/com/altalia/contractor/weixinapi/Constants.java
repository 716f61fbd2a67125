/*
 * Holds the merchant API key and app ID as mutable static strings.
 */
package com.altalia.contractor.weixinapi;

public class Constants {

    // 商户API密钥
    public static String API_KEY;
    // 微信开放平台审核通过的应用APPID
    public static String APP_ID ;

}
