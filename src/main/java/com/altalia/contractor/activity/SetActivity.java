/*
 * Settings screen whose rows open the privacy, terms and about pages in WebviewActivity, log out,
 * or cancel the account. Logging out and cancelling both clear the shared ConstDefine.userInfo and
 * the stored user. Cancelling needs a logged-in user and a confirmation in a dialog. It then calls
 * the server with the user's wid and, on success, asks the application to exit.
 */
package com.altalia.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import butterknife.OnClick;

import com.altalia.contractor.R;
import com.altalia.contractor.dialog.PromptDialog;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.NumUtil;
import com.altalia.contractor.public_store.SpUtils;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.altalia.contractor.system.MyApplication;
import com.altalia.contractor.system.WebviewActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SetActivity extends BaseActivity {
    private ContractorServices services;

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("设置");
        // The service is created here because disabledbyuseridforapp uses this field and can run
        // only after this setup.
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_set;
    }

    @OnClick({R.id.exit, R.id.personal, R.id.aq, R.id.phone, R.id.wq, R.id.privacy_agreement, R.id.terms_service, R.id.about, R.id.cancellation})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.privacy_agreement:
                // Web rows share the one Intent built at the top of onClick; each sets
                // WebviewActivity as the target with a url extra and a title extra.
                intent.setClass(this, WebviewActivity.class);
                intent.putExtra("url", ConstDefine.privacy_agreement);
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
                break;
            case R.id.terms_service:
                intent.setClass(this, WebviewActivity.class);
                intent.putExtra("url", ConstDefine.terms_service);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.about:
                intent.setClass(this, WebviewActivity.class);
                intent.putExtra("url", "http://www.company.example/portal/page/contact");
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            case R.id.cancellation:
                // A null userInfo means no one is logged in, so the login screen opens instead of
                // the dialog.
                if (ConstDefine.userInfo != null) {
                    PromptDialog promptDialog = new PromptDialog(this);
                    promptDialog.setTitleText("温馨提示");
                    promptDialog.setContent("注销账号对应手机号将不可再使用，是否确定注销？");
                    promptDialog.setmOnItemClickListener(new PromptDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            // The server call starts only from the dialog's sure callback.
                            disabledbyuseridforapp();
                        }
                    });
                    promptDialog.show();
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.exit:
                // Logging out removes the stored UserInfo entry and the in-memory copy, then
                // closes this screen without a server call.
                SpUtils.remove(this, "UserInfo");
                ConstDefine.userInfo = null;
                finish();
                break;
        }
    }

    private void disabledbyuseridforapp() {
        // Reads userInfo without a null check; it was non-null when the dialog opened. The wid
        // goes through NumUtil.getInt before it is sent.
        services.disabledbyuseridforapp(NumUtil.getInt(ConstDefine.userInfo.getWid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(this) {
                    @Override
                    public void success(BaseResponse baseResponse) {
                        // Clears the user in memory and in storage before the application exits.
                        ConstDefine.userInfo = null;
                        SpUtils.putUserInfo(SetActivity.this,null);
                        MyApplication.getInstance().exit();
                    }
                });
    }
}
