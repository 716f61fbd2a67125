/*
 * Wallet page showing the available and frozen balances and a list of records. A pull-to-refresh,
 * which onResume also triggers, fires two separate requests: one for the balances and one for the
 * records. Only the records request stops the refresh indicator, and it does so on success, on a
 * server error response and on a thrown error. The withdraw button opens TixianActivity and passes
 * along the balance text currently shown.
 */
package com.altalia.contractor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.altalia.contractor.R;
import com.altalia.contractor.activity.TixianActivity;
import com.altalia.contractor.adapter.MyPurseAdapter;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.PurseBean;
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

import java.util.ArrayList;
import java.util.List;

public class Tab04Fragment extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.avail_money)
    TextView availMoney;
    @BindView(R.id.frozen_money)
    TextView frozenMoney;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ContractorServices services;
    /**
     * Shared with the adapter. It is refilled in place before each notify.
     */
    private List<PurseBean> list = new ArrayList<>();
    private MyPurseAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_tab04, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView(){
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyPurseAdapter(getActivity(), list);
        rv.setAdapter(adapter);
        // Both requests start together and do not depend on each other, so they can finish in
        // either order.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getinfobyuid();
                getrecodelist();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh triggers onRefresh, so each resume reloads both balances and records. Both
        // requests need the logged-in user, so without one nothing is loaded.
        if (ConstDefine.userInfo != null) {
            refreshLayout.autoRefresh();
        }
    }

    @OnClick({R.id.tixian})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tixian:
                Intent intent = new Intent();
                intent.setClass(getActivity(), TixianActivity.class);
                // Passes the text as displayed: whatever the last successful balance response set,
                // or the layout's initial text if none has arrived yet.
                intent.putExtra("totalPrice", availMoney.getText().toString());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void getinfobyuid(){
        JsonObject jo = new JsonObject();
        // Reads userInfo without a null check. onResume only starts a refresh when a user is
        // logged in.
        jo.addProperty("uid", ConstDefine.userInfo.getWid());
        services.getinfobyuid(jo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<JsonObject>>(getActivity()) {

                    @Override
                    public void success(BaseResponse<JsonObject> response) {
                        // Null data leaves the balances shown before unchanged.
                        if (response.getData() != null) {
                            availMoney.setText(GsonHelper.joAsString(response.getData(), "avail_money"));
                            frozenMoney.setText(GsonHelper.joAsString(response.getData(), "frozen_money"));
                        }
                    }
                });
    }

    private void getrecodelist(){
        JsonObject jo = new JsonObject();
        jo.addProperty("uid", ConstDefine.userInfo.getWid());
        services.getrecodelist(jo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<List<PurseBean>>>(getActivity()) {

                    @Override
                    public void success(BaseResponse<List<PurseBean>> response) {
                        // The refresh ends before the data check, so the indicator also stops when
                        // the list comes back empty.
                        refreshLayout.finishRefresh();
                        // An empty or null list keeps the old records on screen.
                        if (response.getData() != null && response.getData().size() > 0) {
                            list.clear();
                            list.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErr(BaseResponse<List<PurseBean>> response) {
                        // The base handling runs first, then the indicator stops, so a failed load
                        // does not leave the refresh spinning.
                        super.onErr(response);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        refreshLayout.finishRefresh();
                    }
                });
    }

}
