/*
 * On a tap of sure, asks the union service for the WeChat order details of the logged-in user,
 * taking wid and telno from ConstDefine.userInfo, and hands them to WxPay. The pay result comes
 * back through the listener set on WxPay. On success a message shows and the screen closes after
 * 1.5 s; on failure only a message shows and the screen stays open. The service is created anew on
 * each tap.
 */
package com.altalia.contractor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.altalia.contractor.R;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.request.GetPayInfoRequest;
import com.altalia.contractor.entity.request.WxPayReq;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.NumUtil;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.retrofit.UnionServices;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.altalia.contractor.weixinapi.WxPay;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pays the union membership fee with WeChat after the worker registration was signed.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_pay;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("缴纳会费");
        // Sure is the only view given this listener, so onClick does not check the view id.
        findViewById(R.id.sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        GetPayInfoRequest request = new GetPayInfoRequest();
        // The request takes wid as an int, so the stored value is converted with NumUtil.getInt.
        request.setWid(NumUtil.getInt(ConstDefine.userInfo.getWid()));
        request.setTelno(ConstDefine.userInfo.getTelno());
        RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress).getOrderInfoForApp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<WxPayReq>>(this) {
                    @Override
                    public void success(BaseResponse<WxPayReq> response) {
                        WxPay wxPay = new WxPay(PayActivity.this);
                        // The listener is set before pay is called, so the result has a receiver
                        // from the start.
                        wxPay.setOnPayResultListener(new WxPay.OnPayResultListener() {
                            @Override
                            public void onSuccess() {
                                showSnackBar("支付成功");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1500);
                            }

                            @Override
                            public void onError() {
                                // The screen stays open after a failure, so another tap on sure
                                // fetches fresh order details and tries again.
                                showSnackBar("支付失败");
                            }
                        });
                        wxPay.pay(response.getData());
                    }
                });
    }
}
