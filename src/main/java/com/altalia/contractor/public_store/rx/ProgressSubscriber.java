/*
 * DefaultSubscriber that also shows a loading indicator while a request runs. The indicator
 * appears at subscription only when the network is up, because the parent cancels offline
 * requests. It is hidden on onError or onComplete, while onNext leaves it shown.
 */
package com.altalia.contractor.public_store.rx;

import android.app.ProgressDialog;
import android.content.Context;

import com.altalia.contractor.public_store.FNNetwork;
import com.altalia.contractor.system.HodingView;
import com.altalia.contractor.system.MyApplication;

import io.reactivex.disposables.Disposable;

public abstract class ProgressSubscriber<T> extends DefaultSubscriber<T> {
    ProgressDialog mProgress;
    private Context mContext;
    private boolean isCancelable=false;

    public ProgressSubscriber(Context context) {
        super(context);
        mContext = context;
    }

    public ProgressSubscriber(Context context, boolean isCancelable) {
        super(context);
        mContext = context;
        this.isCancelable = isCancelable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The parent runs first, so an offline request is cancelled and reported before the
        // connectivity check here skips the indicator.
        super.onSubscribe(d);
        if (FNNetwork.isConnected(MyApplication.getInstance()))
            showProgressBar("正在加载...");
    }

    @Override
    public void onError(Throwable e) {
        // Hidden before the parent shows its error snackbar.
        hideProgressBar();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        hideProgressBar();
    }

    /**
     * Each call builds a HodingView with this subscriber's context; hideProgressBar builds another
     * one without a context to hide it.
     */
    public void showProgressBar(String text) {
        HodingView.build()
                .setContext(mContext)
                .show(text);
    }

    public void hideProgressBar() {
        HodingView.build().hide();
    }
}
