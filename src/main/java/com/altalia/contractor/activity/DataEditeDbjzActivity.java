/*
 * Loads the document types for rescue style 3 into a list and, on submit, sends the request and
 * then its documents as two chained calls. The same list instance feeds the adapter and is read
 * again at submit time, so it is cleared and refilled in place rather than replaced. Submission
 * stops before any network call if a required entry has no image. The documents are only sent once
 * the first call returns the new applyid. After that, a success message shows and the screen
 * closes 1.5 s later.
 */
package com.altalia.contractor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.contractor.R;
import com.altalia.contractor.adapter.RescuestyleAdapter;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.Doclist;
import com.altalia.contractor.entity.Rescuestyle;
import com.altalia.contractor.entity.request.DataDbqzPhotoRequest;
import com.altalia.contractor.entity.request.DataDbqzRequest;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.retrofit.UnionServices;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The documents of a serious-illness request (大病救助, rescuestyle 3) whose details the H5 form
 * sent as the extra "json": the request is sent first, then its documents under the new applyid.
 */
public class DataEditeDbjzActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created once in bindViewAndEvent against ConstDefine.HttpAdress and reused by the type
     * query, the submit and the document upload.
     */
    private UnionServices services;
    private RescuestyleAdapter adapter;
    /**
     * Shared with the adapter by reference, so it must keep the same instance; contents change
     * only through clear and addAll followed by notifyDataSetChanged.
     */
    private List<Rescuestyle> list = new ArrayList<>();

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_data_edite_dbjz;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("大病救助资料上传");
        services = RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RescuestyleAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Runs on the io scheduler, delivers on the main thread and is disposed at ON_DESTROY, so
        // a late response never touches a destroyed activity.
        services.queryrescuelistforapp(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<List<Rescuestyle>>>(this) {
                    @Override
                    public void success(BaseResponse<List<Rescuestyle>> o) {
                        // A null payload keeps what the list already held; an empty one clears it.
                        if (o.getData() != null) {
                            list.clear();
                            list.addAll(o.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick(R.id.submit)
    public void onClick(View view) {
        // Built before any request and captured by the success callback, so the documents sent are
        // those present at tap time.
        final List<Doclist> doclist = new ArrayList<>();
        for (Rescuestyle rescuestyle : list) {
            // Only entries marked "1" are mandatory; the first one without an image aborts the
            // whole submit and names its kind. Optional entries are added whatever URL they hold,
            // empty included.
            if ("1".equals(rescuestyle.getIsmust()) && TextUtils.isEmpty(rescuestyle.getImageUrl())) {
                showSnackBar("请上传" + rescuestyle.getDockind());
                return;
            }
            Doclist d = new Doclist();
            d.setDocstyle(rescuestyle.getDockind());
            d.setDocurl(rescuestyle.getImageUrl());
            doclist.add(d);
        }
        DataDbqzRequest request = new DataDbqzRequest();
        request.setApplytelno(ConstDefine.userInfo.getTelno());
        request.setWid(ConstDefine.userInfo.getWid());
        request.setRescuestyle("3");
        // The form values are passed through unchanged from the "json" extra; if the extra is
        // absent, getStringExtra yields null and that is what is sent.
        request.setValuelist(getIntent().getStringExtra("json"));
        services.subapplywithinfoforapp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<String>>(this) {
                    @Override
                    public void success(BaseResponse<String> response) {
                        // The response data is used as the applyid that ties the documents to the
                        // request just created.
                        DataDbqzPhotoRequest photos = new DataDbqzPhotoRequest();
                        photos.setApplyid(response.getData());
                        // Gson turns the whole list into a single JSON array string, one element
                        // per entry in list order.
                        photos.setDoclist(new Gson().toJson(doclist));
                        subdocbyapplyidforapp(photos);
                    }
                });
    }

    /**
     * Second step of the submit, reached only from the first call's success, so an applyid always
     * exists here.
     */
    private void subdocbyapplyidforapp(DataDbqzPhotoRequest photos) {
        services.subdocbyapplyidforapp(photos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(this) {
                    @Override
                    public void success(BaseResponse response) {
                        showSnackBar("提交成功");
                        // The 1500 ms delay keeps the success snackbar visible before finish
                        // closes the screen.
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
