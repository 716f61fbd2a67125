/*
 * Lists the enterprises the current user has joined. bindViewAndEvent builds an RvBindAdapter
 * around the item_my_join_firm row layout and starts a first load through autoRefresh. Each
 * pull-to-refresh calls getenterpriselistfortrading, which posts the user's wid and fills the
 * adapter with one map per returned JSON object. The rv list and the llEntity empty view switch
 * visibility depending on whether any rows came back, and every response path ends the refresh
 * animation.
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

public class MyJoinFirmActivity extends BaseActivity {

    @BindView(R.id.ll_entity)
    LinearLayout llEntity;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ContractorServices services;
    /**
     * Rows are plain maps of field names to values, built from the server JSON rather than from a
     * typed bean.
     */
    private RvBindAdapter<Map<String,Object>> adapter ;
  

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("我加入的企业");
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the item list; getenterpriselistfortrading edits it through
        // getItemList instead of through a list kept by the activity.
        adapter = new RvBindAdapter<>(MyJoinFirmActivity.this,R.layout.item_my_join_firm, 3, 1);
       
        rv.setAdapter(adapter);
        
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getenterpriselistfortrading();
            }
        });
        refreshLayout.autoRefresh();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    private void getenterpriselistfortrading(){
        JsonObject obj = new JsonObject();
        obj.addProperty("userid",ConstDefine.userInfo.getWid());

        services.getenterpriselistfortrading(obj).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<JsonArray>>(this) {
                    @Override
                    public void success(BaseResponse<JsonArray> listBaseResponse) {
                        // A null data array leaves the current rows as they are; otherwise the
                        // rows are cleared and rebuilt from scratch.
                        if(listBaseResponse.getData() != null){
                            adapter.getItemList().clear();
                            for (JsonElement e: listBaseResponse.getData()
                                 ) {
							// Each array element is read as a JSON object. Its top-level fields go
							// into a map first, and the fields of its nested info object are then
							// merged on top. A key present in both therefore takes the info value:
							// top-level a=1 and info a=2 gives a=2.
							Map<String, Object> map = GsonHelper.toMap(e.getAsJsonObject());
							map.putAll(GsonHelper.toMap(e.getAsJsonObject().getAsJsonObject("info")));
                               adapter.getItemList().add(map);

                            }
                            adapter.notifyDataSetChanged();
                            // Zero rows shows the llEntity empty view and hides rv.
                            if(adapter.getItemList().size() > 0) {
                                rv.setVisibility(View.VISIBLE);
                                llEntity.setVisibility(View.GONE);
                            }else {
                                rv.setVisibility(View.GONE);
                                llEntity.setVisibility(View.VISIBLE);
                            }
                        }
                        refreshLayout.finishRefresh();
                    }

                    // Server-reported errors and transport errors both defer to the base
                    // subscriber and then stop the spinner.
                    @Override
                    public void onErr(BaseResponse<JsonArray> entity) {
                        super.onErr(entity);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                    }
                });

    }

    @Override
    public int getContentViewLayoutID() {
        // This is the same layout resource MyJoinBanzuActivity uses, and it supplies the
        // ll_entity, rv and refreshLayout ids bound to this class.
        return R.layout.activity_my_jojin_banzu;
    }
}
