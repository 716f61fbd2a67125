/*
 * Shows the logged-in user's orders with status "2" as a paged, pull-to-refresh list. init builds
 * the API service and adapter, registers the refresh and load-more listeners, which both call
 * loadDate, and starts an automatic refresh. loadDate shares pageNo and isHasMore with those
 * listeners. It fills the adapter's item list from each element's hinfo object and switches
 * between the list and the empty-state layout.
 */
package com.altalia.contractor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altalia.contractor.R;
import com.altalia.contractor.adapter.OnRvItemClickListener;
import com.altalia.contractor.adapter.RvBindAdapter;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.public_store.ButtonUtils;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.GsonHelper;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.system.BaseFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderStatus03Fragment extends BaseFragment implements OnRvItemClickListener {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_entity)
    LinearLayout llEntity;
    private ContractorServices services;
    /**
     * Next page to request: a refresh resets it to 1, and a full page advances it.
     */
    private int pageNo = 1;
    /**
     * Sent as "size" and compared with the returned count to detect further pages.
     */
    private int stepSize = 10;
    /**
     * Passed to refreshComplete; a response with null data leaves it as it was.
     */
    private boolean isHasMore = false;
    private OptionsPickerView typeOptions;
    private RvBindAdapter<Map<String, Object>> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_order_status03, container, false);
        // Binding must precede init, which reads the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row of item_order_status03 is bound from one map built from an element's hinfo
        // object.
        adapter = new RvBindAdapter<>(getActivity(), R.layout.item_order_status03, 3, 1);
        rv.setAdapter(adapter);

        // Resetting to page 1 makes the next successful response replace the list rather than
        // extend it.
        refreshLayout.setOnRefreshListener(mRefresh -> {
            pageNo = 1;
            loadDate();
        });
        // Load-more requests the page that the last full response advanced pageNo to.
        refreshLayout.setOnLoadMoreListener(mLoad -> {
            loadDate();
        });
        // Triggers the refresh listener, so page 1 loads as soon as the view is created.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // Returns early when ButtonUtils.isFastDoubleClick() reports a repeated tap.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Map<String, Object> item = (Map<String, Object>) data;
        Intent intent = new Intent();
    }


    private void loadDate() {
        JsonObject loadDataJson = new JsonObject();
        loadDataJson.addProperty("page", pageNo);
        loadDataJson.addProperty("size", stepSize);
        loadDataJson.addProperty("uid", ConstDefine.userInfo.getWid());
        // The same endpoint as other order lists; status "2" selects this list's orders.
        loadDataJson.addProperty("status", "2");
        // Requests run on the IO scheduler, results are handled on the main thread, and the
        // subscription is disposed at the fragment's ON_DESTROY.
        services.getscramblehireorderinfobyuid(loadDataJson).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<JsonArray>>(getActivity()){
                    @Override
                    public void success(BaseResponse<JsonArray> result) {
                        // Null data shows a failure snackbar, then still notifies the adapter and
                        // completes the refresh with the old items.
                        if (result.getData() != null) {
                            if (result.getData().size() > 0) {
                                // Only a first-page response clears the list, so a failed refresh
                                // leaves the earlier items shown.
                                if (pageNo == 1)
                                    adapter.getItemList().clear();
                                // Example: 10 returned items set isHasMore and move pageNo from 1
                                // to 2; 7 items clear isHasMore and leave pageNo unchanged.
                                if (result.getData().size() == stepSize) {
                                    isHasMore = true;
                                    pageNo += 1;
                                } else {
                                    isHasMore = false;
                                }
                                Map<String, Object> data;
                                for (JsonElement item : result.getData()) {
                                    JsonObject itemObj = item.getAsJsonObject();
                                    // Only hinfo is kept; no hcinfo fields are added to the row.
                                    data = GsonHelper.toMap(itemObj.getAsJsonObject("hinfo"));
                                    adapter.getItemList().add(data);
                                }
                            } else {
                                //暂无加载数据
                                if (pageNo == 1)
                                    adapter.getItemList().clear();
                                // An empty load-more page keeps the existing items and only stops
                                // paging.
                                isHasMore = false;
                            }
                        } else {
                            showSnackBar("加载失败");
                        }
                        // Reached on every success path, including null data.
                        adapter.notifyDataSetChanged();
                        refreshComplete(refreshLayout, isHasMore);

                        // No items means the list is hidden and the empty-state layout is shown;
                        // the error callbacks apply the same rule.
                        if (adapter.getItemList().size() > 0){
                            rv.setVisibility(View.VISIBLE);
                            llEntity.setVisibility(View.GONE);
                        }else {
                            rv.setVisibility(View.GONE);
                            llEntity.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onErr(BaseResponse<JsonArray> response) {
                        // Base error handling runs first; the refresh then ends as an error with
                        // the current items kept.
                        super.onErr(response);
                        refreshError(refreshLayout);
                        if (adapter.getItemList().size() > 0){
                            rv.setVisibility(View.VISIBLE);
                            llEntity.setVisibility(View.GONE);
                        }else {
                            rv.setVisibility(View.GONE);
                            llEntity.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown failure is treated like onErr, ending the refresh and
                        // reapplying the list or empty view.
                        super.onError(e);
                        refreshError(refreshLayout);
                        if (adapter.getItemList().size() > 0){
                            rv.setVisibility(View.VISIBLE);
                            llEntity.setVisibility(View.GONE);
                        }else {
                            rv.setVisibility(View.GONE);
                            llEntity.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
