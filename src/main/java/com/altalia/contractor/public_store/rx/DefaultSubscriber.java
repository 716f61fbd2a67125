/*
 * Observer base that sorts each request result into the subclass's success callback or the
 * overridable onErr hook. When the context is a BaseActivity, it also gives the user feedback
 * through a snackbar. A connectivity check at subscription can cancel the request before it
 * starts. After that, BaseResponse replies are routed by their code and status fields, and any
 * other non-null value counts as success.
 */
package com.altalia.contractor.public_store.rx;

import android.content.Context;
import android.text.TextUtils;

import com.altalia.contractor.R;
import com.altalia.contractor.dialog.SessionPromptDialog;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.public_store.FNNetwork;
import com.altalia.contractor.public_store.LogUtils;
import com.altalia.contractor.system.BaseActivity;
import com.altalia.contractor.system.MyApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DefaultSubscriber<T> implements Observer<T> {
    private Context mContext;

    public DefaultSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // When offline, the subscription is disposed at once and onErr(null) stands in for a
        // reply, so the request ends before success could be called.
        if (!FNNetwork.isConnected(MyApplication.getInstance())) {
            d.dispose();
            onErr(null);
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).showSnackBar(mContext.getString(R.string.global_tips_network_error));
            }
        }
    }

    @Override
    public void onNext(T result) {
        if (result != null) {
            if (result instanceof BaseResponse) {
                // Code -1 only opens a non-cancelable session dialog, and neither success nor
                // onErr runs for it.
                if (((BaseResponse) result).getCode()==-1) {
                    SessionPromptDialog sessionPromptDialog = new SessionPromptDialog(mContext);
                    sessionPromptDialog.setCancelAble(false);
                    sessionPromptDialog.show();
                } else if (((BaseResponse) result).getCode() == 200 || ((BaseResponse) result).getCode() == 1
                        || ((BaseResponse) result).getStatus() == 1) {
                    // Code 200, code 1 or status 1 is enough, so a reply with code 500 but status
                    // 1 still reaches success.
                    success(result);
                } else if (((BaseResponse) result).getCode() == 100) {
                    // Code 100 fails quietly: onErr runs but no snackbar is shown.
                    onErr(result);
                } else {
                    onErr(result);
                    // The server's message is shown only when it is non-empty and differs from
                    // both listed texts; for example, code 500 with message "timeout" calls onErr,
                    // then shows "timeout".
                    if (!TextUtils.isEmpty(((BaseResponse) result).getMsg()) && !((BaseResponse) result).getMsg().equals("无数据") && !((BaseResponse) result).getMsg().equals("无用户数据")) {
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).showSnackBar(((BaseResponse) result).getMsg());
                        }
                    }
                }
            } else {
                success(result);
            }
        } else {
            // A null item is treated as a failed load and gets the generic loading-error snackbar.
            onErr(result);
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).showSnackBar(mContext.getString(R.string.loading_error));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // a request that failed on the way (network, parsing) is a failure without a reply
        onErr(null);
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showSnackBar(mContext.getString(R.string.loading_error));
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void success(T result);

    /**
     * The default failure hook only logs. Result is null for the offline, onError and null-item
     * cases, so overrides must accept null.
     */
    public void onErr(T result) {
        LogUtils.e("TAG", String.valueOf(result));
    }
}
