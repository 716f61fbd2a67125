/*
 * Shows the on-site rescue application form. On start it asks the server which documents this
 * rescue type needs and shows them through RescuestyleAdapter. The adapter and the submit handler
 * share one list, and on submit each item's image URL is read back from it. Submitting stops at
 * the first required item with no image; otherwise it sends every item as a JSON document list,
 * with the phone number and wid from ConstDefine.userInfo. Both server calls run on the io
 * scheduler and deliver on the main thread, and a successful submit closes the screen after a
 * short pause.
 */
package com.altalia.contractor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altalia.contractor.R;
import com.altalia.contractor.adapter.RescuestyleAdapter;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.Doclist;
import com.altalia.contractor.entity.Rescuestyle;
import com.altalia.contractor.entity.request.DataXcjzRequest;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.retrofit.UnionServices;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DataEditeXcjzActivity extends BaseActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.unit)
    EditText unit;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.income)
    EditText income;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Built once in bindViewAndEvent around the list field below, so later changes to that list
     * are shown after notifyDataSetChanged.
     */
    private RescuestyleAdapter adapter;
    private UnionServices services;

    /**
     * Never reassigned: the fetch callback clears and refills this same instance, which is the one
     * passed to the adapter.
     */
    private List<Rescuestyle> list = new ArrayList<>();
    /**
     * Rebuilt from scratch on each submit tap and only used to build the request JSON.
     */
    private List<Doclist> doclist = new ArrayList<>();

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_data_edite_xcjz;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("现场救助资料填写");
        // Must be created before queryrescuelistforapp runs, because both server calls go through
        // this one service instance.
        services = RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RescuestyleAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Called after the adapter is attached, so the success callback can notify it straight
        // away.
        queryrescuelistforapp();
    }

    @OnClick(R.id.submit)
    public void onClick() {
        // Cleared first so that tapping submit again, after a missing-image message, does not
        // append the same documents a second time.
        doclist.clear();
        for (Rescuestyle rescuestyle : list) {
            // Only items whose ismust is "1" must carry an image. The first one without an image
            // aborts the whole submit with a message naming its dockind. Optional items are still
            // added with whatever URL they have, empty included.
            if (rescuestyle.getIsmust().equals("1")) {
                if (TextUtils.isEmpty(rescuestyle.getImageUrl())) {
                    showSnackBar("请上传" + rescuestyle.getDockind());
                    return;
                }
            }
            Doclist d = new Doclist();
            d.setDocstyle(rescuestyle.getDockind());
            d.setDocurl(rescuestyle.getImageUrl());
            doclist.add(d);
        }
        DataXcjzRequest dataXcjzRequest = new DataXcjzRequest();
        dataXcjzRequest.setApplytelno(ConstDefine.userInfo.getTelno());
        dataXcjzRequest.setWid(ConstDefine.userInfo.getWid());
        dataXcjzRequest.setRescuestyle("1");//1：现场救助 5：意外事故
        Gson gson = new Gson();
        // The document list goes to the server as one JSON string field, not as a nested object.
        dataXcjzRequest.setDoclist(gson.toJson(doclist));
        subapplywithdocbywidforapp(dataXcjzRequest);
    }

    /**
     * 获取救助所需的资料列表接口(现场救助)
     */
    private void queryrescuelistforapp() {
        // The argument 1 asks for the on-site rescue document set and matches the rescue style
        // sent on submit. AutoDispose disposes the call at ON_DESTROY, so a late reply does not
        // touch a destroyed screen.
        services.queryrescuelistforapp(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<List<Rescuestyle>>>(this) {
                    @Override
                    public void success(BaseResponse<List<Rescuestyle>> o) {
                        // A null payload leaves the list and the adapter as they were.
                        if (o.getData() != null) {
                            list.clear();
                            list.addAll(o.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 申请接口（带资料）
     */
    private void subapplywithdocbywidforapp(DataXcjzRequest dataXcjzRequest) {
        services.subapplywithdocbywidforapp(dataXcjzRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(this) {
                               @Override
                               public void success(BaseResponse baseResponse) {
                                   showSnackBar("提交成功");
                                   // Finishing 1500 ms later gives the success snackbar time to
                                   // show. The no-argument Handler uses the current thread's
                                   // looper, which is the main thread here because of observeOn.
                                   new Handler().postDelayed(new Runnable() {
                                       @Override
                                       public void run() {
                                           finish();
                                       }
                                   }, 1500);
                               }
                           }
                );
    }
}
