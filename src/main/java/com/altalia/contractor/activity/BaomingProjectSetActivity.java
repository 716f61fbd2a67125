/*
 * Loads an order's details, lets the user edit them, and saves them in two chained requests.
 * getinfobyid fills the data-binding detailMap, the three text views and the adapter's row list.
 * Each row is a map built from an hdinfo entry, with a deff_money value taken from the matching
 * hcdinfo entry. These row maps are the shared model: the EditText watchers write edits into them,
 * and sethcdetail reads them back. save checks the three fields and calls subcontactgatherplace;
 * only on its success does it call sethcdetail, which closes the page 1.5 seconds after saving.
 */
package com.altalia.contractor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.altalia.contractor.R;
import com.altalia.contractor.adapter.RvBindAdapter;
import com.altalia.contractor.custom_view.CustomDatePicker;
import com.altalia.contractor.databinding.ActivityProjectSetBinding;
import com.altalia.contractor.dialog.InputAddressPopWindow;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.SelectAddress;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.GsonHelper;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sets up a taken order (extras id and contactid): the gathering place and time, the difference
 * money kept from each work type's day pay, and the details for the workers. Saved with
 * subcontactgatherplace, then sethcdetail.
 */
public class BaomingProjectSetActivity extends BaseActivity implements View.OnClickListener {
    private ContractorServices services;
    private ActivityProjectSetBinding binding;
    private RvBindAdapter<Map<String, Object>> adapter;
    private TextView gatherplace, gathertime;
    private EditText endetail;
    private SelectAddress place;
    /**
     * Both come from the intent extras. getinfobyid sends both, while the two save requests send
     * only contactid.
     */
    private String id, contactid;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_project_set;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("项目设置");
        id = getIntent().getStringExtra("id");
        contactid = getIntent().getStringExtra("contactid");
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        // Binds to the root of the layout already shown in the content frame instead of inflating
        // a second copy, so the binding and the findViewById lookups below refer to the same
        // views.
        binding = ActivityProjectSetBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        gatherplace = findViewById(R.id.address);
        gathertime = findViewById(R.id.time);
        endetail = findViewById(R.id.describe);
        gatherplace.setOnClickListener(this);
        gathertime.setOnClickListener(this);
        findViewById(R.id.sure).setOnClickListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvBindAdapter<Map<String, Object>>(this, R.layout.item_project_deff_money, 3, 1) {
            @Override
            public void initView(View view, int viewType, final int position) {
                EditText deff = view.findViewById(R.id.price);
                // A recycled row view keeps the watcher from its last bind in its tag. That
                // watcher still writes to the row it was made for, so it is removed before
                // setText; otherwise this row's value would be copied into the other row's map.
                if (deff.getTag() instanceof TextWatcher) {
                    deff.removeTextChangedListener((TextWatcher) deff.getTag());
                }
                // The text is set before the new watcher is added, so filling the field does not
                // write back into the map.
                deff.setText(String.valueOf(getItem(position).get("deff_money")));
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stores the raw text as a String, replacing the loaded value. Clearing
                        // the field stores "", which sethcdetail later sends as "0".
                        getItem(position).put("deff_money", s.toString());
                    }
                };
                deff.addTextChangedListener(watcher);
                // Kept in the tag so the next bind of this view can remove it.
                deff.setTag(watcher);
            }
        };
        binding.rv.setAdapter(adapter);
        getinfobyid();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address:
                InputAddressPopWindow window = new InputAddressPopWindow(this);
                window.setOnSureListener(new InputAddressPopWindow.OnSureListener() {
                    @Override
                    public void onItemClick(SelectAddress selectAddress) {
                        place = selectAddress;
                        gatherplace.setText(selectAddress.getName());
                    }
                });
                // The chosen SelectAddress is kept in place so that save can send its coordinates.
                window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.time:
                // The picker allows times from now up to one year later, in the same yyyy-MM-dd
                // HH:mm form that gathertime shows and save sends.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 1);
                String now = format.format(Calendar.getInstance().getTime());
                CustomDatePicker picker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        gathertime.setText(time);
                    }
                }, now, format.format(end.getTime()));
                picker.showSpecificTime(true);
                picker.setIsLoop(false);
                picker.show(now);
                break;
            case R.id.sure:
                save();
                break;
            default:
                break;
        }
    }

    private void getinfobyid() {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        params.addProperty("contactid", contactid);
        services.getinfobyid(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(this) {
                    @Override
                    public void success(BaseResponse<JsonObject> response) {
                        // Null data leaves the page empty.
                        if (response.getData() == null) {
                            return;
                        }
                        JsonObject hinfo = response.getData().getAsJsonObject("hinfo");
                        Map<String, Object> detailMap = GsonHelper.toMap(hinfo);
                        JsonArray fees = hinfo.getAsJsonArray("haflist");
                        // Only the first haflist entry's fee is shown; a missing or empty list
                        // gives an empty string.
                        detailMap.put("fee", fees != null && fees.size() > 0 ? GsonHelper.joAsString(fees.get(0), "fee") : "");
                        binding.setDetailMap(detailMap);
                        JsonObject hcinfo = response.getData().getAsJsonObject("hcinfo");
                        gatherplace.setText(GsonHelper.joAsString(hcinfo, "gatherplace"));
                        gathertime.setText(GsonHelper.joAsString(hcinfo, "gathertime"));
                        endetail.setText(GsonHelper.joAsString(hcinfo, "endetail"));
                        // Cleared first so that a repeated load does not append the rows a second
                        // time.
                        adapter.getItemList().clear();
                        for (JsonElement line : response.getData().getAsJsonArray("hdinfo")) {
                            Map<String, Object> map = GsonHelper.toMap(line.getAsJsonObject());
                            // This is the default for lines with no matching hcdinfo entry.
                            // Example: an hdinfo line with id "7" and an hcdinfo entry with hdid
                            // "7" and deff_money "20" gives "20"; with no such entry it stays "0".
                            // If several entries match, the last one wins, since the loop does not
                            // stop early.
                            map.put("deff_money", "0");
                            for (JsonElement hcd : response.getData().getAsJsonArray("hcdinfo")) {
                                if (GsonHelper.joAsString(hcd, "hdid").equals(GsonHelper.joAsString(line, "id"))) {
                                    map.put("deff_money", GsonHelper.joAsString(hcd, "deff_money"));
                                }
                            }
                            adapter.getItemList().add(map);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void save() {
        // The checks stop at the first empty field, so nothing is sent until place, time and
        // description are all filled.
        if (TextUtils.isEmpty(gatherplace.getText())) {
            showSnackBar("请选择集合地点");
            return;
        }
        if (TextUtils.isEmpty(gathertime.getText())) {
            showSnackBar("请选择集合时间");
            return;
        }
        if (TextUtils.isEmpty(endetail.getText())) {
            showSnackBar("请输入详情");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("contactid", contactid);
        params.addProperty("gatherplace", gatherplace.getText().toString());
        params.addProperty("gathertime", gathertime.getText().toString());
        // Coordinates are only sent when a place was picked in this session. A place shown from
        // the loaded data has no SelectAddress, so only its text is sent.
        if (place != null) {
            params.addProperty("gather_lat", place.getLat());
            params.addProperty("gather_lng", place.getLan());
        }
        // sethcdetail is only called from this success callback, so if this request fails, the
        // description and difference amounts are not saved.
        services.subcontactgatherplace(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(this) {
                    @Override
                    public void success(BaseResponse<JsonObject> response) {
                        sethcdetail();
                    }
                });
    }

    private void sethcdetail() {
        JsonArray hcdinfo = new JsonArray();
        for (Map<String, Object> line : adapter.getItemList()) {
            JsonObject hcd = new JsonObject();
            // Each row's id from hdinfo becomes the hdid that getinfobyid later matches against.
            hcd.addProperty("hdid", String.valueOf(line.get("id")));
            // An empty value is sent as "0"; any other text is sent as typed.
            hcd.addProperty("deff_money", TextUtils.isEmpty(String.valueOf(line.get("deff_money"))) ? "0" : String.valueOf(line.get("deff_money")));
            hcdinfo.add(hcd);
        }
        JsonObject params = new JsonObject();
        params.addProperty("contactid", contactid);
        params.addProperty("endetail", endetail.getText().toString());
        params.add("hcdinfo", hcdinfo);
        services.sethcdetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(this) {
                    @Override
                    public void success(BaseResponse<JsonObject> response) {
                        showSnackBar("保存成功");
                        // The page closes 1500 ms after the message, leaving time to read it. The
                        // Handler is created on the main thread, where this callback runs.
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
