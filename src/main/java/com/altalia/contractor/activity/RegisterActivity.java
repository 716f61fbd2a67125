/*
 * Registers a user from a phone number and a plate number. The screen shows an agreement line
 * whose two linked segments open the privacy and terms pages in WebviewActivity, and a checkbox
 * image whose selected state records consent. A register click checks both fields and the consent
 * in turn, then posts them as JSON. A success reply, or an error whose message says the user is
 * already registered, opens RegisterSuccessActivity and closes this screen.
 */
package com.altalia.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.altalia.contractor.R;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.altalia.contractor.system.WebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.car)
    EditText car;
    @BindView(R.id.check)
    ImageView check;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.agress)
    LinearLayout agress;
    private static int countdownSeconds = 60;
    private ContractorServices services;


    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        // Consent starts off, so register is refused until the agreement row has been tapped once.
        check.setSelected(false);
        initString();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    /**
     * Clicks on agress, icon_back and register all arrive here, told apart by view id; back only
     * finishes the screen.
     */
    @OnClick({R.id.agress, R.id.icon_back, R.id.register})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.agress:
                // Each tap flips the selected flag and swaps the icon to match; only the flag is
                // read by the register check.
                if (check.isSelected()) {
                    check.setSelected(false);
                    check.setImageResource(R.mipmap.icon_checkbox_normal);
                } else {
                    check.setSelected(true);
                    check.setImageResource(R.mipmap.icon_checkbox_select);
                }
                break;
            case R.id.icon_back:
                finish();
                break;

            case R.id.register:
                // Checks run in the order phone, plate, consent, and the first failure shows its
                // prompt and stops. Only empty text fails, so a value of spaces passes and is sent
                // as typed.
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    showSnackBar("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(car.getText().toString())) {
                    showSnackBar("请输入车牌号");
                    return;
                }
                if (!check.isSelected()) {
                    showSnackBar("请先阅读并同意《用户协议》、《隐私政策》");
                    return;
                }
                hireordermanregister();
                break;
        }
    }

    /**
     * Builds the agreement line from four string resources. Strings 03 and 05 become whole-string
     * links, 04 and 06 stay plain, and all four are appended in the order 03, 04, 05, 06.
     */
    private void initString() {
        String title03 = getResources().getString(R.string.privacy_ramark_03);
        String title04 = getResources().getString(R.string.privacy_ramark_04);
        String title05 = getResources().getString(R.string.privacy_ramark_05);
        String title06 = getResources().getString(R.string.privacy_ramark_06);
        SpannableString private_ss = new SpannableString(title03);
        ClickableSpan private_clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebviewActivity.class);
                intent.putExtra("url", ConstDefine.privacy_agreement);
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link styling, and then the text colour is replaced
                // with colorAccent.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));
            }
        };
        private_ss.setSpan(private_clickableSpan, 0, title03.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString agress_ss = new SpannableString(title05);
        ClickableSpan agress_clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebviewActivity.class);
                intent.putExtra("url", ConstDefine.terms_service);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));
            }
        };
        agress_ss.setSpan(agress_clickableSpan, 0, title05.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clearing first keeps a repeated call from doubling the text; append keeps each
        // SpannableString's span.
        privacy.setText("");
        privacy.append(private_ss);
        privacy.append(title04);
        privacy.append(agress_ss);
        privacy.append(title06);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sends telno and plate_number as a JSON body. The request runs on the io scheduler and the
     * reply is handled on the main thread.
     */
    private void hireordermanregister() {
        ContractorServices services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        JsonObject param = new JsonObject();
        param.addProperty("telno", phone.getText().toString());
        param.addProperty("plate_number", car.getText().toString());
        services.hireordermanregister(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<BaseResponse>(this) {
                    @Override
                    public void success(BaseResponse baseResponse) {
                        // Opening the success screen and finishing this one means back does not
                        // return to the form.
                        Intent intent = new Intent(RegisterActivity.this, RegisterSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onErr(BaseResponse dto) {
                        // Errors with any other message leave this screen open after the
                        // superclass handling.
                        super.onErr(dto);
                        // An already registered user is treated as a successful registration
                        if(dto != null && "用户已注册".equals(dto.getMsg()))
                        {
                            Intent intent = new Intent(RegisterActivity.this, RegisterSuccessActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

}
