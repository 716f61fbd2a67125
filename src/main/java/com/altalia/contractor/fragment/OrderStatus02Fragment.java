/*
 * Shows the logged-in user's orders with status "1" as a paged, pull-to-refresh list, and lets the
 * user call an order's creator or open its project page. onCreateView binds the views and then
 * calls init, which builds the API service and adapter and starts an automatic refresh. The
 * refresh and load-more listeners both run loadDate, sharing pageNo, isHasMore and the adapter's
 * item list with it. A call that needs CALL_PHONE stores the number in phone, so
 * onRequestPermissionsResult can dial it once access is granted.
 */
package com.altalia.contractor.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altalia.contractor.R;
import com.altalia.contractor.activity.ProjectManageActivity;
import com.altalia.contractor.adapter.OnRvItemClickListener;
import com.altalia.contractor.adapter.RvBindAdapter;
import com.altalia.contractor.dialog.PermissionsDialog;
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

public class OrderStatus02Fragment extends BaseFragment implements OnRvItemClickListener {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_entity)
    LinearLayout llEntity;
    private ContractorServices services;
    /**
     * Next page to request: a refresh resets it to 1, and a full page advances it by one.
     */
    private int pageNo = 1;
    /**
     * Sent as "size" and compared with the returned count to decide whether more pages exist.
     */
    private int stepSize = 10;
    /**
     * Passed to refreshComplete after each successful response; it keeps its previous value when
     * the response carries no data.
     */
    private boolean isHasMore = false;
    private RvBindAdapter<Map<String, Object>> adapter;
    /**
     * Set before the permission request so the number is still available in the asynchronous
     * result callback.
     */
    private String phone;
    /**
     * Explanation dialog shown beside the system permission prompt and closed when the result
     * arrives.
     */
    private PermissionsDialog permissionsDialog;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_order_status02, container, false);
        // Must run before init, because init reads the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RvBindAdapter<>(getActivity(), R.layout.item_order_status02, 3, 1);
        // Routes the adapter's item clicks to onItemClick below.
        adapter.setOnRvItemClickListener(this);
        rv.setAdapter(adapter);

        // Restarting from page 1 makes the next successful response replace the list instead of
        // appending to it.
        refreshLayout.setOnRefreshListener( mRefresh -> {
            pageNo = 1;
            loadDate();
        });
        // Load-more keeps pageNo, which the last full page has already advanced to the next page.
        refreshLayout.setOnLoadMoreListener(mLoad -> {
            loadDate();
        });
        // Fires the refresh listener above, so the first page loads without any user action.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // Returns before any action when ButtonUtils.isFastDoubleClick() reports a repeated tap.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Map<String, Object> item = (Map<String, Object>) data;
        Intent intent = new Intent();
        // The switch treats position as an action code rather than a row index: 1 dials the
        // creator, 2 opens the project, and any other value does nothing.
        switch (position) {
            case 1:
                // call the order's creator, asking for the permission first if needed
                phone = item.get("createusertelno").toString();
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // The request branch runs only on API 23 and later, where runtime permission
                    // prompts exist.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        permissionsDialog = new PermissionsDialog(getActivity());
                        permissionsDialog.setContent(getResources().getString(R.string.CALL_PHONE_Description));
                        permissionsDialog.show();
                        // The onRequestPermissionsResult method matches request code 202 to place
                        // the stored call.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 202);
                    }
                } else {
                    ConstDefine.startCallPhone(getActivity(), phone);
                }
                break;
            case 2:
                intent.setClass(getActivity(), ProjectManageActivity.class);
                intent.putExtra("id", item.get("id").toString());
                // contactid is not part of the hinfo data; loadDate copies it into each row map
                // from the hcinfo object.
                intent.putExtra("contactid", item.get("contactid").toString());
                startActivity(intent);
                break;

        }
    }


    private void loadDate() {
        JsonObject loadDataJson = new JsonObject();
        // The request body holds the page number, the page size, the logged-in user's wid and
        // status "1", which selects this list's orders from the shared endpoint.
        loadDataJson.addProperty("page", pageNo);
        loadDataJson.addProperty("size", stepSize);
        loadDataJson.addProperty("uid", ConstDefine.userInfo.getWid());
        loadDataJson.addProperty("status", "1");
        // Network work runs on the IO scheduler and callbacks return to the main thread, where
        // they touch views. AutoDispose disposes the subscription at the fragment's ON_DESTROY.
        services.getscramblehireorderinfobyuid(loadDataJson).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<JsonArray>>(getActivity()){
                    @Override
                    public void success(BaseResponse<JsonArray> result) {
                        // Null data shows a failure snackbar but still reaches the adapter notify
                        // and refreshComplete below, with the items and isHasMore unchanged.
                        if (result.getData() != null) {
                            if (result.getData().size() > 0) {
                                // A failed refresh keeps the old items on screen.
                                if (pageNo == 1)
                                    adapter.getItemList().clear();
                                // Example: a first page of 10 items sets isHasMore and moves
                                // pageNo to 2; a following page of 4 clears isHasMore and leaves
                                // pageNo at 2.
                                if (result.getData().size() == stepSize) {
                                    isHasMore = true;
                                    pageNo += 1;
                                } else {
                                    isHasMore = false;
                                }
                                Map<String, Object> data;
                                // Each element's hinfo object becomes the row map, and hcinfo's id
                                // is added under contactid for the project screen.
                                for (JsonElement item : result.getData()) {
                                    JsonObject itemObj = item.getAsJsonObject();
                                    data = GsonHelper.toMap(itemObj.getAsJsonObject("hinfo"));
                                    data.put("contactid", GsonHelper.joAsString(itemObj.getAsJsonObject("hcinfo"), "id"));
                                    adapter.getItemList().add(data);
                                }
                            } else {
                                //暂无加载数据
                                if (pageNo == 1)
                                    adapter.getItemList().clear();
                                // An empty page during load-more keeps the items already shown and
                                // only stops further paging.
                                isHasMore = false;
                            }
                        } else {
                            showSnackBar("加载失败");
                        }
                        // Runs for every branch, including the null-data case, so the adapter and
                        // the refresh state stay in step.
                        adapter.notifyDataSetChanged();
                        refreshComplete(refreshLayout, isHasMore);

                        // An empty item list hides the list and shows the empty-state layout
                        // instead; both error callbacks repeat this check.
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
                        // DefaultSubscriber's own error handling runs first, then the refresh ends
                        // as an error and the list or empty view is chosen from the items that
                        // remain.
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
                        // Failures delivered as a Throwable are handled the same way as onErr, and
                        // the earlier items stay on screen.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The explanation dialog is closed first, whatever the outcome.
        if (permissionsDialog != null && permissionsDialog.isShowing())
            permissionsDialog.cancel();
        // an interrupted request delivers no results
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is read, because a single permission was requested.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode){
                case 202:
                    ConstDefine.startCallPhone(getActivity(), phone);
                    break;
            }
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // A denial shows a remark about the call permission instead of dialing.
            showSnackBar(getResources().getString(R.string.privacy_call_phone_remark));
        }
    }
}
