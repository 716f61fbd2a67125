package com.altalia.contractor.public_store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.altalia.contractor.entity.UserInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Addresses of the server, the signed-in user and the last location fix, shared by every screen.
 */
public class ConstDefine {
    public static boolean IS_DEBUG = false;

    //接口地址
    public static String HttpAdress = "https://app.service.example:5443/";
    //H5页面地址
    public static String HttpAdressH5 = "https://app.service.example:5443/h5";
    //报名进度推送
    public static String webSocketUrl = "wss://app.service.example:5443/websocket";
    //隐私协议
    public static String privacy_agreement = "https://app.service.example:5443/h5/privacy_agreement.html";
    //用户协议
    public static String terms_service = "https://app.service.example:5443/h5/terms_service.html";

    //登录的用户，未登录为null
    public static UserInfo userInfo;

    //定位得到的城市、区县和经纬度
    public static String city = "";
    public static String district = "";
    public static double gps_lat = 0;
    public static double gps_lng = 0;

    /**
     * Formats an amount in yuan with two decimals, e.g. 1234.5 gives "1234.50".
     */
    public static String conversionPrice(double price) {
        // This formats the printed form of the double, not its binary value. DecimalFormat rounds
        // halves to even, so 2.675 gives "2.68" and 2.665 gives "2.66".
        return new DecimalFormat("0.00").format(new BigDecimal(String.valueOf(price)));
    }

    /**
     * The same for a map value; a missing or unreadable value counts as 0.
     */
    public static String conversionPrice(Object price) {
        return conversionPrice(NumUtil.getDouble(price));
    }

    public static void startCallPhone(Context context, String phone) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission granted, or startActivity
        // throws. NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Keeps the first character of a name and hides the rest, e.g. "张三丰" gives "张**".
     */
    public static String stringEncryption2(String name) {
        // null and one-character names come back as they are, so a single character is never
        // masked.
        if (name == null || name.length() < 2) {
            return name;
        }
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append("*");
        }
        return sb.toString();
    }
}
