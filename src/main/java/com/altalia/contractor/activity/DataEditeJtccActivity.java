/*
 * Shows a form for household property loss that collects an amount, a date and a list of
 * documents. On start it creates the service, attaches the adapter to the shared list, fetches the
 * document kinds for style 6 and builds the two key entries. A click on the date opens a date
 * picker. A click on submit checks the inputs, packs the keys and documents into JSON and posts
 * them. A successful post shows a message and closes the screen 1.5 s later.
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

public class DataEditeJtccActivity extends BaseActivity {

    /**
     * The adapter holds this same list object, so it is refilled in place rather than replaced,
     * and the adapter keeps seeing the current rows.
     */
    private List<Rescuestyle> list = new ArrayList<>();
    private RescuestyleAdapter adapter;
    private UnionServices services;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.date)
    TextView date;


    /**
     * Both lists are rebuilt from scratch on each submit and then serialized into the request.
     */
    private List<Resucekey> resucekeys = new ArrayList<>();
    private List<Doclist> doclist = new ArrayList<>();

    /**
     * Created in initDate; their ismust flags decide which inputs submit requires, and submit
     * fills in their infovalue.
     */
    private Resucekey key1;
    private Resucekey key2;


    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_data_edite_jtcc;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("家庭财产损失资料填写");
        // The service must exist before queryrescuelistforapp runs below; both calls use it.
        services = RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RescuestyleAdapter(this,list);
        recyclerView.setAdapter(adapter);
        // The query only starts a request here; its rows arrive later on the main thread. The keys
        // are read only in submit, so building them after this call is fine.
        queryrescuelistforapp();
        initDate();

    }

    private void initDate() {
        key1 = new Resucekey();
        key1.setInfokey("firemoney");
        key1.setInfodisstr("火灾损失金额");
        key1.setIsmust(1);
        key1.setIsuseauditing(1);

        key2 = new Resucekey();
        key2.setInfokey("firedate");
        key2.setInfodisstr("火灾时间");
        key2.setIsmust(1);
        key2.setIsuseauditing(1);
    }

    @OnClick({R.id.date, R.id.submit})
    public void onClick(View view) {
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

        // Clearing first keeps repeated submit taps, for example after a failed check, from
        // sending duplicate entries.
        doclist.clear();
        resucekeys.clear();

        // With ismust at 1, an empty amount stops submit before anything is added to the lists.
        if (key1.getIsmust() == 1) {
            if (TextUtils.isEmpty(price.getText().toString())) {
                showSnackBar("请输入火灾损失金额");
                return;
            }
        }
        if (key2.getIsmust() == 1) {
            if (TextUtils.isEmpty(date.getText().toString())) {
                showSnackBar("请选择火灾时间");
                return;
            }
        }

        // Values are copied from the views only after both checks pass, and key1 then key2 are
        // added in that order.
        key1.setInfovalue(price.getText().toString());
        key2.setInfovalue(date.getText().toString());
        resucekeys.add(key1);
        resucekeys.add(key2);


        // A required row (ismust "1") with an empty image URL aborts the whole submit. An optional
        // row is still added with whatever URL it has, even an empty one. For example, rows
        // [required with URL, optional without URL] give two Doclist entries.
        for (Rescuestyle entiy : list){
            if (entiy.getIsmust().equals("1")){
                if (TextUtils.isEmpty(entiy.getImageUrl())){
                    showSnackBar("请上传"+entiy.getDockind());
                    return;
                }
            }
            Doclist doclist1 = new Doclist();
            doclist1.setDocstyle(entiy.getDockind());
            doclist1.setDocurl(entiy.getImageUrl());
            doclist.add(doclist1);
        }

        // The style "6" sent here matches the 6 used to fetch the document kinds.
        DataZywwRequest dataZywwRequest = new DataZywwRequest();
        dataZywwRequest.setApplytelno(ConstDefine.userInfo.getTelno());
        dataZywwRequest.setWid(ConstDefine.userInfo.getWid());
        dataZywwRequest.setRescuestyle("6");
        // The server receives both lists as JSON strings inside the request, not as nested
        // objects.
        dataZywwRequest.setDoclist(new Gson().toJson(doclist));
        dataZywwRequest.setValuelist(new Gson().toJson(resucekeys));

        subapplywithdocandinfoforapp(dataZywwRequest);
    }



    /**
     * Runs the request on the io scheduler and delivers the result on the main thread. AutoDispose
     * cuts the subscription at ON_DESTROY, so a late reply does not touch a destroyed screen.
     */
    private void queryrescuelistforapp() {
        services.queryrescuelistforapp(6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<List<Rescuestyle>>>(DataEditeJtccActivity.this) {
                    @Override
                    public void success(BaseResponse<List<Rescuestyle>> data) {
                        // A null payload leaves the current rows as they are.
                        if (data.getData() != null) {
                            list.clear();
                            list.addAll(data.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void subapplywithdocandinfoforapp(DataZywwRequest dataZywwRequest) {
        services.subapplywithdocandinfoforapp(dataZywwRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(DataEditeJtccActivity.this) {
                    @Override
                    public void success(BaseResponse data) {
                        showSnackBar("提交成功");
                        // The 1500 ms delay leaves the message on screen before the activity
                        // finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }
                });
    }

    private void showTimeDialog() {
        // The picker's bounds are strings in this pattern, so now and the lower bound must use the
        // same format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = format.format(new Date());

        // The lower bound of the picker's range comes from now with an offset of -20 through
        // TimeUtil; now is the upper bound.
        String after20 = TimeUtil.getDateByYear(now, -20, "yyyy-MM-dd HH:mm");

        CustomDatePicker customDatePicker = new CustomDatePicker(mContext,
                new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The picker returns date and time separated by a space; only the part
                        // before the space, the yyyy-MM-dd date, goes into the field.
                        date.setText(time.split(" ")[0]);
                    }
                }
                , after20, now);

        // This hides the hour and minute columns, matching the date-only text above.
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);
        // The picker opens at the lower bound of its range.
        customDatePicker.show(after20);
    }
}
