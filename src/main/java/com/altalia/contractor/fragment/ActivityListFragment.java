/*
 * Shows a paged list of items fetched with queryactivityreportforapp, with pull-to-refresh and
 * load-more on a SmartRefreshLayout. onCreateView binds the views, creates the service and
 * adapter, wires the listeners and starts the first load. Each loadDate then sends pageNo and
 * stepSize and, on success, updates the newBeans list the adapter was built on. pageNo moves
 * forward only after a full page, and isHasMore tells refreshComplete whether loading more is
 * allowed.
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
 * 活动报道列表fragment
 */
public class ActivityListFragment extends BaseFragment {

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
        // Binding must happen before recyclerView or refreshLayout are used below, or they are
        // still null.
        ButterKnife.bind(this,view);
        // Created before loadDate is first called at the end of this method.
        services = RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //初始化适配器
        mAdapter=new NewAdapter(getActivity(), newBeans);
        mAdapter.setOnItemClickListener(new NewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, NewBean newBean) {
                // Each tap opens WebviewActivity, passing the tapped item's wxurl as the "url"
                // extra along with a fixed title.
                Intent intent=new Intent();
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url",newBean.getWxurl());
                intent.putExtra("title","活动报道");
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
        //进行下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1, so the next success clears newBeans and the refreshed page
                // replaces the list instead of being appended.
                pageNo=1;
                loadDate();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses pageNo as already advanced by the last full page, e.g. 2 after page 1
                // returned 10 items.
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

        // The request runs on the io scheduler and the result comes back on the main thread for
        // the view updates; AutoDispose drops the subscription at ON_DESTROY.
        services.queryactivityreportforapp(newListRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<List<NewBean>>>(getActivity()) {
                    @Override
                    public void success(BaseResponse<List<NewBean>> response) {
                        // This screen reads getData; a null payload only shows a failure snackbar
                        // and leaves pageNo and isHasMore unchanged.
                        if (response.getData()!= null) {
                            //正确加载
                            List<NewBean> data =response.getData();
                            if (data != null) {
                                if (pageNo==1){
                                    newBeans.clear();
                                }
                                // A full page means more may follow: with stepSize 10, a 10-item
                                // reply sets isHasMore and moves pageNo from 1 to 2, while a
                                // 7-item reply clears isHasMore and keeps pageNo.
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
                        // Reached on every success, even the snackbar case, so the list redraws
                        // and the refresh or load-more state closes with the current isHasMore.
                        mAdapter.notifyDataSetChanged();
                        refreshComplete(refreshLayout, isHasMore);
                    }
                });
    }


}
