/*
 * Shows a form for a serious-illness claim that collects an illness, a date and a list of
 * documents. On start it creates the service, attaches the adapter, hooks the spinner to key1,
 * fetches the document kinds for style 4 and builds the two keys. The spinner writes the chosen
 * illness into key1; the date picker fills the date field. submit checks the date and the required
 * images, packs everything into JSON and posts it. A successful post shows a message and closes
 * the screen 1.5 s later.
 */
package com.altalia.contractor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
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

public class DataEditeWzzjActivity extends BaseActivity {

    /**
     * The adapter shares this list object, so it is refilled in place and the adapter keeps the
     * same reference.
     */
    private List<Rescuestyle> list = new ArrayList<>();
    private RescuestyleAdapter adapter;
    private UnionServices services;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spiner)
    Spinner spiner;
    @BindView(R.id.date)
    TextView date;


    private List<Resucekey> resucekeys = new ArrayList<>();
    private List<Doclist> doclist = new ArrayList<>();

    /**
     * key1 gets its value from the spinner's selection and key2 from the date field at submit
     * time; both are created in initDate.
     */
    private Resucekey key1;
    private Resucekey key2;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_data_edite_wzzj;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("五种重疾资料填写");
        services = RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RescuestyleAdapter(this,list);
        recyclerView.setAdapter(adapter);

        // The array entries line up with the spinner positions: position i gives type[i] as the
        // illness value.
        final String[] type = this.getResources().getStringArray(R.array.wzzj);

        spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This writes into key1, so initDate must have assigned key1 before the first
                // selection callback arrives.
                key1.setInfovalue(type[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The fetch only starts here; its rows arrive later, and initDate still runs inside this
        // same method.
        queryrescuelistforapp();
        initDate();
    }

    private void initDate() {
        key1 = new Resucekey();
        key1.setInfokey("illness");
        key1.setInfodisstr("所患重疾");
        key1.setIsmust(1);
        key1.setIsuseauditing(1);

        key2 = new Resucekey();
        key2.setInfokey("illdate");
        key2.setInfodisstr("确诊时间或首次手术时间");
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

        // Clearing first stops repeated submit attempts from stacking duplicate entries in the
        // lists.
        doclist.clear();
        resucekeys.clear();


        // Only the date is checked here; key1 is sent with whatever value the spinner last set.
        if (key2.getIsmust() == 1) {
            if (TextUtils.isEmpty(date.getText().toString())) {
                showSnackBar("请选择首次确诊时间");
                return;
            }
        }

        key2.setInfovalue(date.getText().toString());
        resucekeys.add(key1);
        resucekeys.add(key2);


        // A required row (ismust "1") with no image URL aborts the submit. Optional rows are still
        // added with their URL, even an empty one.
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

        DataZywwRequest dataZywwRequest = new DataZywwRequest();
        dataZywwRequest.setApplytelno(ConstDefine.userInfo.getTelno());
        dataZywwRequest.setWid(ConstDefine.userInfo.getWid());

        // The style "4" matches the 4 used in queryrescuelistforapp to fetch the document kinds.
        dataZywwRequest.setRescuestyle("4");
        // Both lists go to the server as JSON strings inside the request.
        dataZywwRequest.setDoclist(new Gson().toJson(doclist));
        dataZywwRequest.setValuelist(new Gson().toJson(resucekeys));

        subapplywithdocandinfoforapp(dataZywwRequest);
    }


    private void queryrescuelistforapp() {
        // Work runs on io and the result comes back on the main thread; the subscription is cut at
        // ON_DESTROY, so a late reply does not update a destroyed screen.
        services.queryrescuelistforapp(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<List<Rescuestyle>>>(DataEditeWzzjActivity.this) {
                    @Override
                    public void success(BaseResponse<List<Rescuestyle>> data) {
                        // A null payload keeps the current rows.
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
                .subscribe(new ProgressSubscriber<BaseResponse>(DataEditeWzzjActivity.this) {
                    @Override
                    public void success(BaseResponse data) {
                        showSnackBar("提交成功");
                        // The 1500 ms delay keeps the success message visible before finish.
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
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = format.format(new Date());

        // The lower bound of the picker comes from now with an offset of -20 through TimeUtil, in
        // the same pattern as now.
        String after20 = TimeUtil.getDateByYear(now, -20, "yyyy-MM-dd HH:mm");

        CustomDatePicker customDatePicker = new CustomDatePicker(mContext,
                new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // Only the part before the space, the yyyy-MM-dd date, is kept from the
                        // picker's date-and-time string.
                        date.setText(time.split(" ")[0]);
                    }
                }
                , after20, now);

        // Hiding the time columns matches the date-only text stored above; the picker opens at its
        // lower bound.
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);
        customDatePicker.show(after20);
    }


}
