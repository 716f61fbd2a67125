/*
 * Lists news items from querynewlist page by page in a RecyclerView, with pull-to-refresh and
 * load-more on a SmartRefreshLayout. onCreateView binds the views, builds the service and adapter,
 * registers the listeners and triggers the first load. Each loadDate sends pageNo and stepSize
 * and, on success, refills or extends the newBeans list the adapter was given. pageNo only
 * advances after a full page, and isHasMore is passed to refreshComplete to decide whether more
 * can load.
 */
package com.altalia.contractor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.altalia.contractor.R;
import com.altalia.contractor.adapter.NewAdapter;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.NewBean;
import com.altalia.contractor.entity.request.NewListRequest;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.retrofit.UnionServices;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.system.BaseFragment;
import com.altalia.contractor.system.WebviewActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 工会要闻列表fragment
 */
public class NewListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //列表适配器
    private NewAdapter mAdapter;
    //网络的接口
    private UnionServices services;
    //list集合
    private List<NewBean> newBeans = new ArrayList<>();

    //当前的页数
    private int pageNo=1;
    //每一页的数量
    private int stepSize=10;
    //是否还有更多数据
    private boolean isHasMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_list, container, false);
        // Must run before recyclerView and refreshLayout are touched; until then both are null.
        ButterKnife.bind(this,view);
        // Set up here so it exists when loadDate runs at the end of this method.
        services = RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //初始化适配器
        mAdapter=new NewAdapter(getActivity(), newBeans);
        mAdapter.setOnItemClickListener(new NewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, NewBean newBean) {
                // The web page gets the tapped item's wxurl as the "url" extra and a fixed title.
                Intent intent=new Intent();
                intent.setClass(getActivity(),WebviewActivity.class);
                intent.putExtra("url",newBean.getWxurl());
                intent.putExtra("title","工会要闻");
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(mAdapter);

        //进行下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the next success clear newBeans first, so a refresh
                // replaces the list rather than adding to it.
                pageNo=1;
                loadDate();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the current pageNo, which only moves on after a full page; after a
                // 10-item page 1 it is 2.
                loadDate();
            }
        });

        loadDate();

        return view;
    }






    private void loadDate(){
        NewListRequest newListRequest=new NewListRequest();
        newListRequest.setPageNum(pageNo);
        newListRequest.setPageSize(stepSize);

        // Subscribed on the io scheduler and observed on the main thread, so the adapter and
        // refresh layout are touched there; AutoDispose ends the subscription at ON_DESTROY.
        services.querynewlist(newListRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<List<NewBean>>>(getActivity()) {
                    @Override
                    public void success(BaseResponse<List<NewBean>> response) {
                        // Reads getResultData, while ActivityListFragment reads getData; when it
                        // is null the only effect is the failure snackbar, and pageNo and
                        // isHasMore are left as they were.
                        if (response.getResultData()!= null) {
                            //正确加载
                            List<NewBean> data =response.getResultData();
                            if (data != null) {
                                if (pageNo==1){
                                    newBeans.clear();
                                }
                                // Page size decides whether more exist: with stepSize 10, a reply
                                // of 10 items sets isHasMore and moves pageNo on by one, while a
                                // reply of 4 items clears it and leaves pageNo alone.
                                if (data.size()==stepSize){
                                    isHasMore=true;
                                    pageNo++;
                                }else {
                                    isHasMore=false;
                                }
                                newBeans.addAll(data);
                            }else {
                                isHasMore=false;
                            }
                        }else {
                            showSnackBar("加载失败");
                        }
                        // Runs for every success, including the null-payload case, so the list
                        // redraws and the refresh or load-more indicator finishes with the current
                        // isHasMore.
                        mAdapter.notifyDataSetChanged();
                        refreshComplete(refreshLayout, isHasMore);
                    }
                });
    }


}
