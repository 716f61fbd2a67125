/*
 * Shows the current user's (ConstDefine.userInfo) work group: the leader header, the introduction,
 * head counts per trade, a member list with three tabs, and a banner of pending join requests.
 * onResume calls loadDate. When loadDate succeeds it stores the first returned group in myBanzu,
 * fills the header through initData, and then starts getlistgroupuserbyid and getapplicatlist,
 * which fill grouUser and applyData. A tab click sets the shared type field and rebuilds the rows
 * from the cached grouUser through initAdapter, so switching tabs sends no request. Row actions
 * and join-request decisions each post a request and, on success, re-fetch either the member list
 * or the whole page.
 */
package com.altalia.contractor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.altalia.contractor.R;
import com.altalia.contractor.adapter.OnRvItemClickListener;
import com.altalia.contractor.adapter.RvBindAdapter;
import com.altalia.contractor.custom_view.AutoLineFeedLayout;
import com.altalia.contractor.custom_view.RoundImageView;
import com.altalia.contractor.dialog.ApplyJoinBanzuDialog;
import com.altalia.contractor.dialog.BanzuGongzhongPopWindow;
import com.altalia.contractor.dialog.BlackPromptDialog;
import com.altalia.contractor.dialog.InputDialog;
import com.altalia.contractor.dialog.PermissionsDialog;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.public_store.ButtonUtils;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.GsonHelper;
import com.altalia.contractor.public_store.LogUtils;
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
 * 我的班组
 */
public class MyBanzuActivity extends BaseActivity implements OnRvItemClickListener {

    @BindView(R.id.avator)
    RoundImageView avator;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.person_total)
    TextView personTotal;
    @BindView(R.id.join_total)
    TextView joinTotal;
    @BindView(R.id.rl_join)
    RelativeLayout rlJoin;
    @BindView(R.id.describe)
    TextView describe;
    /**
     * Container that initAuto empties and refills with one inflated label per entry of the group's
     * worktypecount array.
     */
    @BindView(R.id.worktype)
    AutoLineFeedLayout worktype;
    @BindView(R.id.list)
    TextView list;
    /**
     * Each tab has an indicator view like this one. It is visible only under the selected tab;
     * initTab hides all three before one is shown again.
     */
    @BindView(R.id.list_index)
    TextView list_index;
    @BindView(R.id.gongzhong)
    TextView gongzhong;
    @BindView(R.id.gongzhong_index)
    TextView gongzhong_index;
    @BindView(R.id.blacklist)
    TextView blacklist;
    @BindView(R.id.blacklist_index)
    TextView blacklist_index;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Its background is switched by gender in initData.
     */
    @BindView(R.id.rl_avator)
    RelativeLayout rlAvator;
    /**
     * Created in bindViewAndEvent. Every request method uses it, so none of them can run before
     * that setup.
     */
    private ContractorServices services;
    /**
     * The selected tab. It is also written into every row map as itemViewType, so it chooses both
     * the row layout and whether blacklisted members are filtered out.
     */
    private int type = 1;//1：列表  2：工种  3：黑名单

    /**
     * Rows are plain maps built from grouUser entries: the member's uinfo fields plus isblack,
     * guid, work_type, wname, telno and itemViewType.
     */
    private RvBindAdapter<Map<String,Object>> adapter;
    /**
     * The first group returned by loadDate. It stays null until that succeeds, which is why the
     * edit and invite clicks check it first.
     */
    private JsonObject myBanzu;
    /**
     * Pending join applications from getapplicatlist. The review dialog opens only while this is
     * non-null.
     */
    private JsonArray applyData;
    /**
     * Raw member array from the last getlistgroupuserbyid. initAdapter returns early while it is
     * null, so a tab click before the first load changes only the tab styling.
     */
    private JsonArray grouUser;

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("我的班组");
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        rv.setLayoutManager(new LinearLayoutManager(this));
        (adapter = new RvBindAdapter<Map<String,Object>>(this, 0, 3, 1) {
            @Override
            public int getItemViewType(int position) {
                // Every row is rebuilt with the current type whenever the tab changes, so all
                // visible rows share one view type.
                return NumUtil.getInt(getItem(position).get("itemViewType"));
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // View type 1 selects item_banzu_person and 2 selects item_banzu_person2. Any
                // other value, which in practice is tab 3 (blacklist), selects item_banzu_person3.
                int layout = viewType == 1 ? R.layout.item_banzu_person : viewType == 2 ? R.layout.item_banzu_person2 : R.layout.item_banzu_person3;
                ViewDataBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(MyBanzuActivity.this), layout, parent, false);

                return new ViewHolder(mBinding);
            }
        }).setOnRvItemClickListener(this);
        rv.setAdapter(adapter);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_my_banzu;
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadDate reads userInfo.getWid(), so it is skipped when no user is set. Because it runs
        // on every resume, returning from another screen re-fetches the whole page.
        if (ConstDefine.userInfo != null) {
            loadDate();
        }
    }

    /**
     * One handler serves the header buttons (edit, invite, join banner) and the three tabs.
     */
    @OnClick({R.id.edite, R.id.list, R.id.invite, R.id.rl_join, R.id.blacklist, R.id.gongzhong})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.edite:
                // The text typed into InputDialog goes to checksafenotebyuid, which saves it as
                // the introduction only if the server's check passes.
                if (myBanzu != null) {
                    InputDialog dialog = new InputDialog(this);
                    dialog.setmOnItemClickListener(new InputDialog.OnItemClickListener() {
                        @Override
                        public void onSure(String content) {
                            checksafenotebyuid(content);
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.list:
                type = 1;
                // initTab must run before the highlight lines below. It resets all three tabs, so
                // running it afterwards would clear the tab just selected.
                initTab();
                list.setTextColor(getResources().getColor(R.color.text_green));
                list.setTypeface(Typeface.SERIF, Typeface.BOLD);
                list_index.setVisibility(View.VISIBLE);
                // Rebuilds the rows from the cached grouUser under the new type, without any
                // network call.
                initAdapter();
                break;
            case R.id.gongzhong:
                type = 2;
                initTab();
                gongzhong.setTextColor(getResources().getColor(R.color.text_green));
                gongzhong.setTypeface(Typeface.SERIF, Typeface.BOLD);
                gongzhong_index.setVisibility(View.VISIBLE);
                initAdapter();
                break;
            case R.id.blacklist:
                type = 3;
                initTab();
                blacklist.setTextColor(getResources().getColor(R.color.text_green));
                blacklist.setTypeface(Typeface.SERIF, Typeface.BOLD);
                blacklist_index.setVisibility(View.VISIBLE);
                initAdapter();
                break;
            case R.id.invite:
                if (myBanzu != null) {
                    share(GsonHelper.joAsString(myBanzu, "id"));
                }

                break;
            case R.id.rl_join:
                // The banner is hidden when applyData is empty, so this normally opens only when
                // at least one application is pending.
                if (applyData != null) {
                    ApplyJoinBanzuDialog dialog = new ApplyJoinBanzuDialog(this, applyData);
                    dialog.setmOnItemClickListener(new ApplyJoinBanzuDialog.OnItemClickListener() {
                        @Override
                        public void onAgree(Map<String, Object> map) {
                            // Approving needs the leader's own location. A gps_lat of zero or
                            // below is treated as having no fix.
                            if (ConstDefine.gps_lat <= 0) {
                                showSnackBar("无位置信息");
                                return;
                            }
                            // An empty gps_lat on the application means the applicant's position
                            // was not recorded. That case is refused with the same "too far"
                            // message.
                            if (TextUtils.isEmpty(map.get("gps_lat").toString())) {
                                showSnackBar("申请时距您太远，添加失败");
                                return;
                            }
                            LatLng longitude1 = new LatLng(ConstDefine.gps_lat, ConstDefine.gps_lng);//甲方位置
                            LatLng longitude2 = new LatLng(Double.valueOf(map.get("gps_lat").toString()), Double.valueOf(map.get("gps_lng").toString()));

                            // calculateLineDistance returns straight-line metres. Applicants 12 km
                            // away give about 12000 and are approved; 45 km gives 45000, which is
                            // over 30000 and is refused.
                            float mindistance = AMapUtils.calculateLineDistance(longitude1, longitude2);
                            if (mindistance > 30000) {
                                showSnackBar("申请时距您太远，添加失败");
                                return;
                            }
                            // Result code 1 means approve. Rejecting in onTurnDown sends 2 and
                            // skips the location checks.
                            auditapplicat((Integer) map.get("applicat_userid"), 1);

                        }

                        @Override
                        public void onTurnDown(Map<String, Object> map) {
                            auditapplicat((Integer) map.get("applicat_userid"), 2);

                        }
                    });
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v, Object object, int position) {

        // Drops rapid repeat taps so one tap does not open two dialogs or start two calls.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Map<String,Object> itemMap=(Map<String,Object>)object;
        Intent intent = new Intent();
        // The position argument is used as an action code. 1 dials the member, 2 opens the trade
        // picker, 3 toggles the blacklist, and any other value does nothing.
        switch (position) {
            case 1:
                 // Kept in a field so onRequestPermissionsResult can dial the same number once
                 // permission is granted.
                 phone=(String)itemMap.get("telno");
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // The runtime request exists only from API 23. Below that, a missing
                            // permission simply means nothing happens on the tap.
                            if (Build.VERSION.SDK_INT >= 23) {
                                permissionsDialog = new PermissionsDialog(this);
                                permissionsDialog.setContent(getResources().getString(R.string.CALL_PHONE_Description));
                                permissionsDialog.show();
                                // Request code 202 is what onRequestPermissionsResult checks
                                // before dialling. The explanation dialog stays open until that
                                // callback closes it.
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 202);
                            }
                        } else {
                            ConstDefine.startCallPhone(this, phone);
                        }
                break;
            case 2:
                BanzuGongzhongPopWindow window = new BanzuGongzhongPopWindow(this);
                window.setOnSureListener(new BanzuGongzhongPopWindow.OnSureListener() {
                    @Override
                    public void onItemClick( String str) {
                        // guid is the id of the membership record (the entry's own "id"), not the
                        // member's user id inside uinfo.
                        setuserworktype(str,(Integer)itemMap.get("guid"));
                    }
                });
                window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case 3:
                // A member already flagged isblack == 1 is removed from the blacklist at once.
                // Anyone else gets a confirmation dialog naming them first. Both paths send the
                // "id" copied from the uinfo object.
                if ((Integer)itemMap.get("isblack")==1) {
                    decblcallist((String) itemMap.get("id"));
                } else {
                    BlackPromptDialog dialog = new BlackPromptDialog(this, (String) itemMap.get("wname"));
                    dialog.setmOnItemClickListener(new BlackPromptDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            addblcallist((String) itemMap.get("id"));
                        }
                    });
                    dialog.show();
                }
                break;

        }
    }

    /**
     * Requires myBanzu to be set. The leader's name, gender and photo come from its coninfo
     * sub-object, while the introduction sits on the group itself.
     */
    private void initData() {
        name.setText(GsonHelper.joAsString(myBanzu.get("coninfo"), "wname"));
        describe.setText(GsonHelper.joAsString(myBanzu, "groupintruduction"));
        // Gender "女" selects the woman background and fallback icon. Any other value, including a
        // missing one, selects the man variants.
        if ("女".equals(GsonHelper.joAsString(myBanzu.get("coninfo"), "gender"))) {
            rlAvator.setBackgroundResource(R.drawable.drawable_woman_bg);
            Glide.with(this).load(GsonHelper.joAsString(myBanzu.get("coninfo"), "photourl")).error(R.mipmap.icon_gender_woman).placeholder(R.mipmap.icon_logo).into(avator);
        } else {
            rlAvator.setBackgroundResource(R.drawable.drawable_man_bg);
            Glide.with(this).load(GsonHelper.joAsString(myBanzu.get("coninfo"), "photourl")).error(R.mipmap.icon_gender_man).placeholder(R.mipmap.icon_logo).into(avator);
        }
        initAuto();
    }

    private void initAuto() {
        LayoutInflater localInflater = LayoutInflater.from(this);
        LinearLayout mLayout = null;
        // Clearing first keeps a reload from stacking duplicate labels.
        worktype.removeAllViews();
        // An empty worktypecount array leaves the container empty.
        if (myBanzu != null && myBanzu.getAsJsonArray("worktypecount").size() > 0) {
            for (JsonElement jsonElement : myBanzu.getAsJsonArray("worktypecount")) {
                mLayout = (LinearLayout) localInflater.inflate(R.layout.item_text, null);
                TextView tv_city = mLayout.findViewById(R.id.city);
                // Each label reads "work_type：wcount". For example, a trade entry with wcount 4
                // shows as its trade name followed by "：4".
                tv_city.setText(GsonHelper.joAsString(jsonElement, "work_type") + "：" + GsonHelper.joAsInt(jsonElement, "wcount"));
                worktype.addView(mLayout);
            }
        }
    }

    /**
     * Returns all three tabs to black, normal weight and a hidden indicator. The click handler
     * then highlights one of them.
     */
    private void initTab() {
        list.setTextColor(getResources().getColor(R.color.text_black));
        list.setTypeface(Typeface.SERIF, Typeface.NORMAL);
        list_index.setVisibility(View.GONE);

        gongzhong.setTextColor(getResources().getColor(R.color.text_black));
        gongzhong.setTypeface(Typeface.SERIF, Typeface.NORMAL);
        gongzhong_index.setVisibility(View.GONE);

        blacklist.setTextColor(getResources().getColor(R.color.text_black));
        blacklist.setTypeface(Typeface.SERIF, Typeface.NORMAL);
        blacklist_index.setVisibility(View.GONE);
    }

    /**
     * Builds rows the same way getlistgroupuserbyid does, but leaves personTotal alone because
     * membership has not changed.
     */
    private void initAdapter(){
        if(grouUser==null){
            return;
        }
        adapter.getItemList().clear();
        for(JsonElement jsonElement:grouUser){
            // The map starts from the uinfo fields. The keys added below overwrite any uinfo
            // fields with the same names.
            Map<String,Object> map=GsonHelper.toMap(jsonElement.getAsJsonObject().getAsJsonObject("uinfo"));
            map.put("isblack",GsonHelper.joAsInt(jsonElement,"isblack"));
            map.put("guid",GsonHelper.joAsInt(jsonElement,"id"));
            map.put("work_type",GsonHelper.joAsString(jsonElement,"work_type"));
            String wname=GsonHelper.joAsString(jsonElement.getAsJsonObject().get("uinfo"),"wname");
            if(TextUtils.isEmpty(wname)){
                // Members without a name show "--", which is also the name passed to the blacklist
                // confirmation dialog.
                wname="--";
            }
            map.put("wname",wname);
            map.put("telno",GsonHelper.joAsString(jsonElement.getAsJsonObject().get("uinfo"),"telno"));
            map.put("itemViewType",type);
            // The list and trade tabs leave out blacklisted members (isblack == 1). The blacklist
            // tab shows every member, and each row's flag decides whether tapping adds or removes.
            if (type == 1 || type == 2) {
                if(GsonHelper.joAsInt(jsonElement,"isblack")!=1){
                    adapter.getItemList().add(map);
                }
            } else {
                adapter.getItemList().add(map);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 我的班组
     */
    private void loadDate() {

        // Asks for page 1 with up to 100 groups for the current user. Only the first element
        // returned is used as the group.
        JsonObject obj = new JsonObject();
        obj.addProperty("page", "1");
        obj.addProperty("size", "100");
        obj.addProperty("userid", ConstDefine.userInfo.getWid());  //当前用户id
        // AutoDispose ends the subscription at ON_DESTROY, so no callback touches views after the
        // activity is gone. Every request method here does the same.
        services.getlistbyuseridforapp(obj).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonArray>>(this) {
                    @Override
                    public void success(BaseResponse<JsonArray> o) {
                        // Null or empty data leaves myBanzu and the views as they were, and the
                        // member and application requests are not started.
                        if(o.getData()!=null && o.getData().size()>0){
                            myBanzu=o.getData().get(0).getAsJsonObject();
                            initData();
                            // Both follow-up requests depend on myBanzu or userInfo and can
                            // complete in either order, since each updates separate views.
                            getlistgroupuserbyid();
                            getapplicatlist();
                        }
                    }
                });

    }

    private void checksafenotebyuid(String content) {
        JsonObject obj = new JsonObject();
        // The server vets the proposed introduction text before anything is saved.
        obj.addProperty("content", content);
        obj.addProperty("uid", ConstDefine.userInfo.getWid());  //当前用户id
        services.checksafenotebyuid(obj).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(this) {
                    @Override
                    public void success(BaseResponse<JsonObject> o) {
                        if(o.getData()!=null) {
                            // Only ispass == 1 leads to the update. Any other value, or null data,
                            // discards the text with no message shown.
                            if (GsonHelper.joAsInt(o.getData(), "ispass") == 1) {
                                updategroupinstrution(content);
                            }
                        }
                    }
                });
    }

    private void updategroupinstrution(String introduction) {
        JsonObject obj = new JsonObject();
        // The group is identified by the id of myBanzu, so this needs loadDate to have succeeded.
        obj.addProperty("intruduction", introduction);
        obj.addProperty("gid", GsonHelper.joAsString(myBanzu,"id"));  //班组id
        services.updategroupinstrution(obj).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(this) {
                    @Override
                    public void success(BaseResponse o) {
                        if(o.getData()!=null) {
                            // Reloads the whole page so the introduction shown is the stored
                            // value.
                            loadDate();
                        }
                    }
                });
    }

    private void getlistgroupuserbyid() {
        JsonObject obj = new JsonObject();
        obj.addProperty("id", GsonHelper.joAsString(myBanzu,"id"));  //班组id
        // At most 100 members are fetched, and no paging follows.
        obj.addProperty("size", 100);
        services.getlistgroupuserbyid(obj).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonArray>>(this) {
                    @Override
                    public void success(BaseResponse<JsonArray> o) {
                        if(o.getData()!=null){
                            // Cached so later tab switches can rebuild rows without re-fetching.
                            grouUser=o.getData();
                            adapter.getItemList().clear();
                            // total counts members who are not blacklisted, whatever the tab. With
                            // 5 members of whom 2 are blacklisted, personTotal shows 3, tabs 1 and
                            // 2 list 3 rows, and tab 3 lists all 5.
                            int total=0;
                            for(JsonElement jsonElement:o.getData()){
                                Map<String,Object> map=GsonHelper.toMap(jsonElement.getAsJsonObject().getAsJsonObject("uinfo"));
                                map.put("isblack",GsonHelper.joAsInt(jsonElement,"isblack"));
                                map.put("guid",GsonHelper.joAsInt(jsonElement,"id"));
                                map.put("work_type",GsonHelper.joAsString(jsonElement,"work_type"));
                                String wname=GsonHelper.joAsString(jsonElement.getAsJsonObject().get("uinfo"),"wname");
                                if(TextUtils.isEmpty(wname)){
                                    wname="--";
                                }
                                map.put("wname",wname);
                                map.put("telno",GsonHelper.joAsString(jsonElement.getAsJsonObject().get("uinfo"),"telno"));
                                map.put("itemViewType",type);
                                if (GsonHelper.joAsInt(jsonElement, "isblack") != 1) {
                                    total++;
                                }

                                // Same filtering rule as initAdapter, applied to the tab that is
                                // currently selected.
                                if (type == 1 || type == 2) {
                                    if(GsonHelper.joAsInt(jsonElement,"isblack")!=1){
                                        adapter.getItemList().add(map);
                                    }
                                } else {
                                    adapter.getItemList().add(map);
                                }
                            }
                            personTotal.setText(""+total);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    private void setuserworktype(String worktype ,int guid) {
        JsonObject obj = new JsonObject();
        // Records who made the change together with the new trade and the membership record id.
        obj.addProperty("operation_userid", ConstDefine.userInfo.getWid());
        obj.addProperty("work_type", worktype);  // 工种
        obj.addProperty("guid", guid);
        services.setuserworktype(obj).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(this) {
                    @Override
                    public void success(BaseResponse<JsonObject> o) {
                        // Re-fetches members whatever the response holds, so the changed trade
                        // shows in the list.
                        getlistgroupuserbyid();
                    }
                });

    }

    /**
     * 加入黑名单
     *
     */
    private void addblcallist(String guid) {
        // Sends the operator's id and the id of the member being blacklisted. On success the
        // member list is re-fetched so the flag, the filtering and personTotal all update.
        JsonObject obj = new JsonObject();
        obj.addProperty("operator_userid", ConstDefine.userInfo.getWid());
        obj.addProperty("black_userid", guid);  // 被拉黑的人id
        services.addblcallist(obj).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(this) {
                    @Override
                    public void success(BaseResponse<JsonObject> o) {
                        getlistgroupuserbyid();
                    }
                });

    }

    /**
     * 移除黑名单
     *
     */
    private void decblcallist(String guid) {
        // Same payload as addblcallist against the removal endpoint. On success it re-fetches the
        // members so the person returns to the list and trade tabs.
        JsonObject obj = new JsonObject();
        obj.addProperty("operator_userid", ConstDefine.userInfo.getWid());
        obj.addProperty("black_userid", guid);  // 被拉黑的人id
        services.decblcallist(obj).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(this) {
                    @Override
                    public void success(BaseResponse o) {
                        getlistgroupuserbyid();
                    }
                });

    }

    /**
     * 申请加入班组列表
     *
     */
    private void getapplicatlist() {
        // Asks for applications to groups created by this account, filtered by status 0. This
        // request sends getId(), while the other requests send getWid().
        JsonObject obj = new JsonObject();
        obj.addProperty("group_create_id", ConstDefine.userInfo.getId());  // 本人account id
        obj.addProperty("status", 0);
        services.getapplicatlist(obj).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonArray>>(this) {
                    @Override
                    public void success(BaseResponse<JsonArray> o) {
                        // Stored even when null. The banner appears only when at least one
                        // application exists and then shows their count.
                        applyData=o.getData();
                        if(applyData!=null&&applyData.size()>0){
                            rlJoin.setVisibility(View.VISIBLE);
                            joinTotal.setText(""+applyData.size());
                        }else {
                            rlJoin.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onErr(BaseResponse<JsonArray> o) {
                        super.onErr(o);
                        // On a failed response the banner is hidden, but applyData keeps whatever
                        // the last successful load stored.
                        rlJoin.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network or parsing errors hide the banner in the same way.
                        rlJoin.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * 申请加入班组处理
     *
     */
    private void auditapplicat(int applicat_id,int result) {
        JsonObject obj = new JsonObject();
        // applicat_id is the applicat_userid read from the chosen application in the dialog.
        obj.addProperty("applicat_id", applicat_id);
        obj.addProperty("result", result);  // 处理 1同意   2拒绝
        obj.addProperty("group_create_id", ConstDefine.userInfo.getWid());
        services.auditapplicat(obj).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(this) {
                    @Override
                    public void success(BaseResponse<JsonObject> o) {
                        // Reloads the whole page, which refreshes the header, the member list and
                        // the pending count, so the handled application drops out of the banner.
                        loadDate();
                    }
                });

    }

    /**
     * Opens a share board that offers only WEIXIN. Choosing it shares a mini-program card that
     * points at the group-share page.
     */
    private void share(String banzuId) {
        ShareAction shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN);
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {


                if (share_media == SHARE_MEDIA.WEIXIN) {
                    // The path carries the group id, the inviter's wid and the inviter's current
                    // longitude and latitude. The join-approval check in onAgree compares the
                    // applicant's stored gps_lat and gps_lng against the leader's position.
                    String path = "src/views/groupshare/groupshare" + "?gid=" + banzuId + "&gcid=" + ConstDefine.userInfo.getWid()+"&lng="+ConstDefine.gps_lng+"&lat="+ConstDefine.gps_lat;
                    //创建UMMin对象
                    UMMin umMin = new UMMin(ConstDefine.HttpAdress + path);
                    //设置封面图片
                    UMImage image = new UMImage(MyBanzuActivity.this, R.mipmap.icon_invite_join_banzu);
                    umMin.setThumb(image);
                    //设置目标标题
                    umMin.setTitle("加入我们，共同富裕");//小程序的标题
                    //设置页面路径
                    umMin.setPath(path);
                    //设置小程序原始id
                    umMin.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");//小程序的原始id
                    LogUtils.e("TAGG",umMin.getPath());

                    //测试模式——开发的时候显示测试的微信小程序
                    if(ConstDefine.IS_DEBUG){
                        // In debug builds the share targets the preview version of the mini
                        // program.
                        Config.setMiniPreView();
                    }
                    //调用分享接口进行分享
                    new ShareAction(MyBanzuActivity.this)
                            .withMedia(umMin)
                            .setPlatform(share_media)
                            .setCallback(shareListener)
                            .share();
                }
            }
        });
        // Styles the board with its title, a white background and cancel button, and menu items
        // without a background shape.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");
        config.setTitleText("选择要分享到的平台");
        config.setShareboardBackgroundColor(getResources().getColor(R.color.white));
        config.setCancelButtonBackground(getResources().getColor(R.color.white));
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }

    /**
     * Passed to the mini-program share in share(). Each of its callbacks returns without acting on
     * the outcome.
     */
    UMShareListener shareListener = new UMShareListener() {
        /**
         * @param platform 平台类型
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Holds the number picked in onItemClick while a CALL_PHONE request is pending.
     */
    private String phone;
    /**
     * Shown beside the system prompt to explain why calling is needed. It is closed in
     * onRequestPermissionsResult.
     */
    private PermissionsDialog permissionsDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Closes the explanation dialog whatever the outcome, including an empty result.
        if(permissionsDialog!=null&&permissionsDialog.isShowing()) {
            permissionsDialog.cancel();
        }
        // an interrupted request delivers no results
        if (grantResults.length == 0) {
            return;
        }
        // Only one permission is ever requested, so just the first result is checked. The call is
        // placed only for request code 202.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 202) {
                ConstDefine.startCallPhone(this, phone);
            }
        } else if (grantResults[0]==PackageManager.PERMISSION_DENIED){
            showSnackBar(getResources().getString(R.string.privacy_call_phone_remark));
        }
    }
}
