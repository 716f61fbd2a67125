/*
 * Checks the ID card data a worker enters and hands it on to a web registration page through three
 * steps in a fixed order. onClick refuses to go on until both photo layouts have an image URL and
 * the name and number fields are filled. faceid then sends the typed name, number and address with
 * the front image URL. On success its result goes to querysfzrepeatfromapp, and only when that
 * check allows it does toRegister build the AuthenticationInfo and open WebviewActivity. Each
 * request runs on the io scheduler, reports back on the main thread and is disposed when the
 * activity is destroyed.
 */
package com.altalia.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import com.altalia.contractor.R;
import com.altalia.contractor.custom_view.PhotoSelectLayout;
import com.altalia.contractor.entity.AuthenticationInfo;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.Faceid;
import com.altalia.contractor.entity.UserInfo;
import com.altalia.contractor.entity.request.FaceidRequest;
import com.altalia.contractor.entity.request.IsRepeatRequest;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.retrofit.UnionServices;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.altalia.contractor.system.WebviewActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Checks the worker's ID card (both photos, name, number and address), makes sure the card is
 * not registered to somebody else, then goes back to the registration page with the
 * AuthenticationInfo it fills in.
 */
public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {
    private UnionServices services;
    private PhotoSelectLayout front, back;
    private EditText name, idcard, address;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_authentication;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("实名认证");
        // Created once here; faceid and querysfzrepeatfromapp both use this instance.
        services = RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress);
        front = findViewById(R.id.type1);
        back = findViewById(R.id.type2);
        name = findViewById(R.id.name);
        idcard = findViewById(R.id.idcard);
        address = findViewById(R.id.address);
        findViewById(R.id.sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The checks run in this order and stop at the first failure, so only one message shows
        // per tap. The address is sent but not required.
        if (TextUtils.isEmpty(front.getImageUrl())) {
            showSnackBar("请上传身份证正面照");
        } else if (TextUtils.isEmpty(back.getImageUrl())) {
            showSnackBar("请上传身份证反面照");
        } else if (TextUtils.isEmpty(name.getText())) {
            showSnackBar("请输入姓名");
        } else if (TextUtils.isEmpty(idcard.getText())) {
            showSnackBar("请输入身份证号");
        } else {
            faceid();
        }
    }

    private void faceid() {
        FaceidRequest request = new FaceidRequest();
        request.setName(name.getText().toString().trim());
        request.setIdNum(idcard.getText().toString().trim());
        request.setAddress(address.getText().toString().trim());
        // Only the front image URL goes into this request; the back image is used later, and only
        // in toRegister.
        request.setImageUrl(front.getImageUrl());
        services.faceid(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<Faceid>>(this) {
                    @Override
                    public void success(BaseResponse<Faceid> response) {
                        // The next request uses the number returned here, not the one typed into
                        // the field.
                        querysfzrepeatfromapp(response.getData());
                    }
                });
    }

    /**
     * A card already registered to another user is refused; an unknown card (code 100) goes on.
     */
    private void querysfzrepeatfromapp(final Faceid faceid) {
        IsRepeatRequest request = new IsRepeatRequest();
        request.setSfzid(faceid.getIdNum());
        services.querysfzrepeatfromapp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<UserInfo>>(this) {
                    @Override
                    public void success(BaseResponse<UserInfo> response) {
                        // Example: null data means no user holds this number, so registration goes
                        // on. Data whose wid equals the current user's wid is this user's own card
                        // and also goes on. Any other wid stops with a message.
                        if (response.getData() != null && !response.getData().getWid().equals(ConstDefine.userInfo.getWid())) {
                            showSnackBar("该身份证已登记");
                        } else {
                            toRegister(faceid);
                        }
                    }

                    @Override
                    public void onErr(BaseResponse<UserInfo> response) {
                        // The base error handling runs first. Only code 100 then continues to
                        // registration; any other error, or a null response, ends the flow here.
                        super.onErr(response);
                        if (response != null && response.getCode() == 100) {
                            toRegister(faceid);
                        }
                    }
                });
    }

    private void toRegister(Faceid faceid) {
        AuthenticationInfo info = new AuthenticationInfo();
        // Name, sex, nation, number, address and valid date come from the faceid result, not from
        // the text fields; only the two image URLs come from this page.
        info.setWname(faceid.getName());
        info.setGender(faceid.getSex());
        info.setNation(faceid.getNation());
        info.setSfzid(faceid.getIdNum());
        info.setAddress(faceid.getAddress());
        info.setFrontsfzurl(front.getImageUrl());
        info.setBacksfzurl(back.getImageUrl());
        info.setSfzenddate(faceid.getValidDate());
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/workerregister");
        intent.putExtra("title", "职工入会");
        intent.putExtra("AuthenticationInfo", info);
        intent.putExtra("UserInfo", ConstDefine.userInfo);
        startActivity(intent);
        // finish removes this page, so going back from the web page does not return here.
        finish();
    }
}
