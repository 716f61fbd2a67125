/*
 * Hands each intent WeChat delivers to the SDK, which calls back onResp. A pay response goes to
 * the static listener in WxPay, and the screen closes whatever the response was.
 */
package com.altalia.contractor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.altalia.contractor.weixinapi.Constants;
import com.altalia.contractor.weixinapi.WxPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat starts this screen with the result of a payment; the result goes to the listener that
 * WxPay holds (errCode 0 is success) and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent that just arrived when the activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are reported, and only when a listener is set. Any errCode other than
        // ERR_OK, a user cancel included, goes to onError.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && WxPay.onPayResultListener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                WxPay.onPayResultListener.onSuccess();
            } else {
                WxPay.onPayResultListener.onError();
            }
        }
        finish();
    }
}
