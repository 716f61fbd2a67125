/*
 * Shows one work order's details and the people who signed up for it, and lets the manager call,
 * rate or blacklist a hired person. bindViewAndEvent reads id and contactid from the intent, sets
 * up both lists and calls getinfobyid. Only when that response arrives is data set; initData then
 * fills the header and first list, and prosonlistforproject fetches the people, deriving each
 * person's status from data's hinfo. Clicks in the people list reach onItemClick, where the
 * position value picks an action. A phone call may go through the CALL_PHONE permission request
 * and finish in onRequestPermissionsResult, with phone carrying the number across.
 */
package com.altalia.contractor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.altalia.contractor.R;
import com.altalia.contractor.adapter.OnRvItemClickListener;
import com.altalia.contractor.adapter.RvBindAdapter;
import com.altalia.contractor.dialog.PermissionsDialog;
import com.altalia.contractor.dialog.ProjectPersonEvaluationPopWindow;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.public_store.ButtonUtils;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.GsonHelper;
import com.altalia.contractor.public_store.NumUtil;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 工程订单详细信息页
 */
public class ProjectDetailActivity extends BaseActivity implements OnRvItemClickListener {

    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    /**
     * adapter1 lists the order's items built in initData, and adapter2 lists the people from
     * prosonlistforproject. Both hold maps converted from JSON objects.
     */
    private RvBindAdapter<Map<String, Object>> adapter1;
    private RvBindAdapter<Map<String, Object>> adapter2;

    private ContractorServices services;
    /**
     * Order id and contact id from the launching intent; both are sent with the detail request and
     * the people-list request.
     */
    private String id;
    private String contactid;
    /**
     * Detail response from getinfobyid. initData and prosonlistforproject both dereference it, so
     * they must only run after it is set.
     */
    private JsonObject data;
    private PermissionsDialog permissionsDialog;
    /**
     * Number picked in onItemClick, kept so onRequestPermissionsResult can dial it once the
     * permission is granted.
     */
    private String phone;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_project_detail;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("订单详情");
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        id = getIntent().getStringExtra("id");
        contactid = getIntent().getStringExtra("contactid");
        initView();
        getinfobyid();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter1 = new RvBindAdapter<>(this, R.layout.item_project_item2, 3, 1);
        rv.setAdapter(adapter1);
        rv2.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new RvBindAdapter<>(this, R.layout.item_project_baoming_person, 3, 1);
        // Only the people list reports its clicks to this activity.
        adapter2.setOnRvItemClickListener(this);
        rv2.setAdapter(adapter2);
    }

    /**
     * Fills the three header texts from hinfo, then rebuilds adapter1 with one map per hdinfo
     * entry.
     */
    private void initData() {
        JsonObject jo = data.getAsJsonObject("hinfo");
        describe.setText(GsonHelper.joAsString(jo, "order_detail"));
        address.setText(GsonHelper.joAsString(jo, "prjaddress"));
        time.setText(GsonHelper.joAsString(jo, "hiredate"));

        // The list is cleared first so that a repeat call does not duplicate rows.
        adapter1.getItemList().clear();
        for (int i = 0; i < data.getAsJsonArray("hdinfo").size(); i++) {
            JsonObject hdinfoJO = data.getAsJsonArray("hdinfo").get(i).getAsJsonObject();
            Map<String, Object> map = GsonHelper.toMap(hdinfoJO.getAsJsonObject());
            //hcdinfo有就存入钱
            for (JsonElement je : data.getAsJsonArray("hcdinfo")) {
                // The first hcdinfo entry whose hdid equals this item's id supplies deff_money.
                // For example, an hdinfo item with id "7" and an hcdinfo entry {hdid "7",
                // deff_money "200"} gets deff_money "200". Items with no match get no deff_money
                // key.
                if (GsonHelper.joAsString(je, "hdid").equals(GsonHelper.joAsString(hdinfoJO, "id"))) {
                    map.put("deff_money", GsonHelper.joAsString(je, "deff_money"));
                    break;
                }
            }
            adapter1.getItemList().add(map);
        }
        adapter1.notifyDataSetChanged();


    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // A tap that ButtonUtils.isFastDoubleClick reports as a quick repeat is dropped, so one
        // double tap does not start two calls or open two popups.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Map<String, Object> itemMap = (Map<String, Object>) item;
        Intent intent = new Intent();
        // position is matched against 3 and 4 rather than used as a list index. Value 3 dials the
        // person's enlistusertelno; value 4 acts on the statusInt set in prosonlistforproject.
        switch (position) {
            case 3:
                //拨打电话
                phone = itemMap.get("enlistusertelno").toString();
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {  // 权限还没有授予，需要申请权限
                    // On Android M and later, the explanation dialog is shown alongside the system
                    // request. Request code 202 is matched again in onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        permissionsDialog = new PermissionsDialog(this);
                        permissionsDialog.setContent(getResources().getString(R.string.CALL_PHONE_Description));
                        permissionsDialog.show();
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 202);
                    }
                } else {
                    ConstDefine.startCallPhone(this, phone);
                }
                break;
            case 4:
                // prosonlistforproject sets statusInt 3 while the order is not finished and 4 once
                // it is, so only finished orders open the popup.
                if (NumUtil.getInt(itemMap.get("statusInt")) == 3) {
                    //管理状态不做处理
                } else if (NumUtil.getInt(itemMap.get("statusInt")) == 4) {
                    //评价
                    ProjectPersonEvaluationPopWindow window = new ProjectPersonEvaluationPopWindow(this, (String) itemMap.get("enlistusername"));
                    // The popup reports either an evaluation payload, which addhirevalue sends
                    // with this person's ids, or a blacklist request, which sethireblack sends.
                    window.setOnSureListener(new ProjectPersonEvaluationPopWindow.OnSureListener() {
                        @Override
                        public void onEvalutionClick(JsonObject data) {
                            addhirevalue(data, itemMap);
                        }

                        @Override
                        public void onBlacklistClick() {
                            sethireblack(itemMap);
                        }
                    });
                    // The popup is anchored to the bottom of the window's decor view.
                    window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    /**
     * The request body carries the order id and contact id taken from the intent.
     */
    private void getinfobyid() {
        JsonObject jo = new JsonObject();
        jo.addProperty("id", id);
        jo.addProperty("contactid", contactid);
        services.getinfobyid(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(mContext) {
                    @Override
                    public void success(BaseResponse<JsonObject> response) {
                        if (response.getData() != null) {
                            // data must be set before initData and prosonlistforproject run,
                            // because both read it; for that reason the people list is only
                            // requested after this response.
                            data = response.getData();
                            initData();
                            prosonlistforproject();
                        }
                    }
                });
    }

    /**
     * Requests the order's people as a single page of up to 1000 entries, then rebuilds adapter2.
     */
    private void prosonlistforproject() {
        JsonObject jo = new JsonObject();
        jo.addProperty("hireorderid", id);
        jo.addProperty("contactid", contactid);
        jo.addProperty("page", "1");
        jo.addProperty("size", "1000");
        services.prosonlistforproject(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonArray>>(mContext) {
                    @Override
                    public void success(BaseResponse<JsonArray> response) {
                        if (response.getData() != null) {
                            adapter2.getItemList().clear();
                            for (JsonElement je : response.getData()) {
                                Map<String, Object> map = GsonHelper.toMap(je.getAsJsonObject());
                                // People with a blank name are shown as "--".
                                if (TextUtils.isEmpty(GsonHelper.joAsString(je, "enlistusername"))) {
                                    map.put("enlistusername", "--");
                                }
                                //根据订单总体状态确定每个人的状态
                                JsonObject hinfo = data.getAsJsonObject("hinfo");
                                // When enlisted is 0, everyone is kept: isuse 0 becomes statusInt
                                // 1, isuse 1 becomes statusInt 2, and any other isuse is added
                                // with no status. When enlisted is 1, only isuse 1 is kept, as
                                // statusInt 4 if finished is 1 and as 3 otherwise. For example,
                                // with enlisted 1 and finished 0, a hired person shows as
                                // statusInt 3 and a person with isuse 0 is hidden. Any other
                                // enlisted value adds nobody.
                                if (GsonHelper.joAsInt(hinfo, "enlisted") == 0) {
                                    if (GsonHelper.joAsInt(je, "isuse") == 0) {
                                        map.put("statusInt", 1);
                                        map.put("status", "已报名");
                                    } else if (GsonHelper.joAsInt(je, "isuse") == 1) {
                                        map.put("statusInt", 2);
                                        map.put("status", "已录用");
                                    }
                                    adapter2.getItemList().add(map);
                                } else if (GsonHelper.joAsInt(hinfo, "enlisted") == 1) {
                                    if (GsonHelper.joAsInt(hinfo, "finished") == 1) {
                                        map.put("statusInt", 4);
                                        map.put("status", "评价");
                                    } else {
                                        map.put("statusInt", 3);
                                        map.put("status", "管理");
                                    }
                                    //只显示已录用的人员
                                    if (GsonHelper.joAsInt(je, "isuse") == 1) {
                                        adapter2.getItemList().add(map);
                                    }
                                }
                            }
                            adapter2.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The data parameter is the popup's evaluation payload, not the detail field it shadows. This
     * method adds the order id, the current user's wid as evaluator and the person's id before
     * sending it.
     */
    private void addhirevalue(JsonObject data, Map<String, Object> itemMap) {
        data.addProperty("sourceid", (String) itemMap.get("hireorderid"));
        data.addProperty("evlueteruserid", ConstDefine.userInfo.getWid());
        data.addProperty("workeruserid", (String) itemMap.get("enlistuserid"));
        services.addhirevalue(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void success(BaseResponse response) {
                        showSnackBar("提交成功");
                    }
                });
    }

    /**
     * Sends the order id, the id of the person to blacklist, and the current user's wid as
     * manager.
     */
    private void sethireblack(Map<String, Object> itemMap) {
        JsonObject jo = new JsonObject();
        jo.addProperty("sourceid", (String) itemMap.get("hireorderid"));
        jo.addProperty("blackworkuserid", (String) itemMap.get("enlistuserid"));
        jo.addProperty("mangeruserid", ConstDefine.userInfo.getWid());
        services.sethireblack(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void success(BaseResponse response) {
                        showSnackBar("拉黑成功");
                    }
                });
    }




    /**
     * The explanation dialog is closed first, whatever the outcome. An empty grantResults, as when
     * the request is interrupted, is ignored. Otherwise only the first result is read, since the
     * request asks for one permission: a grant for code 202 dials the stored phone, and a denial
     * shows an explanation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //回调
        if (permissionsDialog != null && permissionsDialog.isShowing()) {
            permissionsDialog.cancel();
        }
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 202:
                    ConstDefine.startCallPhone(this, phone);
                    break;
            }
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            showSnackBar(getResources().getString(R.string.privacy_call_phone_remark));
        }

    }
}
