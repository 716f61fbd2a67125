/*
 * Collects an application about a hospital stay: the user picks one of three illness kinds, gives
 * the illness name by typing or by spinner, enters hospital, admission date and unit, and attaches
 * documents through a list whose items are loaded from the server. Five Resucekey objects built in
 * initDate hold the form answers. The type clicks and the spinner update them as the user works,
 * and submit validates the fields, copies the rest into the keys, and sends keys and documents as
 * two JSON strings in one request. After a successful submit the screen closes shortly after a
 * confirmation message.
 */
package com.altalia.contractor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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

public class DataEditeZywwActivity extends BaseActivity {
    @BindView(R.id.iv_type1)
    ImageView ivType1;
    @BindView(R.id.iv_type2)
    ImageView ivType2;
    @BindView(R.id.iv_type3)
    ImageView ivType3;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.spiner)
    Spinner spiner;
    @BindView(R.id.hosiptial)
    EditText hosiptial;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.unit)
    EditText unit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private UnionServices services;
    private RescuestyleAdapter adapter;
    /**
     * Backs the adapter directly: queryrescuelistforapp refills this same instance in place, so
     * reassigning it would leave the adapter showing the old list; submit reads each item's
     * required flag and image URL from here.
     */
    private List<Rescuestyle> list = new ArrayList<>();
    /**
     * Rebuilt by each submit in the fixed order key1 to key5 and serialized as the request's
     * valuelist.
     */
    private List<Resucekey> resucekeys = new ArrayList<>();
    /**
     * Rebuilt by each submit with one entry per document item and serialized as the request's
     * doclist.
     */
    private List<Doclist> doclist = new ArrayList<>();
    /**
     * Created by initDate; key1 and key2 are filled as the user clicks or picks, the rest in
     * submit, so every method that touches them needs initDate to have run.
     */
    private Resucekey key1, key2, key3, key4, key5;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_data_edite_zyww;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("住院慰问资料填写");
        services = RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RescuestyleAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Read once so the listener below can map a selected position to its text; submit reads
        // the same array again when the spinner is visible.
        final String[] type = getResources().getStringArray(R.array.type);
        spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // key2 only exists after initDate, called at the end of this method, so this
                // relies on no selection reaching the listener before then.
                key2.setInfovalue(type[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        queryrescuelistforapp();
        initDate();
    }

    private void initDate() {
        // key1 starts with the same value the type1 click sets, so a submit without any type click
        // sends the type1 value.
        key1 = new Resucekey();
        key1.setInfokey("illnesskind");
        key1.setInfodisstr("患病类型");
        key1.setIsmust(1);
        key1.setInfovalue("工伤(职业病)");
        key1.setIsuseauditing(1);

        key2 = new Resucekey();
        key2.setInfokey("illness");
        key2.setInfodisstr("患病名称");
        key2.setIsmust(1);
        // key2 gets no value here; the spinner listener or submit supplies it.
        key2.setIsuseauditing(1);

        key3 = new Resucekey();
        key3.setInfokey("inhospital");
        key3.setInfodisstr("入住医院");
        key3.setIsmust(1);
        key3.setIsuseauditing(1);

        key4 = new Resucekey();
        key4.setInfokey("inhospitaldate");
        key4.setInfodisstr("入院日期");
        key4.setIsmust(1);
        key4.setIsuseauditing(1);

        key5 = new Resucekey();
        key5.setInfokey("employeeinfo");
        key5.setInfodisstr("单位及职务");
        // ismust 0 makes the unit check in submit never fire, so this field may be left empty.
        key5.setIsmust(0);
        key5.setIsuseauditing(1);
    }


    @OnClick({R.id.type1, R.id.type2, R.id.type3, R.id.date, R.id.submit})
    public void onClick(View view) {
        // type1 and type3 ask for a typed illness name, type2 swaps the text field for the
        // spinner; the visibility of name is what submit later uses to decide where key2's value
        // comes from.
        switch (view.getId()) {
            case R.id.type1:
                key1.setInfovalue("工伤(职业病)");
                ivType1.setImageResource(R.mipmap.icon_checkbox_select);
                ivType2.setImageResource(R.mipmap.icon_checkbox_normal);
                ivType3.setImageResource(R.mipmap.icon_checkbox_normal);
                name.setVisibility(View.VISIBLE);
                spiner.setVisibility(View.GONE);
                break;
            case R.id.type2:
                key1.setInfovalue("指定重病");
                ivType1.setImageResource(R.mipmap.icon_checkbox_normal);
                ivType2.setImageResource(R.mipmap.icon_checkbox_select);
                ivType3.setImageResource(R.mipmap.icon_checkbox_normal);
                name.setVisibility(View.GONE);
                spiner.setVisibility(View.VISIBLE);
                break;
            case R.id.type3:
                key1.setInfovalue("其他");
                ivType1.setImageResource(R.mipmap.icon_checkbox_normal);
                ivType2.setImageResource(R.mipmap.icon_checkbox_normal);
                ivType3.setImageResource(R.mipmap.icon_checkbox_select);
                name.setVisibility(View.VISIBLE);
                spiner.setVisibility(View.GONE);
                break;
            case R.id.date:
                showTimeDialog();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    public void submit() {
        // Both lists are emptied first so a retry after a failed check or failed request does not
        // send the previous attempt's entries again.
        doclist.clear();
        resucekeys.clear();
        // The name check applies only while the text field is visible, i.e. when type1 or type3
        // was chosen.
        if (key2.getIsmust() == 1 && name.getVisibility() == View.VISIBLE && TextUtils.isEmpty(name.getText().toString())) {
            showSnackBar("请输入患病名称");
            return;
        }
        if (key3.getIsmust() == 1 && TextUtils.isEmpty(hosiptial.getText().toString())) {
            showSnackBar("请输入入住医院");
            return;
        }
        if (key4.getIsmust() == 1 && TextUtils.isEmpty(date.getText().toString())) {
            showSnackBar("请选择入院时间");
            return;
        }
        if (key5.getIsmust() == 1 && TextUtils.isEmpty(unit.getText().toString())) {
            showSnackBar("请输入单位及职务");
            return;
        }
        // when the spinner is shown, the illness name comes from the spinner selection
        if (name.getVisibility() == View.VISIBLE) {
            key2.setInfovalue(name.getText().toString());
        } else {
            // Reading the spinner here as well as in its listener keeps key2 correct even if no
            // selection callback was delivered.
            key2.setInfovalue(getResources().getStringArray(R.array.type)[spiner.getSelectedItemPosition()]);
        }
        key3.setInfovalue(hosiptial.getText().toString());
        key4.setInfovalue(date.getText().toString());
        key5.setInfovalue(unit.getText().toString());
        // Keys are added only after every field check passes, in the order key1 to key5, which
        // becomes the order of the serialized valuelist.
        resucekeys.add(key1);
        resucekeys.add(key2);
        resucekeys.add(key3);
        resucekeys.add(key4);
        resucekeys.add(key5);
        for (Rescuestyle item : list) {
            // ismust is compared as the string "1"; a required item without an image stops the
            // submit, and entries already added to doclist stay only until the next submit clears
            // them.
            if (item.getIsmust().equals("1") && TextUtils.isEmpty(item.getImageUrl())) {
                showSnackBar("请上传" + item.getDockind());
                return;
            }
            Doclist doclist1 = new Doclist();
            doclist1.setDocstyle(item.getDockind());
            doclist1.setDocurl(item.getImageUrl());
            doclist.add(doclist1);
        }
        DataZywwRequest request = new DataZywwRequest();
        request.setApplytelno(ConstDefine.userInfo.getTelno());
        request.setWid(ConstDefine.userInfo.getWid());
        request.setRescuestyle("2");
        // Both lists travel as JSON text inside the request rather than as nested objects.
        request.setDoclist(new Gson().toJson(doclist));
        request.setValuelist(new Gson().toJson(resucekeys));
        subapplywithdocandinfoforapp(request);
    }

    /**
     * 资料选项接口
     */
    private void queryrescuelistforapp() {
        // Runs on the IO scheduler, delivers on the main thread, and is disposed at ON_DESTROY so
        // the callback cannot touch views of a destroyed screen.
        services.queryrescuelistforapp(2)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<List<Rescuestyle>>>(this) {
                    @Override
                    public void success(BaseResponse<List<Rescuestyle>> response) {
                        // A response with null data leaves the current list untouched; otherwise
                        // the shared list is replaced in place and the adapter redrawn.
                        if (response.getData() != null) {
                            list.clear();
                            list.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 提交资料
     */
    private void subapplywithdocandinfoforapp(DataZywwRequest request) {
        services.subapplywithdocandinfoforapp(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
    private void showTimeDialog() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // now is the picker's upper bound and beycomeDate, twenty years earlier via TimeUtil, its
        // lower bound, both in the same pattern.
        final String now = format.format(new Date());
        final String beycomeDate = TimeUtil.getDateByYear(now, -20, "yyyy-MM-dd HH:mm");
        CustomDatePicker customDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps only the text before the first space, e.g. a "yyyy-MM-dd HH:mm" result is
                // shown as "yyyy-MM-dd"; submit sends this text as key4's value.
                date.setText(time.split(" ")[0]);
            }
        }, beycomeDate, now);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);
        customDatePicker.show(beycomeDate);
    }
}
