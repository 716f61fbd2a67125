/*
 * Shows the logged-in user's promotion summary and lets them bind a code. On startup it displays
 * the name from ConstDefine.userInfo and sends two independent requests keyed by the user id: one
 * fills the order total and decides whether the bind button is shown, the other fills three amount
 * fields, the last being the sum of the first two. The button opens a dialog whose entered code is
 * posted as bidtelno; after a successful bind the info request runs again so the button state and
 * order total follow the server.
 */
package com.altalia.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.altalia.contractor.R;
import com.altalia.contractor.custom_view.RoundImageView;
import com.altalia.contractor.dialog.BindDialog;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.GsonHelper;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 推广中心
 */
public class ExtensionCenterActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.avator)
    RoundImageView avator;
    @BindView(R.id.order_total)
    TextView orderTotal;
    @BindView(R.id.person_total)
    TextView personTotal;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.bind)
    ImageView bind;
    /**
     * Created in bindViewAndEvent before either query runs; every request method depends on it.
     */
    private ContractorServices services;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_extension_center;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("推广中心");
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        name.setText(ConstDefine.userInfo.getWname());
        // The two queries are independent and their callbacks write different views, so the order
        // in which replies arrive does not matter.
        queryhminfo();
        queryhmtotalprizebyuid();
    }

    @OnClick({R.id.person, R.id.order, R.id.rule, R.id.bind})
    public void onClick(View view) {
        // One Intent serves the three navigation cases; the bind case does not use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.person:
                intent.setClass(this, ExtensionCenterPersonActivity.class);
                startActivity(intent);
                break;
            case R.id.order:
                intent.setClass(this, ExtensionCenterOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.rule:
                intent.setClass(this, ExtensionCenterRuleActivity.class);
                startActivity(intent);
                break;
            case R.id.bind:
                // A new dialog is built on each tap; its onSure callback hands the entered code to
                // subtelnobidrelation.
                BindDialog bindDialog = new BindDialog(this);
                bindDialog.setmOnItemClickListener(new BindDialog.OnItemClickListener() {
                    @Override
                    public void onSure(String code) {
                        subtelnobidrelation(code);
                    }
                });
                bindDialog.show();
                break;
        }
    }

    /**
     * 查询个人累计金额
     */
    private void queryhmtotalprizebyuid() {
        JsonObject jsonObject = new JsonObject();
        // userid is the only field sent; the reply is read by key from a JsonObject rather than
        // mapped to a type.
        jsonObject.addProperty("userid", ConstDefine.userInfo.getId());
        services.queryhmtotalprizebyuid(jsonObject)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<JsonObject>>(mContext) {
                    @Override
                    public void success(BaseResponse<JsonObject> response) {
                        if (response.getData() != null) {
                            price1.setText(ConstDefine.conversionPrice(GsonHelper.joAsDouble(response.getData(),"prize")));
                            price2.setText(ConstDefine.conversionPrice(GsonHelper.joAsDouble(response.getData(),"bonus")));
                            // price3 is computed on the client: for example prize 10 and bonus 5
                            // are added to 15 before conversionPrice formats it.
                            price3.setText(ConstDefine.conversionPrice(GsonHelper.joAsDouble(response.getData(),"prize")+ GsonHelper.joAsDouble(response.getData(),"bonus")));
                        }
                    }
                });
    }

    /**
     * 查询推广人详情
     */
    private void queryhminfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", ConstDefine.userInfo.getId());
        services.queryhminfo(jsonObject)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(mContext) {
                    @Override
                    public void success(BaseResponse<JsonObject> response) {
                        if (response.getData() != null) {
                            // The button is shown only when both hasbided and hasreference read as
                            // 0; any other value in either hides it.
                            if (GsonHelper.joAsInt(response.getData(),"hasbided")==0&&GsonHelper.joAsInt(response.getData(),"hasreference")==0){
                            bind.setVisibility(View.VISIBLE);
                            }else {
                                bind.setVisibility(View.GONE);
                            }
                            // For prizecount 3 the text is "3单 ¥" followed by prizesum passed
                            // through conversionPrice.
                            orderTotal.setText(GsonHelper.joAsInt(response.getData(),"prizecount")+"单 ¥"+ConstDefine.conversionPrice(GsonHelper.joAsDouble(response.getData(),"prizesum")));
                        }
                    }
                });
    }

    /**
     * 绑定
     */
    private void subtelnobidrelation(String code) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", ConstDefine.userInfo.getId());
        // The code from the dialog is sent as bidtelno next to the user's id.
        jsonObject.addProperty("bidtelno", code);
        services.subtelnobidrelation(jsonObject)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(mContext) {
                    @Override
                    public void success(BaseResponse<JsonObject> response) {
                        // Success is reported only when data is non-null; queryhminfo then re-runs
                        // so the bind button hides once the server reports the relation.
                        if (response.getData() != null) {
                           showSnackBar("绑定成功");
                            queryhminfo();
                        }
                    }
                });
    }
}
