/*
 * Shows the list of groups the current user has joined, with per-item actions to share a group to
 * WEIXIN as a mini-program card, phone the group, or quit it. bindViewAndEvent wires the adapter
 * callbacks and the pull-to-refresh listener, and autoRefresh then triggers the first fetch
 * through loadDate. Quitting runs through a confirm dialog, then oprmemberquit, then another
 * autoRefresh so the list reloads. Calling the group shares the phone and permissionsDialog fields
 * with onRequestPermissionsResult, which places the call once CALL_PHONE is granted.
 */
package com.altalia.contractor.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.altalia.contractor.R;
import com.altalia.contractor.adapter.JoinBanZuAdapter;
import com.altalia.contractor.dialog.OperationPromptDialog;
import com.altalia.contractor.dialog.PermissionsDialog;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.JoinBanzuBean;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.TimeUtil;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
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

import java.util.ArrayList;
import java.util.List;

public class MyJoinBanzuActivity extends BaseActivity {

    @BindView(R.id.ll_entity)
    LinearLayout llEntity;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ContractorServices services;
    private JoinBanZuAdapter adapter;
    /**
     * loadDate clears and refills this same instance and then calls notifyDataSetChanged, rather
     * than handing the adapter a new list.
     */
    private List<JoinBanzuBean> list = new ArrayList<>();

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("我加入的班组");
        // Client for the contractor API at ConstDefine.HttpAdress; it is created before
        // autoRefresh below because the refresh callback uses it.
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JoinBanZuAdapter(this, list);
        adapter.setOnItemClickListener(new JoinBanZuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, JoinBanzuBean entity) {

            }

            @Override
            public void onShare(JoinBanzuBean entity) {
                // The group id ends up as the gid query parameter of the shared mini-program link.
                share(entity.getId() + "");
            }

            @Override
            public void onCallPhone(JoinBanzuBean entity) {
                // The number is stored in a field because, when the permission is missing, the
                // call happens later in onRequestPermissionsResult, which has no access to entity.
                phone = entity.getGrouptel();
                int check = ContextCompat.checkSelfPermission(MyJoinBanzuActivity.this, Manifest.permission.CALL_PHONE);
                if (check != PackageManager.PERMISSION_GRANTED) {
                    permissionsDialog = new PermissionsDialog(MyJoinBanzuActivity.this);
                    permissionsDialog.setContent(getResources().getString(R.string.CALL_PHONE_Description));
                    permissionsDialog.show();
                    // 202 is the request code matched in onRequestPermissionsResult; the
                    // explanation dialog stays open until that callback cancels it.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 202);
                } else {
                    ConstDefine.startCallPhone(MyJoinBanzuActivity.this, phone);
                }
            }

            @Override
            public void onExit(JoinBanzuBean entity) {
                OperationPromptDialog dialog = new OperationPromptDialog(MyJoinBanzuActivity.this);

                // The listener captures dialog so the confirm button can close it before the quit
                // request starts.
                dialog.setmOnItemClickListener(new OperationPromptDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        oprmemberquit(entity.getId()+"");
                    }
                });
                dialog.setTitle("退出班组");
                // The group name sits inside escaped double quotes together with the 的班组 text that
                // follows it; for a group named X the message begins 您将退出"X的班组".
                dialog.setContent("您将退出"+"\""+entity.getGroupname()+"的班组\""+",退出后无法报名参加本班组的招募工单");
                dialog.setCancel("取消");
                dialog.setSure("退出");
                dialog.show();
            }
        });
        rv.setAdapter(adapter);
        // Every pull-to-refresh, including the autoRefresh calls made here and after quitting,
        // goes through loadDate.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDate();
            }
        });
        refreshLayout.autoRefresh();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadDate() {
        // Requests page 1 with size 100, both as string values, plus the user's wid; this one page
        // is the only one requested.
        JsonObject obj = new JsonObject();
        obj.addProperty("page", "1");
        obj.addProperty("size", "100");
        obj.addProperty("userid", ConstDefine.userInfo.getWid());

        services.getpartinlistbyuseridforapp(obj).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<List<JoinBanzuBean>>>(this) {
                    @Override
                    public void success(BaseResponse<List<JoinBanzuBean>> listBaseResponse) {
                        // A null data payload leaves the current list and visibility untouched and
                        // only stops the spinner; a non-null payload with zero groups hides rv and
                        // shows the llEntity empty view.
                        if (listBaseResponse.getData() != null) {
                            list.clear();
                            list.addAll(listBaseResponse.getData());
                            adapter.notifyDataSetChanged();
                            if (list.size() > 0) {
                                rv.setVisibility(View.VISIBLE);
                                llEntity.setVisibility(View.GONE);
                            } else {
                                rv.setVisibility(View.GONE);
                                llEntity.setVisibility(View.VISIBLE);
                            }
                        }
                        refreshLayout.finishRefresh();
                    }

                    // Both failure paths call super first for the base subscriber's handling, then
                    // stop the refresh animation, which would otherwise keep spinning.
                    @Override
                    public void onErr(BaseResponse<List<JoinBanzuBean>> entity) {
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
    private void oprmemberquit(String id){
        JsonObject obj = new JsonObject();
        obj.addProperty("userid", ConstDefine.userInfo.getWid());
        obj.addProperty("groupid", id);
        // Sends the user's wid and the group id, works on the io scheduler and returns to the main
        // thread, the same way loadDate does.
        services.oprmemberquit(obj).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(this) {

                    @Override
                    public void success(BaseResponse bandzuDetailBeanBaseResponse) {
                       // On success the list is reloaded through the refresh listener, so the
                       // group the user quit drops out; failures are not overridden here.
                       refreshLayout.autoRefresh();
                    }
                });
    }


    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_my_jojin_banzu;
    }

    private void share(String id) {
        // The share board lists only WEIXIN; choosing it builds the mini-program card and starts a
        // second ShareAction that performs the actual share.
        ShareAction shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN);
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == SHARE_MEDIA.WEIXIN ) {
                    // The shareuid value is the current time in the "yyyyMMddHHmm" pattern with
                    // the user's wid appended.
                    UMMin umMin = new UMMin(ConstDefine.HttpAdress + "src/views/groupdetail/groupdetail?gid=" + id + "&shareuid="+TimeUtil.getCurrentDayStr("yyyyMMddHHmm")+ConstDefine.userInfo.getWid());
                    UMImage thumb = new UMImage(MyJoinBanzuActivity.this, R.mipmap.icon_logo);
                    umMin.setThumb(thumb);
                    umMin.setTitle("加入班组");
                    // The path carries the same page and query as the URL above, without the
                    // HttpAdress prefix.
                    umMin.setPath("src/views/groupdetail/groupdetail?gid=" + id + "&shareuid="+TimeUtil.getCurrentDayStr("yyyyMMddHHmm")+ConstDefine.userInfo.getWid());
                    umMin.setUserName("YOUR_MINI_PROGRAM_USERNAME");
                    if (ConstDefine.IS_DEBUG) {
                        Config.setMiniPreView();
                    }
                    new ShareAction(MyJoinBanzuActivity.this)
                            .withMedia(umMin).setPlatform(share_media)
                            .setCallback(shareListener).share();
                }
            }

        });
        // Board styling uses a white background, a white cancel button and no item background
        // shape; open shows the board, and the choice is handled by the callback set above.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");
        config.setTitleText("选择要分享到的平台");
        config.setShareboardBackgroundColor(getResources().getColor(R.color.white));
        config.setCancelButtonBackground(getResources().getColor(R.color.white));
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable error) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Number chosen in onCallPhone and read here when CALL_PHONE is granted.
     */
    private String phone;
    private PermissionsDialog permissionsDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The explanation dialog opened in onCallPhone is closed first, whatever the outcome.
        if (permissionsDialog != null && permissionsDialog.isShowing()) {
            permissionsDialog.cancel();
        }
        //如果请求被取消，那么result数组就为空
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is checked because a single permission is requested. A grant for
        // code 202 dials the stored phone, and a denial shows the privacy_call_phone_remark text
        // in a snackbar.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 授权被允许
            switch (requestCode) {
                case 202:
                    ConstDefine.startCallPhone(this, phone);
                    break;
            }
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            //授权被拒绝
            showSnackBar(getResources().getString(R.string.privacy_call_phone_remark));
        }
    }
}
