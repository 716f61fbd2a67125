/*
 * Shows the logged-in user's hiring orders requested with status "0" in a paged pull-to-refresh
 * list, where each order row holds three inner lists: work items with pay matched from hcdinfo,
 * applicants with a computed status, and progress entries that arrive over a WebSocket. loadDate
 * fetches pages through Retrofit, and once rows exist sendMessage asks the socket about each row's
 * contactid. The listener's onMessage merges replies back into matching rows on the main thread.
 * connectWs opens the socket, onOpen starts a 15-second heartbeat that repeats sendMessage, and
 * onDestroy closes the socket and shuts the heartbeat down. Row taps dial a number behind a
 * CALL_PHONE request, open the order setup screen, or open a share board.
 */
package com.altalia.contractor.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.altalia.contractor.MainActivity;
import com.altalia.contractor.R;
import com.altalia.contractor.activity.BaomingProjectSetActivity;
import com.altalia.contractor.adapter.OnRvItemClickListener;
import com.altalia.contractor.adapter.RvBindAdapter;
import com.altalia.contractor.dialog.PermissionsDialog;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.public_store.ButtonUtils;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.GsonHelper;
import com.altalia.contractor.public_store.LogUtils;
import com.altalia.contractor.public_store.NumUtil;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseFragment;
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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class OrderStatus01Fragment extends BaseFragment implements OnRvItemClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Next page to request. Pull-to-refresh resets it to 1, and a successful reply advances it
     * only when a full page arrived.
     */
    private int pageNo = 1;
    /**
     * Page size, and also the test for more pages: a reply of exactly 10 rows sets isHasMore and
     * moves pageNo from 1 to 2, while a reply of 7 rows stops load-more.
     */
    private int stepSize = 10;
    /**
     * Passed to refreshComplete after each successful load so the layout knows whether load-more
     * may fire again.
     */
    private boolean isHasMore = false;

    private ContractorServices services;

    /**
     * Outer rows. Each map holds an order's hinfo fields plus the raw hcdinfo and hdinfo arrays
     * and strings from hcinfo; baomingPerson, list, progress and index are added later by the
     * applicant request and the socket.
     */
    private RvBindAdapter<Map<String, Object>> adapter;
    private OptionsPickerView typeOptions;
    /**
     * Single-thread scheduler for the heartbeat. It stays null until the first onOpen, and its
     * shutdown state is also checked by ticks already posted to the main thread.
     */
    private ScheduledExecutorService executorService;
    /**
     * Written from OkHttp's WebSocket callback thread and read on the main thread.
     */
    private Boolean isConnect = false;
    /**
     * Explanation shown while the CALL_PHONE request is pending; onRequestPermissionsResult
     * cancels it.
     */
    private PermissionsDialog permissionsDialog;
    /**
     * Number picked at tap time and kept so onRequestPermissionsResult can dial it once the
     * permission is granted.
     */
    private String phone;
    @BindView(R.id.ll_entity)
    LinearLayout llEntity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_order_status01, container, false);
        // Binding must come before init, because init uses rv and refreshLayout; init must come
        // before connectWs, because socket replies walk the adapter that init creates.
        ButterKnife.bind(this, view);
        init();
        //初始化webSocket
        connectWs();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭WebSocket连接
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure code; shutting the executor stops further
            // heartbeat ticks, and ticks already posted see isShutdown and do nothing.
            webSocket.close(1000, null);
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    private void init() {
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // initView runs on every bind and rebuilds all three inner lists from the row map, so
        // changing a map and calling notifyDataSetChanged is enough to redraw them.
        adapter = new RvBindAdapter<Map<String, Object>>(getActivity(), R.layout.item_order_status01, 3, 1) {
            @Override
            public void initView(View view, int viewType, int position) {
                super.initView(view, viewType, position);
                Map<String, Object> itemMap = adapter.getItem(position);
                RecyclerView rv = view.findViewById(R.id.rv);
                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A new inner adapter is created on each bind, so no inner list state survives
                // recycling; the row map is the only source.
                final RvBindAdapter<Map<String, Object>> adapter2 = new RvBindAdapter<>(getActivity(),
                        R.layout.item_project_item2, 3, 1);
                rv.setAdapter(adapter2);
                adapter2.getItemList().clear();
                // For each hdinfo item, the first hcdinfo entry whose hdid equals the item's id
                // supplies deff_money and workpay, the latter stored as daysalary. Items with no
                // match are left out: hdinfo ids 5 and 6 with a single hcdinfo hdid of 6 give one
                // inner row.
                for (JsonElement hdinfo : (JsonArray) itemMap.get("hdinfo")) {
                    JsonObject hdinfoJo = hdinfo.getAsJsonObject();
                    Map<String, Object> map = GsonHelper.toMap(hdinfoJo);
                    for (JsonElement hcdinfo : (JsonArray) itemMap.get("hcdinfo")) {
                        JsonObject hcdinfoJo = hcdinfo.getAsJsonObject();
                        if (GsonHelper.joAsString(hcdinfoJo, "hdid").equals(GsonHelper.joAsString(hdinfoJo, "id"))) {
                            map.put("deff_money", GsonHelper.joAsString(hcdinfoJo, "deff_money"));
                            map.put("daysalary", GsonHelper.joAsString(hcdinfoJo, "workpay"));
                            adapter2.getItemList().add(map);
                            break;
                        }
                    }
                }
                adapter2.notifyDataSetChanged();

                // The applicant branch runs only after prosonlistforproject has stored
                // baomingPerson in this map. Until then rv2 is left untouched here and the request
                // is issued instead, on every bind of a row that still lacks the key.
                if (itemMap.containsKey("baomingPerson")) {
                    RecyclerView rv2 = view.findViewById(R.id.rv2);
                    rv2.setLayoutManager(new LinearLayoutManager(getActivity()));
                    final RvBindAdapter<Map<String, Object>> adapter3 = new RvBindAdapter<>(getActivity(),
                            R.layout.item_project_baoming_person, 3, 1);
                    adapter3.setOnRvItemClickListener(OrderStatus01Fragment.this);
                    rv2.setAdapter(adapter3);
                    adapter3.getItemList().clear();
                    for (JsonElement hinfo : (JsonArray) itemMap.get("baomingPerson")) {

                        JsonObject hinfoJo = hinfo.getAsJsonObject();
                        Map<String, Object> map = GsonHelper.toMap(hinfoJo);
                        // An empty applicant name is shown as "--".
                        if (TextUtils.isEmpty(GsonHelper.joAsString(hinfo, "enlistusername"))) {
                            map.put("enlistusername", "--");
                        }
                        // 拿到用户是否开始项目
                        if (NumUtil.getInt(itemMap.get("enlisted")) == 0) {
                            // 拿到用户是否录用
                            if (GsonHelper.joAsInt(hinfo, "isuse") == 0) {
                                map.put("statusInt", 1);
                                map.put("status", "已报名");
                            } else if (GsonHelper.joAsInt(hinfo, "isuse") == 1) {
                                map.put("statusInt", 2);
                                map.put("status", "已录用");
                            }
                        } else if (NumUtil.getInt(itemMap.get("enlisted")) == 1) {
                            map.put("statusInt", 3);
                            map.put("status", "管理");
                        } else if (NumUtil.getInt(itemMap.get("finished")) == 1) {
                            map.put("statusInt", 4);
                            map.put("status", "评价");
                        }
                        adapter3.getItemList().add(map);
                    }
                    adapter3.notifyDataSetChanged();
                } else {
                    // Fetches this order's applicants; the reply is written into itemMap and the
                    // outer adapter is notified, so the next bind takes the branch above.
                    prosonlistforproject(itemMap.get("id").toString(), itemMap.get("contactid").toString(), itemMap);
                }

                // The list key is put only by the socket's onMessage, so before a progress reply
                // arrives this row has no progress entries bound.
                if (itemMap.containsKey("list")) {
                    RecyclerView rv3 = view.findViewById(R.id.rv3);
                    rv3.setLayoutManager(new LinearLayoutManager(getActivity()));
                    final RvBindAdapter<Map<String, Object>> adapter4 = new RvBindAdapter<>(getActivity(),
                            R.layout.item_baoming_progress, 3, 1);
                    adapter4.setOnRvItemClickListener(OrderStatus01Fragment.this);
                    rv3.setAdapter(adapter4);
                    adapter4.getItemList().clear();
                    for (int i = 0; i < ((JsonArray) itemMap.get("list")).size(); i++) {
                        final JsonElement hinfo = ((JsonArray) itemMap.get("list")).get(i);
                        JsonObject hinfoJo = hinfo.getAsJsonObject();
                        Map<String, Object> map = GsonHelper.toMap(hinfoJo);
                        // index is the 1-based position within the socket's list, and
                        // hireworkercount is copied from the order so each progress row carries
                        // it.
                        map.put("index", i + 1);
                        map.put("hireworkercount", itemMap.get("hireworkercount"));
                        adapter4.getItemList().add(map);
                    }
                    adapter4.notifyDataSetChanged();
                }
            }
        };
        adapter.setOnRvItemClickListener(this);
        rv.setAdapter(adapter);

        // Refresh resets to page 1 so the success handler clears old rows; load-more keeps pageNo,
        // which the previous full page already advanced.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadDate();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadDate();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so changes made in BaomingProjectSetActivity are shown on
        // return. Without a logged-in user there is no uid to send, so nothing is loaded.
        if (ConstDefine.userInfo != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * position here is an action code from the item layouts, not the adapter position: 1 dials
     * createusertelno, 2 opens setup or sharing, 3 dials enlistusertelno. A fast second tap is
     * ignored.
     */
    @Override
    public void onItemClick(View view, Object item, int position) {
        if (ButtonUtils.isFastDoubleClick()) return;
        final Map<String, Object> itemMap = (Map<String, Object>) item;
        Intent intent = new Intent();
        switch (position) {
            case 1://拨打电话
                phone = itemMap.get("createusertelno").toString();
                // Without the permission, API 23 and above show the explanation dialog and request
                // CALL_PHONE with code 202, and onRequestPermissionsResult dials the saved phone
                // on grant. Below API 23 nothing happens when the check fails.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= 23)//6.0以上的版本
                    {
                        permissionsDialog = new PermissionsDialog(getActivity());
                        permissionsDialog.setContent(getResources().getString(R.string.CALL_PHONE_Description));
                        permissionsDialog.show();
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 202);
                    }
                } else {
                    ConstDefine.startCallPhone(getActivity(), phone);
                }
                break;
            case 2://进行中
                // If any of gatherplace, gathertime or endetail is empty, the order is sent to
                // BaomingProjectSetActivity with its id and contactid; onResume refreshes on
                // return so the filled values appear. Only an order with all three set reaches
                // share.
                if (TextUtils.isEmpty(itemMap.get("gatherplace").toString()) || TextUtils.isEmpty(itemMap.get("gathertime").toString()) || TextUtils.isEmpty(itemMap.get("endetail").toString())) {
                    intent.setClass(getActivity(), BaomingProjectSetActivity.class);
                    intent.putExtra("id", itemMap.get("id").toString());
                    intent.putExtra("contactid", itemMap.get("contactid").toString());
                    startActivity(intent);
                } else {
                    share(itemMap);
                }
                break;
            case 3://拨打电话
                phone = itemMap.get("enlistusertelno").toString();
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= 23)//6.0以上的版本
                    {
                        permissionsDialog = new PermissionsDialog(getActivity());
                        permissionsDialog.setContent(getResources().getString(R.string.CALL_PHONE_Description));
                        permissionsDialog.show();
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 202);
                    }
                } else {
                    ConstDefine.startCallPhone(getActivity(), phone);
                }
                break;
        }
    }

    /**
     * Every callback is empty, so the outcome of a share, including errors and cancels, is not
     * acted on.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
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
     * The sure button switches MainActivity's pager to its first page; the cast requires the host
     * activity to be MainActivity.
     */
    @OnClick({R.id.sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure://寻找项目
                ((MainActivity) getActivity()).fragmentVisitor.setCurrentItem(0);
                break;
        }
    }

    /**
     * Builds the page request for the logged-in user, so ConstDefine.userInfo must be non-null;
     * onResume checks this before triggering a refresh. The status filter is always "0".
     */
    private void loadDate() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", pageNo);
        jsonObject.addProperty("size", stepSize);
        jsonObject.addProperty("uid", ConstDefine.userInfo.getWid());
        jsonObject.addProperty("status", "0");

        services.getscramblehireorderinfobyuid(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<BaseResponse<JsonArray>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<JsonArray>>(getActivity()) {
                    @Override
                    public void success(BaseResponse<JsonArray> data) {

                        // A null data field shows the failure snackbar and leaves the rows as they
                        // were, though the refresh still completes below.
                        if (data.getData() != null) {
                            if (data.getData().size() > 0) {
                                // Rows are cleared only on page 1 and only once a reply arrives,
                                // so old rows stay visible until their replacement is ready.
                                if (pageNo == 1) {
                                    adapter.getItemList().clear();
                                }
                                if (data.getData().size() == stepSize) {
                                    isHasMore = true;
                                    pageNo++;
                                } else {
                                    isHasMore = false;
                                }

                                // Each reply element is flattened into one row: hinfo's fields
                                // become the map, the two arrays are kept as JsonArray for
                                // initView, and the hcinfo strings are copied under their own
                                // keys.
                                for (JsonElement jsonElement : data.getData()) {
                                    JsonObject jo = jsonElement.getAsJsonObject();
                                    JsonObject hinfo = jo.getAsJsonObject("hinfo");
                                    Map<String, Object> map = GsonHelper.toMap(hinfo);
                                    map.put("hcdinfo", jo.getAsJsonArray("hcdinfo"));
                                    map.put("hdinfo", jo.getAsJsonArray("hdinfo"));
                                    map.put("contactid", GsonHelper.joAsString(jo.getAsJsonObject("hcinfo"), "id"));
                                    map.put("gatherplace", GsonHelper.joAsString(jo.getAsJsonObject("hcinfo"), "gatherplace"));
                                    map.put("gathertime", GsonHelper.joAsString(jo.getAsJsonObject("hcinfo"), "gathertime"));
                                    map.put("endetail", GsonHelper.joAsString(jo.getAsJsonObject("hcinfo"), "endetail"));
                                    map.put("maxprogress", GsonHelper.joAsString(jo.getAsJsonObject("hcinfo"), "endetail"));
                                    adapter.getItemList().add(map);
                                }
                            } else {
                                // An empty first page empties the list; an empty later page only
                                // stops load-more.
                                if (pageNo == 1) {
                                    adapter.getItemList().clear();
                                }
                                isHasMore = false;
                            }
                        } else {
                            showSnackBar("加载失败");
                        }

                        // After a success the list is redrawn and the refresh animation finished;
                        // with rows present the list is shown and sendMessage immediately asks the
                        // socket about them, or reconnects if it is down.
                        adapter.notifyDataSetChanged();
                        refreshComplete(refreshLayout, isHasMore);

                        if (adapter.getItemList().size() > 0) {
                            rv.setVisibility(View.VISIBLE);
                            llEntity.setVisibility(View.GONE);
                            // When no rows remain, the empty view replaces the list and no socket
                            // messages are sent.
                            sendMessage();
                        } else {
                            rv.setVisibility(View.GONE);
                            llEntity.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onErr(BaseResponse<JsonArray> o) {
                        super.onErr(o);
                        refreshError(refreshLayout);
                        if (adapter.getItemList().size() > 0) {
                            rv.setVisibility(View.VISIBLE);
                            llEntity.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.GONE);
                            llEntity.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshError(refreshLayout);
                        if (adapter.getItemList().size() > 0) {
                            rv.setVisibility(View.VISIBLE);
                            llEntity.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.GONE);
                            llEntity.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Requests up to 1000 applicants in one page for one order and contact, sending page and size
     * as strings.
     */
    private void prosonlistforproject(String hireorderid, String contactid, final Map<String, Object> row) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("hireorderid", hireorderid);
        jsonObject.addProperty("contactid", contactid);
        jsonObject.addProperty("page", "1");
        jsonObject.addProperty("size", "1000");

        services.prosonlistforproject(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<BaseResponse<JsonArray>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonArray>>(getActivity()) {
                    @Override
                    public void success(BaseResponse<JsonArray> data) {
                        if (data.getData() != null) {
                            // Stored in the row asked for; a row that a refresh replaced meanwhile
                            // asks again when the new one is bound.
                            row.put("baomingPerson", data.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Opens a share board listing only WEIXIN; choosing it shares a mini-program card pointing at
     * this order's enrollment page.
     */
    private void share(final Map<String, Object> itemMap) {
        ShareAction shareAction = new ShareAction(getActivity()).setDisplayList(
                SHARE_MEDIA.WEIXIN);
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    // The page path carries the order id as hoid and the contact id as cid; it is
                    // used both as the mini-program path and, appended to HttpAdress, as the
                    // card's URL.
                    String pagePath = "src/views/hireorder_module/hireorderenroll/hireorderenroll?hoid=" + itemMap.get("id").toString()
                            + "&cid=" + itemMap.get("contactid").toString();

                    UMMin umMin = new UMMin(ConstDefine.HttpAdress + pagePath);
                    umMin.setThumb(new UMImage(getActivity(), R.mipmap.icon_share_baoming));
                    // The title starts with the user's name as returned by
                    // ConstDefine.stringEncryption2, followed by fixed text.
                    umMin.setTitle(ConstDefine.stringEncryption2(ConstDefine.userInfo.getWname()) + "马上开工，快来报名，手慢无！");
                    umMin.setDescription("");
                    umMin.setPath(pagePath);
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                    if (ConstDefine.IS_DEBUG) {
                        Config.setMiniPreView();
                    }
                    new ShareAction(getActivity()).withMedia(umMin)
                            .setPlatform(share_media)
                            .setCallback(shareListener)
                            .share();
                }
            }
        });

        // Board look: white board and cancel button backgrounds, no item background shape, with
        // custom title and cancel texts.
        ShareBoardConfig config = new ShareBoardConfig();
        //配置取消btn
        config.setCancelButtonText("取消");
        config.setTitleText("选择要分享到的平台");

        config.setShareboardBackgroundColor(getResources().getColor(R.color.white));
        config.setCancelButtonBackground(getResources().getColor(R.color.white));
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);


        shareAction.open(config);
    }


    /**
     * WebSocket
     **/
    private WebSocket webSocket;

    /**
     * Called from onCreateView and again from sendMessage whenever isConnect is false; each call
     * builds a new client and replaces the webSocket field.
     */
    public void connectWs() {
        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        Request request = new Request.Builder()
                .url(ConstDefine.webSocketUrl)
                .build();

        webSocket = client.newWebSocket(request, new MyWebSocketListener());
    }

    /**
     * OkHttp calls these methods on its own thread, so anything touching views or rows must be
     * posted to the main thread, as onMessage does.
     */
    class MyWebSocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // Marks the socket usable. The heartbeat is started only when none is running, so a
            // reconnect reuses the existing schedule instead of adding a second one.
            isConnect = true;

            if (executorService == null || executorService.isShutdown()) {
                startHeartBeat();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            LogUtils.e("TAGG", "onMessage" + text);
            // Only text frames shaped like {"data": {"list": [...]}} change anything; a data
            // object without list is ignored.
            if (!TextUtils.isEmpty(text)) {
                JsonObject jo = GsonHelper.fromObject(text);
                if (jo != null) {
                    if (jo.getAsJsonObject("data").has("list")) {
                        // 不为空的情况下
                        final JsonArray list = jo.getAsJsonObject("data").getAsJsonArray("list");
                        // The rows belong to the main thread; a detached fragment has no activity
                        // and no rows to update.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each row is compared with every list entry by contactid; a match
                                // stores the entry's 1-based position as index, its count as
                                // progress and the whole list. With entries for contacts A and B,
                                // a row for B gets index 2, and if several entries match, the last
                                // one wins.
                                for (int i2 = 0; i2 < adapter.getItemList().size(); i2++) {
                                    Map<String, Object> objectMap = adapter.getItemList().get(i2);
                                    for (int i = 0; i < list.size(); i++) {
                                        final JsonObject jsonObject = list.get(i).getAsJsonObject();
                                        if (objectMap.get("contactid").toString().equals(GsonHelper.joAsString(jsonObject, "contactid"))) {
                                            objectMap.put("index", i + 1);
                                            objectMap.put("progress", GsonHelper.joAsInt(jsonObject, "count"));
                                            objectMap.put("list", list);
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are passed to the base listener and otherwise ignored.
            super.onMessage(webSocket, bytes);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            //关闭中
            LogUtils.e("TAGG", "");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            //关闭连接
            LogUtils.e("TAGG", "关闭链接");
            // With isConnect false, the next sendMessage reconnects instead of sending.
            isConnect = false;
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            LogUtils.e("TAGG", "连接失败Throwable" + t.toString());
            // A failed connect or a dropped connection clears the flag too, so the next heartbeat
            // tick or successful load reconnects.
            isConnect = false;
        }
    }

    // 每隔15秒进行一次对长连接的心跳检测
    private void startHeartBeat() {
        // Initial delay is 0, so the first tick fires as soon as onOpen starts the schedule, and
        // then every 15000 ms; each tick only posts work to the main looper, since rows live
        // there.
        executorService = Executors.newScheduledThreadPool(1);
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // sendMessage walks the rows, which the main thread refreshes; a tick that
                // arrives there after onDestroy, or after logging out, is dropped
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!executorService.isShutdown() && ConstDefine.userInfo != null) {
                            sendMessage();
                        }
                    }
                });
            }
        }, 0, 15000, TimeUnit.MILLISECONDS);
    }

    /**
     * When connected, sends one message per row with uid, the row's contactid and kind "contact",
     * so three rows mean three messages per tick. When not connected, it only starts a reconnect
     * and sends nothing; later ticks or loads send once onOpen has set the flag.
     */
    private void sendMessage() {
        if (isConnect) {
            for (Map<String, Object> stringObjectMap : adapter.getItemList()) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("uid", ConstDefine.userInfo.getWid());
                jsonObject.addProperty("contactid", stringObjectMap.get("contactid").toString());
                jsonObject.addProperty("kind", "contact");
                LogUtils.e("TAGG", new Gson().toJson(jsonObject));
                webSocket.send(new Gson().toJson(jsonObject));
            }
        } else {
            connectWs();
        }
    }


    /**
     * The explanation dialog is dismissed first whatever the outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionsDialog != null && permissionsDialog.isShowing()) {
            permissionsDialog.cancel();
        }
        // an interrupted request delivers no results
        if (grantResults.length == 0) {
            return;
        }
        //根据权限请求结果，接着做相关处理
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 202://拨号权限调用
                    ConstDefine.startCallPhone(getActivity(), phone);
                    break;
            }
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            showSnackBar(getResources().getString(R.string.privacy_call_phone_remark));
        }
    }
}
