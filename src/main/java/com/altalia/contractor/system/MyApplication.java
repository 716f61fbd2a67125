/*
 * Application class. A static block sets the default refresh header and footer for every
 * SmartRefreshLayout. onCreate records the static instance, pre-initialises analytics, runs the
 * full SDK setup depending on a stored flag, and reports privacy consent to the map, location and
 * search SDKs. initSDK sets up crash handling, file storage, analytics and social settings, and
 * registers for push; on success it sends the device token to the server for the saved user. The
 * class also holds the list of live activities that BaseActivity maintains, with helpers to finish
 * them, exit the process or launch another installed app.
 */
package com.altalia.contractor.system;

import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;

import androidx.multidex.MultiDexApplication;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.altalia.contractor.R;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.public_store.AppDataFile;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.CrashHandler;
import com.altalia.contractor.public_store.LogUtils;
import com.altalia.contractor.public_store.SpUtils;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;

public class MyApplication extends MultiDexApplication {
    protected static final String TAG = "MyApplication";

    /**
     * Entries are added in BaseActivity.onCreate and removed in its onDestroy.
     */
    private List<Activity> mActivityList = new ArrayList<Activity>();
    /**
     * Set in onCreate; null until then.
     */
    private static MyApplication mInstance = null;

    //全局默认的刷新头和加载尾
    static {
        // Runs once when the class loads, before any layout exists, so every SmartRefreshLayout
        // that has no header or footer of its own gets these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // This footer text is static and shared by all ClassicsFooter instances, and is
                // reset from resources each time a footer is created.
                ClassicsFooter.REFRESH_FOOTER_LOADING = context.getResources().getString(R.string.rc_loadmore_loading);
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything reached from here can already use getInstance.
        mInstance = this;
        //用于友盟分析的初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "umeng");
        //只有用户同意了隐私政策之后才能调用友盟的Application初始化
        boolean agreePrivacy = (boolean) SpUtils.get(this, "PrivacyRemark", true);
        if (!agreePrivacy) {
            initSDK();
        }

        //地图SDK(包含其搜索功能)需要的基础信息
        AMapLocationClient.updatePrivacyShow(this, true, true);
        // The map, location and search SDKs each get privacy-shown and privacy-agreed calls on
        // every launch before they are used.
        AMapLocationClient.updatePrivacyAgree(this, true);
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);


    }

    //增加了推送
    public void initSDK() {
        //Android框架在运行时发生异常中断，缺省情况下系统会弹出一个错误对话框，由用户直接终止它。对于最终用户来说，这样的报错是非常不友好的，而且直接关系到应用程序的口碑。
        CrashHandler.getInstance().init(getApplicationContext());
        //文件存储
        AppDataFile.init("Picture");
        //友盟分析使用的配置信息
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_PUSH_SECRET");
        //日志输出。
        UMConfigure.setLogEnabled(true);
        //微信相关的配置信息
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
        PlatformConfig.setWXFileProvider("com.altalia.contractor.FileProvider");

        //手机基本消息推送集成部分
        //获取token。打印出来在友盟打包上使用测试
        PushAgent.getInstance(this).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                LogUtils.e("TAGG", "注册成功 deviceToken:" + deviceToken);
                // The token is sent only when a saved user exists; see the method below.
                updatehireforemantokenfromapp(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.e("TAGG", "注册失败 code:" + s + ", desc:" + s1);
            }
        });

        //初始化各个厂商通道的推送
        HuaWeiRegister.register(this);
        HonorRegister.register(this);
        VivoRegister.register(this);
        OppoRegister.register(this, "YOUR_OPPO_APPKEY", "YOUR_OPPO_APPSECRET");
        // The badge starts at 1 while noticeNumber starts at 0. The first notification raises the
        // counter to 1 and sets the badge to 1 again; the second sets it to 2.
        PushAgent.getInstance(this).changeBadgeNum(1);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                //每收到一条通知，角标数加一并播放提示音
                noticeNumber++;
                PushAgent.getInstance(context).setBadgeNum(noticeNumber);
                LogUtils.e("TAGG", uMessage.title);
                Map<String, String> extra = uMessage.extra;
                // Logs every extra key and value of the message.
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    Object key = entry.getKey();
                    Object val = entry.getValue();
                    LogUtils.e("TAGG", "key" + key.toString() + "value" + val.toString());
                }
                // Plays a sound for each notification, then lets the default handler build it.
                playAudio(R.raw.radio01);
                return super.getNotification(context, uMessage);
            }
        };
        //设置自定义的Handler回调函数以处理消息
        PushAgent.getInstance(this).setMessageHandler(messageHandler);
    }


    //推送通知角标数
    public static int noticeNumber = 0;

    public void playAudio(int id) {
        final MediaPlayer player = MediaPlayer.create(this, id);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Each call creates its own player, which stops and releases itself when playback
                // ends.
                player.stop();
                player.release();
            }
        });
        player.setVolume(1.0f, 1.0f);
        player.start();
    }

    /**
     * 友盟推送token更新到服务器
     *
     * @param umengfcmtoken
     */
    private void updatehireforemantokenfromapp(String umengfcmtoken) {
        // Reloads the shared user info from preferences; with no saved user, nothing is sent.
        ConstDefine.userInfo = SpUtils.getUserInfo(this);
        if (ConstDefine.userInfo == null) {
            return;
        }

        // A service is created for each call against the configured base address.
        ContractorServices contractorServices = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        JsonObject paraJson = new JsonObject();
        paraJson.addProperty("userid", ConstDefine.userInfo.getId());
        paraJson.addProperty("token", umengfcmtoken);

        // The request runs on the IO thread and the result arrives on the main thread. The success
        // handler ignores the response, and error handling is left to DefaultSubscriber.
        contractorServices.updatehireforemantokenfromapp(paraJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<BaseResponse>(this) {
                    @Override
                    public void success(BaseResponse baseResponse) {

                    }
                });
    }


    public static MyApplication getInstance() {
        return mInstance;
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * Finishes every listed activity, then empties the list. finish only schedules destruction, so
     * later onDestroy removals find the list already cleared.
     */
    public void removeAllActivity() {
        try {
            for (Activity activity : mActivityList) {
                if (activity != null)
                    activity.finish();
            }
            mActivityList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike removeAllActivity, this does not clear the list. System.exit(0) in finally ends the
     * process even if the loop throws.
     */
    public void exit() {
        try {
            for (Activity activity : mActivityList) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    public static void openPlatform(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        Intent intent = null;

        try {
            // Throws NameNotFoundException when that package is absent; the catch below leaves
            // intent null, so nothing is launched.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.yxst.epic.unifyplatform", 0);

            Intent mIntent = new Intent(Intent.ACTION_MAIN, null);
            mIntent.setPackage(packageInfo.packageName);
            // Lists the package's activities that answer ACTION_MAIN.
            Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(mIntent, 0).iterator();

            // Only the first match is used to build the launch intent.
            ResolveInfo info = iterator.next();
            if (info != null) {
                String pkgName = info.activityInfo.packageName;
                String className = info.activityInfo.name;
                intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                ComponentName componentName = new ComponentName(pkgName, className);
                intent.setComponent(componentName);
            }

        } catch (PackageManager.NameNotFoundException e) {
        }

        if (intent != null) {
            //必须 包含 setFlags
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
