/*
 * Shows a paged list of order records for the signed-in user, with pull-to-refresh and load-more.
 * Both gestures call loadDate, which posts userid, page and size. A refresh first resets pageNo to
 * 1, and each full page moves pageNo forward so the next load-more asks for the following page.
 * Rows are turned into maps for the adapter. After each response, either the list or the empty
 * view llEntity is shown, depending on whether any rows are loaded.
 */
package com.altalia.contractor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.altalia.contractor.R;
import com.altalia.contractor.adapter.RvBindAdapter;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.GsonHelper;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ExtensionCenterOrderActivity extends BaseActivity {

    private RvBindAdapter<Map<String, Object>> adapter;
    private ContractorServices services;
    /**
     * Next page to request. It starts at 1 and grows only after a page comes back full.
     */
    private int pageNo = 1;
    /**
     * Sent as the page size, and also used to tell whether more pages may exist: a page of exactly
     * stepSize rows counts as possibly having a successor.
     */
    private int stepSize = 10;
    /**
     * Passed to refreshComplete, which uses it to decide whether load-more stays available.
     */
    private boolean isHasMore = false;
    @BindView(R.id.ll_entity)
    LinearLayout llEntity;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("订单分成");
        // Created before autoRefresh below starts the first load, because loadDate needs it.
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvBindAdapter<>(this, R.layout.item_extensioncenter_order, 3, 1);
        rv.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadDate();
            }
        });
        // Fires the refresh listener, so the first page loads through the same path as a pull.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the request body: userid from the stored user info, page = pageNo, size = stepSize.
     */
    private void loadDate() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", ConstDefine.userInfo.getWid());
        jsonObject.addProperty("page", pageNo);
        jsonObject.addProperty("size", stepSize);
        // The call runs on the io scheduler and its result is handled on the main thread. The
        // subscription is disposed at ON_DESTROY, so the callbacks don't touch views after the
        // activity is destroyed.
        services.queryhmprizelist(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<JsonArray>>(this) {
                    @Override
                    public void success(BaseResponse<JsonArray> response) {
                        if (response.getData() != null) {
                            // An empty page ends paging; on a refresh it empties the list.
                            if (response.getData().size() > 0) {
                                // A failed refresh does not wipe the rows on screen.
                                if (pageNo == 1) {
                                    adapter.getItemList().clear();
                                }
                                // Example with stepSize 10: a full first page of 10 rows sets
                                // isHasMore and moves pageNo from 1 to 2. A second page of 7 rows
                                // stops paging and leaves pageNo at 2.
                                if (response.getData().size() == stepSize) {
                                    isHasMore = true;
                                    pageNo++;
                                } else {
                                    isHasMore = false;
                                }
                                for (JsonElement jsonElement : response.getData()) {
                                    jsonElement.getAsJsonObject();
                                    Map<String, Object> objectMap = GsonHelper.toMap(jsonElement.getAsJsonObject());
                                    adapter.getItemList().add(objectMap);
                                }

                            } else {
                                // An empty page that comes from load-more keeps the loaded rows
                                // and leaves pageNo unchanged.
                                if (pageNo == 1) {
                                    adapter.getItemList().clear();
                                }
                                isHasMore = false;
                            }
                        } else {
                            // A null data field shows a failure message. The code still updates
                            // the adapter, stops the spinner and sets visibility below.
                            showSnackBar("加载失败");
                        }
                        adapter.notifyDataSetChanged();
                        refreshComplete(refreshLayout, isHasMore);
                        // Visibility depends on the total rows held, not on the last page, so an
                        // empty later page keeps the list on screen.
                        if (adapter.getItemList().size() > 0) {
                            rv.setVisibility(View.VISIBLE);
                            llEntity.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.GONE);
                            llEntity.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onErr(BaseResponse<JsonArray> response) {
                        super.onErr(response);
                        // On an error response the loaded rows stay and pageNo is unchanged, so
                        // the next pull or load-more asks for the same page again.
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
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A thrown error is handled the same way: the spinner stops and the rows
                        // already shown are kept.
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

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_extension_order;
    }

}
