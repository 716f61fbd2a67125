/*
 * Launches a WeChat app payment: pay copies server-prepared order fields from a WxPayReq into a
 * PayReq, registers the app ID and sends it through the SDK. A static listener holds the callback
 * for the result.
 */
package com.altalia.contractor.weixinapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altalia.contractor.entity.request.WxPayReq;

import java.util.Random;

/**
 * 微信支付
 */
public class WxPay {
    private Context context;
    private IWXAPI api;

    PayReq req;

    public WxPay(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a fresh IWXAPI and PayReq from the order's own app ID and overwrites req;
     * the sign is passed through as given.
     */
    public void pay(WxPayReq wxPayReq) {
        String appID = wxPayReq.getAppid();

        api = WXAPIFactory.createWXAPI(context, appID);
        req = new PayReq();
        req.appId = appID;

        req.partnerId = wxPayReq.getPartnerid();
        req.prepayId = wxPayReq.getPrepayid();
        req.packageValue = wxPayReq.getPackageX();
        req.nonceStr = wxPayReq.getNoncestr();

        req.timeStamp = wxPayReq.getTimestamp();
        req.sign = wxPayReq.getSign();
        api.registerApp(appID);
        api.sendReq(req);
    }

    private String genNonceStr() {
        Random random = new Random();
        // nextInt(10000) yields 0 to 9999, and its decimal text is digested.
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    private long genTimeStamp() {
        // Converts milliseconds to whole seconds, e.g. 1500 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Joins req's fields in alphabetical key order, then upper-cases the digest; req is null until
     * pay has run.
     */
    private String genAppSign() {
        StringBuilder sb = new StringBuilder();
        sb.append("appid=" + req.appId);
        sb.append("&noncestr=" + req.nonceStr);
        sb.append("&package=" + req.packageValue);
        sb.append("&partnerid=" + req.partnerId);
        sb.append("&prepayid=" + req.prepayId);
        sb.append("&timestamp=" + req.timeStamp);
        sb.append("&key=YOUR_API_KEY");

        return MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
    }

    /**
     * One listener is shared by every WxPay, so the setter replaces it for all.
     */
    public static OnPayResultListener onPayResultListener;

    public interface OnPayResultListener{

        void onSuccess();
        void onError();
    }
    public  void setOnPayResultListener(OnPayResultListener onPayResultListener){

        WxPay.onPayResultListener = onPayResultListener;
    }
}
