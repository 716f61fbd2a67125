/*
 * Reads the withdrawable balance from the totalPrice extra, shows it and validates a withdrawal
 * before sending it. The chosen destination is stored in card by the popup's callback, and the
 * amount is read from the text field on submit. withdraw checks, in order, that a card was chosen,
 * that the amount is positive and that it does not exceed the balance, stopping at the first
 * failure. The request is a JSON object with the user's wid as uid, the amount and the card id. On
 * success the screen closes after 1.5 s.
 */
package com.altalia.contractor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.altalia.contractor.R;
import com.altalia.contractor.adapter.TixianTypeAdapter;
import com.altalia.contractor.dialog.TixianTypePopWindow;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.BrankBean;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.NumUtil;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.google.gson.JsonObject;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Withdraws from the wallet (extra totalPrice, the balance the wallet showed) to the WeChat wallet
 * or a bound bank card, no more than that balance.
 */
public class TixianActivity extends BaseActivity implements View.OnClickListener {
    private TextView type;
    private EditText price;
    /**
     * Null until the user picks an entry in the popup; withdraw refuses to send while it is null.
     */
    private BrankBean card;
    /**
     * Parsed once from the extra; it is the upper bound for any withdrawal.
     */
    private double totalPrice;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_tixian;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("提现");
        // The balance arrives as a string extra and is parsed with NumUtil.getDouble.
        totalPrice = NumUtil.getDouble(getIntent().getStringExtra("totalPrice"));
        ((TextView) findViewById(R.id.avail_money)).setText(ConstDefine.conversionPrice(totalPrice));
        type = findViewById(R.id.name);
        price = findViewById(R.id.price);
        type.setOnClickListener(this);
        findViewById(R.id.all).setOnClickListener(this);
        findViewById(R.id.sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.name:
                // A new popup is built on each tap; its callback stores the selection and shows
                // the card's name.
                TixianTypePopWindow window = new TixianTypePopWindow(this);
                window.setOnSureListener(new TixianTypePopWindow.OnSureListener() {
                    @Override
                    public void onItemClick(BrankBean bean) {
                        card = bean;
                        type.setText(TixianTypeAdapter.cardName(bean));
                    }
                });
                window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.all:
                // Fills the field with the formatted balance; withdraw parses this text again on
                // submit.
                price.setText(ConstDefine.conversionPrice(totalPrice));
                break;
            case R.id.sure:
                withdraw();
                break;
            default:
                break;
        }
    }

    private void withdraw() {
        if (card == null) {
            showSnackBar("请选择提现方式");
            return;
        }
        // An empty field, 0 or a negative amount such as -5 is rejected with the same message
        // below.
        double money = NumUtil.getDouble(price.getText().toString());
        if (TextUtils.isEmpty(price.getText()) || money <= 0) {
            showSnackBar("请输入提现金额");
            return;
        }
        // The comparison is between doubles: with a balance of 100.0, 100 passes and 100.01 is
        // rejected.
        if (money > totalPrice) {
            showSnackBar("提现金额不能大于可提现金额");
            return;
        }
        JsonObject params = new JsonObject();
        // uid carries the user's wid; money is sent as the parsed number, not the text.
        params.addProperty("uid", ConstDefine.userInfo.getWid());
        params.addProperty("money", money);
        params.addProperty("card_id", card.getId());
        RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress).newwithdrawdepositapply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(this) {
                    @Override
                    public void success(BaseResponse response) {
                        showSnackBar("提现申请已提交");
                        // The delay keeps the confirmation visible before the screen closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }
                });
    }
}
