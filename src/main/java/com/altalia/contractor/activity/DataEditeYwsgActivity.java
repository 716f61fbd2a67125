/*
 * Shows the accident application form. It collects a free-text accident description, a date picked
 * from a dialog, and the uploaded documents listed by the server for rescue style 5. Two fixed
 * Resucekey entries describe the text fields. On submit they are filled from the views, checked,
 * and sent as a JSON value list together with a JSON document list. The document list is fetched
 * into the list shared with RescuestyleAdapter, and submit reads each item's image URL back from
 * that list. Server calls deliver on the main thread and are disposed when the activity is
 * destroyed.
 */
package com.altalia.contractor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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
import com.altalia.contractor.custom_view.CustomDatePicker;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.Doclist;
import com.altalia.contractor.entity.Rescuestyle;
import com.altalia.contractor.entity.Resucekey;
import com.altalia.contractor.entity.request.DataZywwRequest;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.TimeUtil;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.retrofit.UnionServices;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataEditeYwsgActivity extends BaseActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RescuestyleAdapter adapter;
    private UnionServices services;

    private List<Rescuestyle> list = new ArrayList<>();
    /**
     * Filled on each submit with key1 then key2, in that order.
     */
    private List<Resucekey> resucekeys = new ArrayList<>();
    private List<Doclist> doclist = new ArrayList<>();

    /**
     * Created by initDate in bindViewAndEvent. submit reads them, so they must exist before the
     * first tap.
     */
    private Resucekey key1, key2;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_data_edite_ywsg;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("意外事故资料填写");
        services = RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RescuestyleAdapter(this, list);
        recyclerView.setAdapter(adapter);
        queryrescuelistforapp(); //接口
        initDate(); //初始化参数

    }

    /**
     * 初始化需填写的信息字段
     */
    private void initDate() {
        // Both keys are set as required, so with these settings submit always runs both
        // empty-field checks.
        key1 = new Resucekey();
        key1.setInfokey("accident");
        key1.setInfodisstr("意外事故");
        key1.setIsmust(1);//是否字段必填
        key1.setIsuseauditing(1);//是否字段需审核

        key2 = new Resucekey();
        key2.setInfokey("accidentdate");
        key2.setInfodisstr("事故时间");
        key2.setIsmust(1);//是否字段必填
        key2.setIsuseauditing(1);//是否字段需审核
    }

    @OnClick({R.id.date, R.id.submit})
    public void onClick(View view) {
        // Both bound views route here, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.date:
                showTimeDialog();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    public void submit() {
        // Both lists are cleared first, so repeated taps after a failed check do not add duplicate
        // entries.
        doclist.clear();
        resucekeys.clear();
        // Field checks run before the document checks, so a missing description is reported ahead
        // of any missing upload. The first failure aborts with a message.
        if (key1.getIsmust() == 1) {
            if (TextUtils.isEmpty(name.getText().toString())) {
                showSnackBar("请输入意外事故");
                return;
            }
        }
        if (key2.getIsmust() == 1) {
            if (TextUtils.isEmpty(date.getText().toString())) {
                showSnackBar("请选择事故时间");
                return;
            }
        }
        // Values are copied into the keys only after both checks pass.
        key1.setInfovalue(name.getText().toString());
        key2.setInfovalue(date.getText().toString());

        resucekeys.add(key1);
        resucekeys.add(key2);

        // Same rule as for the fields: an item whose ismust is "1" needs an image URL, and
        // optional items are sent even when their URL is empty.
        for (Rescuestyle rescuestyle : list) {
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
        DataZywwRequest dataZywwRequest = new DataZywwRequest();
        dataZywwRequest.setApplytelno(ConstDefine.userInfo.getTelno());
        dataZywwRequest.setWid(ConstDefine.userInfo.getWid());
        dataZywwRequest.setRescuestyle("5");//1：现场救助 5：意外事故
        Gson gson = new Gson();
        dataZywwRequest.setDoclist(gson.toJson(doclist));
        // The value list is serialised from the two keys, so it holds the infokey, display string,
        // flags and entered value of each, accident first.
        dataZywwRequest.setValuelist(gson.toJson(resucekeys));
        subapplywithdocandinfoforapp(dataZywwRequest); //接口方法
    }

    /**
     * 获取救助所需的资料列表接口
     */
    private void queryrescuelistforapp() {
        // Asks for the document set of style 5, the same style that submit sends.
        services.queryrescuelistforapp(5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<List<Rescuestyle>>>(this) {
                    @Override
                    public void success(BaseResponse<List<Rescuestyle>> o) {
                        // A null payload keeps the current list unchanged.
                        if (o.getData() != null) {
                            list.clear();
                            list.addAll(o.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 意外事故申请接口（带资料，带信息）
     */
    private void subapplywithdocandinfoforapp(DataZywwRequest request) {
        services.subapplywithdocandinfoforapp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(this) {
                               @Override
                               public void success(BaseResponse baseResponse) {
                                   showSnackBar("提交成功");
                                   // Delays finish by 1500 ms so the success message can be read.
                                   // The handler runs on the main thread, where this callback is
                                   // delivered.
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

    /**
     * 选择日期 - 年月日
     */
    private void showTimeDialog() {
        // The current time, in this same pattern, is the picker's upper limit. startTime is
        // derived from it through TimeUtil with -20 and the same pattern, and is the lower limit.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = formatter.format(new Date());
        String startTime = TimeUtil.getDateByYear(now, -20, "yyyy-MM-dd HH:mm");
        CustomDatePicker datePicker = new CustomDatePicker(mContext,
                new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // Only the text before the first space is kept, so a "yyyy-MM-dd HH:mm"
                        // result is shown as "yyyy-MM-dd".
                        date.setText(time.split(" ")[0]);
                    }
                }, startTime, now);
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(true);
        // The picker opens at startTime, the lower end of its range.
        datePicker.show(startTime);
    }
}
