/*
 * Shows a policy-consultation screen with a banner carousel on top and a list below, both filled
 * by two requests started when the screen is bound. bindViewAndEvent creates the UnionServices
 * client and sets up the banner's image loader and click handler and the list adapter. It then
 * calls getBanners and loadDate, which run independently and each update their own view on the
 * main thread. Tapping a banner or a list row opens WebviewActivity with that entry's wxurl and a
 * fixed title. The banner click depends on getBanners rebuilding bannerEntities in the same order
 * as the images it hands to the banner.
 */
package com.altalia.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.altalia.contractor.R;
import com.altalia.contractor.adapter.NewAdapter;
import com.altalia.contractor.entity.BannerEntity;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.NewBean;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.retrofit.UnionServices;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.altalia.contractor.system.WebviewActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PolicyListActivity extends BaseActivity {


    @BindView(R.id.bga_banner)
    BGABanner bgaBanner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Retrofit client for the union endpoints. It is created in bindViewAndEvent, so getBanners
     * and loadDate must only run after that.
     */
    private UnionServices services;

    private NewAdapter mAdapter;
    private List<NewBean> newBeans = new ArrayList<>();

    /**
     * Looked up by banner position when a banner is clicked; getBanners replaces it with only the
     * entries that had a picture.
     */
    private List<BannerEntity> bannerEntities = new ArrayList<>();


    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_new_policy;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("政策咨询");

        services= RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress);
        // Each banner model is an image URL string. Glide loads it center-cropped, shows the
        // placeholder while loading and on failure, and skips the fade animation.
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(PolicyListActivity.this)
                        .load(model)
                        .placeholder(R.mipmap.bg_placeholder)
                        .error(R.mipmap.bg_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .dontAnimate()
                        .into(itemView);
            }
        });
        bgaBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // An empty list means no banner entries have been kept yet, and get(position)
                // would then throw.
                if (bannerEntities!=null&&bannerEntities.size()>0){
                    BannerEntity bannerEntity = bannerEntities.get(position);
                    Intent intent = new Intent();
                    intent.setClass(PolicyListActivity.this, WebviewActivity.class);
                    intent.putExtra("url", bannerEntity.getWxurl());
                    intent.putExtra("title", "政策咨询");
                    startActivity(intent);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given newBeans, which loadDate later appends to before calling
        // notifyDataSetChanged.
        mAdapter = new NewAdapter(this, newBeans);
        mAdapter.setOnItemClickListener(new NewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, NewBean bean) {
                Intent intent = new Intent();
                intent.setClass(PolicyListActivity.this, WebviewActivity.class);
                intent.putExtra("url", bean.getWxurl());
                intent.putExtra("title", "政策咨询");
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);

        // The two requests do not depend on each other; either may finish first, since each
        // touches only its own view.
        getBanners();
        loadDate();


    }

    /**
     * 获取广告图列表
     */
    private void getBanners() {
        // The request runs on the IO scheduler and delivers its result on the main thread, so the
        // banner can be updated. AutoDispose disposes the subscription at ON_DESTROY, so no
        // callback reaches a destroyed activity.
        services.querytitlelist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<List<BannerEntity>>>(this) {
                    @Override
                    public void success(BaseResponse<List<BannerEntity>> response) {
                        // 只保留有图片的条目，与轮播图的位置一一对应
                        bannerEntities = new ArrayList<>();
                        List<String> urls=new ArrayList<>();
                        List<String> titles=new ArrayList<>();
                        // Example: three entries where the second has an empty picurl give two
                        // URLs and two kept entries, so banner position 1 opens the third entry's
                        // wxurl. When data is null, bannerEntities stays empty and the banner is
                        // left as it was.
                        if(response.getData()!=null){
                            for (BannerEntity entity :
                                    response.getData()) {
                                if (!TextUtils.isEmpty(entity.getPicurl())) {
                                    urls.add(entity.getPicurl());
                                    titles.add(entity.getWxtitle());
                                    bannerEntities.add(entity);
                                }
                            }
                            // urls and titles are index-aligned, so each title is shown with the
                            // image at the same position.
                            bgaBanner.setData(urls,titles);
                        }
                    }
                });
    }

    /**
     * 加载数据
     */
    private void loadDate() {
        // Uses the same IO-to-main-thread scheduling and ON_DESTROY disposal as getBanners.
        services.querypoliticallistforapp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<List<NewBean>>>(this) {
                    @Override
                    public void success(BaseResponse<List<NewBean>> response) {
                        if (response.getData() != null) {
                            // Appends to the existing list rather than replacing it. With the
                            // single call from bindViewAndEvent, the list starts out empty.
                            newBeans.addAll(response.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


}
