/*
 * Shows one hire order and lets its owner manage the people on it. When the activity opens,
 * getinfobyid loads the order into data, and initData fills the header and the item list from it.
 * prosonlistforproject then builds the person list, and it has to run after data is set because it
 * reads data's hinfo for every row. Taps on a person row reach onItemClick, which places a phone
 * call or opens the manage or evaluation popups. Those popups lead to the remove,
 * replace-by-share, evaluate and blacklist requests, and the sure button confirms the order and
 * closes the screen.
 */
package com.altalia.contractor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.altalia.contractor.R;
import com.altalia.contractor.adapter.OnRvItemClickListener;
import com.altalia.contractor.adapter.RvBindAdapter;
import com.altalia.contractor.dialog.BaomingPersonManagePopWindow;
import com.altalia.contractor.dialog.PermissionsDialog;
import com.altalia.contractor.dialog.ProjectPersonEvaluationPopWindow;
import com.altalia.contractor.dialog.PromptDialog;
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
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Receives item taps from the person list through OnRvItemClickListener; the item list above it
 * has no listener, so its rows never reach onItemClick.
 */
public class ProjectManageActivity extends BaseActivity implements OnRvItemClickListener {
    private ContractorServices services;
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
    @BindView(R.id.sure)
    TextView sure;

    /**
     * Both come from the starting intent and are sent with most requests; a missing extra is sent
     * as a null property.
     */
    private String id, contactid;
    private RvBindAdapter<Map<String, Object>> adapter1;
    private RvBindAdapter<Map<String, Object>> adapter2;
    /**
     * Stays null until the first successful getinfobyid, so initData and the person list callback
     * must only run after that.
     */
    private JsonObject data;

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("录用管理");
        // Created here, before getinfobyid, because every request method goes through this
        // instance.
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);

        id = getIntent().getStringExtra("id");
        contactid = getIntent().getStringExtra("contactid");

        initView();
        // Starts the load chain: order info first, then the person list from inside its success
        // callback.
        getinfobyid();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Only the person list adapter gets a click listener, so the item rows here are display
        // only.
        adapter1 = new RvBindAdapter<>(this, R.layout.item_project_item2, 3, 1);
        rv.setAdapter(adapter1);

        rv2.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new RvBindAdapter<>(this, R.layout.item_project_baoming_person, 3, 1);
        adapter2.setOnRvItemClickListener(this);
        rv2.setAdapter(adapter2);
    }


    /**
     * Expects data to hold the objects "hinfo", "hdinfo" and "hcdinfo"; it is only called from
     * getinfobyid's success after data is assigned.
     */
    private void initData() {
        JsonObject object = data.getAsJsonObject("hinfo");
        describe.setText(GsonHelper.joAsString(object, "order_detail"));
        address.setText(GsonHelper.joAsString(object, "prjaddress"));
        time.setText(GsonHelper.joAsString(object, "hiredate"));

        // The confirm button appears only when hinfo.finished is exactly 1; any other value hides
        // it.
        if (GsonHelper.joAsInt(object, "finished") == 1) {
            sure.setVisibility(View.VISIBLE);
        } else {
            sure.setVisibility(View.GONE);
        }

        // Clearing first keeps a repeated load from stacking rows on the old ones.
        adapter1.getItemList().clear();
        for (int i = 0; i < data.getAsJsonArray("hdinfo").size(); i++) {
            JsonObject jsonObject = data.getAsJsonArray("hdinfo").get(i).getAsJsonObject();
            Map<String, Object> stringObjectMap = GsonHelper.toMap(jsonObject.getAsJsonObject());

            // Copies deff_money from the first hcdinfo entry whose hdid equals this row's id, e.g.
            // row id "7" takes the value from the entry with hdid "7"; if no entry matches, the
            // row gets no deff_money key.
            for (JsonElement object1 : data.getAsJsonArray("hcdinfo")) {
                if (GsonHelper.joAsString(object1, "hdid").equals(GsonHelper.joAsString(jsonObject, "id"))) {
                    stringObjectMap.put("deff_money", GsonHelper.joAsString(object1, "deff_money"));
                    break;
                }

            }

            adapter1.getItemList().add(stringObjectMap);
        }
        adapter1.notifyDataSetChanged();
    }

    @OnClick({R.id.sure})
    public void onClick(View v) {
        Intent intent1 = new Intent();
        switch (v.getId()) {
            // The click arrives through a debouncing listener set up in the view binding, so one
            // tap triggers one confirm request.
            case R.id.sure: {//确认
                gettotalmoneyforB1();
            }
            break;
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_project_manage;
    }

    @Override
    public void onItemClick(View v, Object obj, int type) {
        // Drops a second tap that comes right after the first, so one row tap opens one dialog or
        // makes one call.
        if (ButtonUtils.isFastDoubleClick()) return;
        // Rows in the person list are maps built in prosonlistforproject, so statusInt,
        // enlistusername and enlistuserid are read from there.
        Map<String, Object> map = (Map<String, Object>) obj;
        Intent intent1 = new Intent();
        if (type == 3) {//拨打电话
            // Stored in a field because, when permission must be asked first, the call happens
            // later in onRequestPermissionsResult.
            phone = map.get("enlistusertelno").toString();
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // On SDK versions below 23 with the permission not granted, the tap does nothing;
                // from 23 on, an explanation dialog is shown while the system request runs.
                if (Build.VERSION.SDK_INT >= 23) {
                    permissionsDialog = new PermissionsDialog(this);
                    permissionsDialog.setContent(getResources().getString(R.string.CALL_PHONE_Description));
                    permissionsDialog.show();
                    String[] mPermissionList = new String[]{Manifest.permission.CALL_PHONE};
                    // Request code 202 is the one onRequestPermissionsResult matches to place the
                    // call.
                    requestPermissions(mPermissionList, 202);
                }
            } else {
                ConstDefine.startCallPhone(this, phone);
            }

        } else if (type == 4) {//状态 管理
            // statusInt 3 marks a hired person on an order that is enlisted but not finished, as
            // set in prosonlistforproject.
            if (NumUtil.getInt(map.get("statusInt")) == 3) {//管理
                // Compares the logged-in user's id with the row's user so the contractor cannot
                // remove or replace themself.
                if (ConstDefine.userInfo.getWid().equals(map.get("enlistuserid").toString())) {//自己 包工头 不能对包工头操作
                    showSnackBar("不能对包工头操作");
                    return;
                }
                BaomingPersonManagePopWindow pw = new BaomingPersonManagePopWindow(this, map.get("enlistusername").toString());
                pw.setOnSureListener(new BaomingPersonManagePopWindow.OnSureListener() {
                    @Override
                    public void clear(int type) {
                        final PromptDialog dialog = new PromptDialog(ProjectManageActivity.this);
                        dialog.setTitleText("把" + map.get("enlistusername").toString() + "去掉");
                        dialog.setContent("您将要把" + map.get("enlistusername").toString()
                                + "去掉，随意操作会降低 信誉值，将影响以后的接单。");
                        dialog.setmOnItemClickListener(new PromptDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                // Counts the rows now shown: with 2 people listed the removal is
                                // refused, with 3 it goes ahead; a refused removal can only be a
                                // replacement.
                                if (adapter2.getItemList().size() <= 2) {
                                    showSnackBar("两人以下只能换人，不能取消");
                                } else {
                                    // The popup's type value goes to the server as the
                                    // isdeductcashpledge string, e.g. 1 becomes "1".
                                    unuseenlistuser(map.get("enlistuserid").toString(), type + "");
                                }
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void replace(int t) {//分享转P
                        final PromptDialog dialog = new PromptDialog(ProjectManageActivity.this);
                        dialog.setTitleText("把" + map.get("enlistusername").toString() + "换人");
                        dialog.setContent("您将要把" + map.get("enlistusername").toString() +
                                "换掉，随意操作会降低 信誉值，将影响以后的接单以及减少分成。");
                        dialog.setmOnItemClickListener(new PromptDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                // A replacement sends no request itself; it shares a link that
                                // carries this person and the popup's type.
                                share(map, t);

                            }
                        });
                        dialog.show();

                    }

                });
                pw.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            } else if (NumUtil.getInt(map.get("statusInt")) == 4) {//评价
                ProjectPersonEvaluationPopWindow pw = new ProjectPersonEvaluationPopWindow(this, (String) map.get("enlistusername"));
                pw.setOnSureListener(new ProjectPersonEvaluationPopWindow.OnSureListener() {
                    @Override
                    public void onEvalutionClick(JsonObject jsonObject) {
                        // The popup builds the evaluation object; addhirevalue adds the ids before
                        // sending it.
                        addhirevalue(jsonObject, map);
                    }

                    @Override
                    public void onBlacklistClick() {
                        sethireblack(map);
                    }
                });
                pw.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }//评价
        }
    }


    //按id获取录用信息
    private void getinfobyid() {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        params.addProperty("contactid", contactid);

        // AutoDispose ends the subscription at ON_DESTROY, so a late response does not touch views
        // of a closed activity.
        services.getinfobyid(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(mContext) {
                    @Override
                    public void success(BaseResponse<JsonObject> baseResponse) {
                        if (baseResponse.getData() != null) {
                            // Assign data before both calls below, because initData and the person
                            // list callback both read it.
                            data = baseResponse.getData();
                            initData();
                            prosonlistforproject();
                        }

                    }
                });
    }

    //录用项目报名分配人员
    private void prosonlistforproject() {
        // Asks for page 1 with size 1000, so one request is meant to return the whole person list.
        JsonObject params = new JsonObject();
        params.addProperty("hireorderid", id);
        params.addProperty("contactid", contactid);
        params.addProperty("page", "1");
        params.addProperty("size", "1000");
        services.prosonlistforproject(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonArray>>(mContext) {
                    @Override
                    public void success(BaseResponse<JsonArray> baseResponse) {
                        if (baseResponse.getData() != null) {
                            // The whole person list is rebuilt on every load, including the reload
                            // after a removal.
                            adapter2.getItemList().clear();
                            for (JsonElement object : baseResponse.getData()) {
                                Map<String, Object> map = GsonHelper.toMap(object.getAsJsonObject());
                                if (TextUtils.isEmpty(GsonHelper.joAsString(object, "enlistusername"))) {
                                    // A blank name shows as "--"; the manage and evaluation popups
                                    // and the prompt titles also use this value.
                                    map.put("enlistusername", "--");
                                }
                                JsonObject object1 = data.getAsJsonObject("hinfo");

                                // Status example: enlisted 0 and isuse 0 gives statusInt 1 "已报名",
                                // isuse 1 gives 2; in this branch the row is added even when isuse
                                // is neither, and then it has no status.
                                if (GsonHelper.joAsInt(object1, "enlisted") == 0) {
                                    if (GsonHelper.joAsInt(object, "isuse") == 0) {
                                        map.put("statusInt", 1);
                                        map.put("status", "已报名");
                                    } else if (GsonHelper.joAsInt(object, "isuse") == 1) {
                                        map.put("statusInt", 2);
                                        map.put("status", "已录用");
                                    }
                                    adapter2.getItemList().add(map);
                                } else if (GsonHelper.joAsInt(object1, "enlisted") == 1) {
                                    if (GsonHelper.joAsInt(object1, "finished") == 1) {//已结束
                                        map.put("statusInt", 4);
                                        map.put("status", "评价");
                                    } else {
                                        map.put("statusInt", 3);
                                        map.put("status", "管理");

                                    }

                                    if (GsonHelper.joAsInt(object, "isuse") == 1) {
                                        adapter2.getItemList().add(map);
                                    }
                                }
                            }
                            adapter2.notifyDataSetChanged();
                        }
                    }
                });
    }

    //	录用工作项目日志去掉报名人员
    private void unuseenlistuser(String enlistuserid, String isdeductcashpledge) {
        JsonObject params = new JsonObject();
        params.addProperty("enlistuserid", enlistuserid);
        params.addProperty("contactid", contactid);
        params.addProperty("isdeductcashpledge", isdeductcashpledge);
        // isupdate is always sent as 0 from here.
        params.addProperty("isupdate", 0);

        services.unuseenlistuser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(mContext) {
                    @Override
                    public void success(BaseResponse<JsonObject> baseResponse) {
                        // Reloads the person list so the removed person disappears and the count
                        // used by the two-person rule is current.
                        prosonlistforproject();
                    }
                });
    }

    //录用评定工价
    private void addhirevalue(JsonObject object, Map<String, Object> map) {
        // Adds the order, evaluator and worker ids to the popup's own JsonObject, so that object
        // is changed in place before it is sent.
        object.addProperty("sourceid", (String) map.get("hireorderid"));
        object.addProperty("evlueteruserid", ConstDefine.userInfo.getWid());
        object.addProperty("workeruserid", (String) map.get("enlistuserid"));

        services.addhirevalue(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void success(BaseResponse object) {
                        showSnackBar("提交成功");
                    }
                });
    }


    //录用拉黑
    private void sethireblack(Map<String, Object> map) {
        JsonObject params = new JsonObject();
        // The order id comes from the row map's hireorderid, not from the id extra; the
        // blacklisting user is the logged-in user.
        params.addProperty("sourceid", (String) map.get("hireorderid"));
        params.addProperty("blackworkuserid", (String) map.get("enlistuserid"));
        params.addProperty("mangeruserid", ConstDefine.userInfo.getWid());

        services.sethireblack(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void success(BaseResponse object) {
                        showSnackBar("拉黑成功");
                    }
                });
    }


    //录用配方定价待发公司接口
    private void gettotalmoneyforB1() {
        JsonObject params = new JsonObject();
        // Sends the same hireorderid and contactid pair that getinfobyid used.
        params.addProperty("hireorderid", id);
        params.addProperty("contactid", contactid);

        services.gettotalmoneyforB1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void success(BaseResponse object) {
                        showSnackBar("已确认");
                        // Closes the activity 1.5 s later so the confirmation snackbar is seen
                        // first; the Handler is created on the main thread inside the callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }
                });
    }

    /**
     * Opens a share board that offers only WEIXIN. Choosing it shares a mini-program link that
     * describes this replacement, and type is carried as isdeduct.
     */
    private void share(Map<String, Object> map, final int type) {
        ShareAction shareAction = new ShareAction(ProjectManageActivity.this).setDisplayList(
                SHARE_MEDIA.WEIXIN);
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    // String concatenation turns any missing map value into the text "null", e.g.
                    // no workpay gives "oprpay=null"; oprchoose is always "1".
                    String path = "src/views/hireorder_module/hireorderenroll/hireorderenroll" + "?hoid="
                            + id + "&cid="
                            + contactid
                            + "&oprchoose="
                            + "1"
                            + "&oprtype="
                            + map.get("workermemo") + "&opruserid="
                            + map.get("enlistuserid") + "&oprpay="
                            + map.get("workpay") + "&isdeduct="
                            + type;
                    // The same path is used twice: appended to ConstDefine.HttpAdress as the web
                    // page link, and set alone as the mini-program path.
                    UMMin umMin = new UMMin(ConstDefine.HttpAdress + path);
                    umMin.setThumb(new UMImage(ProjectManageActivity.this, R.mipmap.icon_share_baoming));
                    umMin.setTitle(ConstDefine.stringEncryption2(ConstDefine.userInfo.getWname()) + "马上开工，快来报名，手慢无！");
                    umMin.setDescription("");
                    umMin.setPath(path);
                    umMin.setUserName("gh_000000000000");
                    if (ConstDefine.IS_DEBUG) {
                        Config.setMiniPreView();
                    }
                    // A second ShareAction is built for the chosen platform; the first one only
                    // serves to show the board.
                    new ShareAction(ProjectManageActivity.this).withMedia(umMin).setPlatform(share_media)
                            .setCallback(shareListener).share();
                }
            }
        });

        // Styles the board opened by shareAction.open: white background, white cancel button and
        // no shape behind the items.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");
        config.setTitleText("选择要分享到的平台");
        config.setShareboardBackgroundColor(getResources().getColor(R.color.white));
        config.setCancelButtonBackground(getResources().getColor(R.color.white));
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }


    /**
     * Attached to the mini-program share in share(); none of its callbacks changes state or
     * reports the result.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    /**
     * Holds the number of the last tapped row until the permission result arrives; it is not
     * cleared afterwards.
     */
    private String phone;
    private PermissionsDialog permissionsDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Closes the explanation dialog opened with the request, whatever the outcome.
        if (permissionsDialog != null && permissionsDialog.isShowing()) {
            permissionsDialog.cancel();
        }
        // an interrupted request delivers empty results
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is read, since only CALL_PHONE is requested; code 202 calls the
        // stored number, and a denial shows a note instead.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 202:
                    ConstDefine.startCallPhone(ProjectManageActivity.this, phone);
                    break;
            }
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            showSnackBar(getResources().getString(R.string.privacy_call_phone_remark));
        }
    }

}
