/*
 * Final step of submitting a SubnewworkerRequest. The screen shows the name, phone and ID number
 * from the request passed in the Intent, together with today's date, and takes a hand-drawn
 * signature that is saved as a PNG and uploaded. The upload's returned string becomes the
 * request's signurl, and only then is the request submitted with the current city and district.
 * The returned UserInfo is kept in memory and in storage, PayActivity opens, and each call is
 * disposed at ON_DESTROY.
 */
package com.altalia.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.contractor.R;
import com.altalia.contractor.custom_view.LinePathView;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.UserInfo;
import com.altalia.contractor.entity.request.SubnewworkerRequest;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.FileUtils;
import com.altalia.contractor.public_store.LogUtils;
import com.altalia.contractor.public_store.SpUtils;
import com.altalia.contractor.public_store.TimeUtil;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.retrofit.UnionServices;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignatureSureActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.idcard)
    TextView idcard;
    @BindView(R.id.linepath)
    LinePathView linepath;

    private SubnewworkerRequest request;

    private UnionServices services;


    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("签名确认");
        // The Intent must carry the request under this key; the lines below read it with no null
        // check.
        request = (SubnewworkerRequest) getIntent().getSerializableExtra("SubnewworkerRequest");
        services = RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress);
        name.setText(request.getWname());
        // The date shown is the device's current day, not a value taken from the request.
        time.setText(TimeUtil.getCurrentDayStr("yyyy-MM-dd"));
        phone.setText(request.getTelno());
        idcard.setText(request.getSfzid());
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_signature_sure;
    }

    @OnClick({R.id.clear, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Clearing the drawing lets the user sign again before confirming.
                linepath.clear();
                break;
            case R.id.sure:
                // Confirming is refused until the signature view reports a touch.
                if (!linepath.getTouched()) {
                    showSnackBar("请输入签名");
                    return;
                }
                try {
                    // Files are named by a 14-digit timestamp to the second, so two saves in the
                    // same second would share one name.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    String pathFile = FileUtils.getCompressFilePath(this) + "/"
                            + sdf.format(new Date()) + ".png";
                    // The signature is written to disk before the upload reads the file back.
                    linepath.save(pathFile);
                    uploadImage(pathFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    private void uploadImage(String pathFile) {
        File file = new File(pathFile);
        // The file is sent as the multipart part named file, under the saved file's name; the
        // response's data string is stored as the signature url.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        services.uploadImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<String>>(this) {
                    @Override
                    public void success(BaseResponse<String> stringBaseResponse) {
                        // signurl must be set before the submit, so the submit is chained inside
                        // this success callback.
                        request.setSignurl(stringBaseResponse.getData());
                        subnewworkerfromapp();
                    }
                });
    }

    private void subnewworkerfromapp() {
        // This log shows the request before city and district are added.
        LogUtils.e("TAG",request.toString());
        // City and district come from the shared ConstDefine values at the moment of submit.
        request.setCity(ConstDefine.city);
        request.setDisc(ConstDefine.district);
        services.subnewworkerfromapp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<UserInfo>>(this) {
                    @Override
                    public void success(BaseResponse<UserInfo> userInfoBaseResponse) {
                        // The same returned user is stored in ConstDefine and persisted through
                        // SpUtils. This screen then finishes, so back skips it.
                        ConstDefine.userInfo = userInfoBaseResponse.getData();
                        SpUtils.putUserInfo(SignatureSureActivity.this, userInfoBaseResponse.getData());
                        Intent intent = new Intent(SignatureSureActivity.this, PayActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

}
