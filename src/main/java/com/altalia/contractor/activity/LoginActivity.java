/*
 * Handles phone-and-SMS-code login. A tap on send asks the server for a code and starts a
 * 60-second countdown on the button; a tap on sure posts the phone and code. On login success the
 * returned user goes into the global ConstDefine.userInfo, which the other screens here read for
 * wid and telno, and into preferences through SpUtils. MainActivity then replaces this screen. The
 * timer field is shared between sendSmsCode and onDestroy so that a running countdown stops with
 * the activity.
 */
package com.altalia.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.altalia.contractor.MainActivity;
import com.altalia.contractor.R;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.UserInfo;
import com.altalia.contractor.entity.request.SmsCodeRequest;
import com.altalia.contractor.entity.request.SmsLoginRequest;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.SpUtils;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Logs in with the phone number and the SMS code sent to it; the user is stored and the main
 * screen opens. New contractors register from here.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in bindViewAndEvent and used by both the code request and the login request.
     */
    private ContractorServices services;
    private EditText phone, code;
    private TextView getCode;
    /**
     * Set only after a code was sent successfully; it stays null until then, which onDestroy
     * checks.
     */
    private CountDownTimer timer;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        phone = findViewById(R.id.phone);
        // The code field is found by the id content.
        code = findViewById(R.id.content);
        getCode = findViewById(R.id.send);
        getCode.setOnClickListener(this);
        findViewById(R.id.sure).setOnClickListener(this);
        findViewById(R.id.register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Register is started on top of this screen, which stays in the back stack.
        switch (v.getId()) {
            case R.id.send:
                sendSmsCode();
                break;
            case R.id.sure:
                login();
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    private void sendSmsCode() {
        // Only emptiness is checked; the number is trimmed below, and its format is left to the
        // server.
        if (TextUtils.isEmpty(phone.getText())) {
            showSnackBar("请输入手机号");
            return;
        }
        SmsCodeRequest request = new SmsCodeRequest();
        request.setTelno(phone.getText().toString().trim());
        services.sendSmsCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(this) {
                    @Override
                    public void success(BaseResponse response) {
                        showSnackBar("验证码已发送");
                        // The button stays disabled for the whole countdown, so no new code can be
                        // requested until onFinish.
                        getCode.setEnabled(false);
                        // 60000 ms in 1000 ms ticks; integer division drops the remainder, e.g.
                        // millisUntilFinished 42300 shows 42秒.
                        timer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                getCode.setText(millisUntilFinished / 1000 + "秒");
                            }

                            @Override
                            public void onFinish() {
                                // Restores the button and its label once the full minute has run.
                                getCode.setEnabled(true);
                                getCode.setText("获取验证码");
                            }
                        }.start();
                    }
                });
    }

    private void login() {
        if (TextUtils.isEmpty(phone.getText())) {
            showSnackBar("请输入手机号");
            return;
        }
        // Both fields must be non-empty before the request is built; the code is trimmed but not
        // checked further.
        if (TextUtils.isEmpty(code.getText())) {
            showSnackBar("请输入验证码");
            return;
        }
        SmsLoginRequest request = new SmsLoginRequest();
        request.setTelno(phone.getText().toString().trim());
        request.setCode(code.getText().toString().trim());
        services.smsLoginforhireforeman(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<UserInfo>>(this) {
                    @Override
                    public void success(BaseResponse<UserInfo> response) {
                        // Set in memory before it is persisted and before MainActivity starts, so
                        // the next screen can read it at once.
                        ConstDefine.userInfo = response.getData();
                        SpUtils.putUserInfo(LoginActivity.this, response.getData());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // finish removes login from the back stack, so back from the main screen
                        // does not return here.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise update the button of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }
}
