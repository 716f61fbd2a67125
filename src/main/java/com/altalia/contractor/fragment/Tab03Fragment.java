/*
 * Shows a list of project orders and a summary header of monthly earnings and per-type order
 * counts. Each resume with a logged-in user requests the first page of orders. On success it
 * refills the shared list in place and notifies the adapter, then fills or hides the header from
 * the response's "info" object. The adapter is given the same list instance in init, so the list
 * must be changed in place and never reassigned.
 */
package com.altalia.contractor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.altalia.contractor.R;
import com.altalia.contractor.adapter.ProjectOrderAdapter;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.ProjectOrderBean;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.GsonHelper;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Tab03Fragment extends BaseFragment {

    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.total1)
    TextView total1;
    @BindView(R.id.total2)
    TextView total2;
    @BindView(R.id.total3)
    TextView total3;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.price4)
    TextView price4;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ContractorServices services;
    /**
     * Shared with the adapter, which reads from it after each notifyDataSetChanged.
     */
    private List<ProjectOrderBean> list = new ArrayList<>();
    private ProjectOrderAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_tab03, container, false);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        // Created here in onCreateView. onResume runs later, so services is set before
        // gethclistforjs uses it.
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ProjectOrderAdapter(getActivity(), list);
        rv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request needs the user's wid, so without a logged-in user nothing is loaded and the
        // list keeps its contents.
        if (ConstDefine.userInfo != null) {
            gethclistforjs();
        }
    }

    private void gethclistforjs() {
        JsonObject jo = new JsonObject();
        jo.addProperty("uid", ConstDefine.userInfo.getWid());
        // Only page 1 of 12 rows is requested, and nothing here asks for further pages.
        jo.addProperty("page", "1");
        jo.addProperty("size", "12");
        services.gethclistforjs(jo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(getActivity()) {

                    @Override
                    public void success(BaseResponse<JsonObject> response) {
                        // An empty list clears the old rows and hides the header. A data object
                        // without "list" makes getAsJsonArray return null and throws here.
                        if (response.getData() != null && response.getData().getAsJsonArray("list").size() > 0) {
                            list.clear();
                            for (JsonElement ja : response.getData().getAsJsonArray("list")) {
                                // Each array element is turned into a ProjectOrderBean by Gson's
                                // default field-name matching.
                                ProjectOrderBean entity = new Gson().fromJson(ja, ProjectOrderBean.class);
                                list.add(entity);
                            }
                            adapter.notifyDataSetChanged();
                            // getAsJsonObject returns null when "info" is absent, and that hides
                            // the header.
                            JsonObject infoJo = response.getData().getAsJsonObject("info");
                            if (infoJo != null) {
                                top.setVisibility(View.VISIBLE);
                                // The total earnings are shown as a string after a label. The
                                // three counts are shown as ints followed by "单".
                                price1.setText("本月总收益："+GsonHelper.joAsString(infoJo, "summoney"));
                                total1.setText(GsonHelper.joAsInt(infoJo, "trafficfee_count") + "单");
                                total2.setText(GsonHelper.joAsInt(infoJo, "managefee_count") + "单");
                                total3.setText(GsonHelper.joAsInt(infoJo, "workerpay_count") + "单");
                                price2.setText(GsonHelper.joAsString(infoJo, "trafficfee"));
                                price3.setText(GsonHelper.joAsString(infoJo, "managefee"));
                                price4.setText(GsonHelper.joAsString(infoJo, "workerpay"));
                            } else {
                                top.setVisibility(View.GONE);
                            }
                        } else if (response.getData() != null) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            top.setVisibility(View.GONE);
                        }
                    }
                });
    }

}
