/*
 * Main screen that hosts five tab fragments through a FragmentVisitor, asks for location
 * permission and feeds a one-shot location fix into shared state. During setup, a stored privacy
 * flag decides whether the privacy dialog runs first. If it does, SDK init and the permission
 * request wait for the dialog's right button; otherwise the request goes out at once. When
 * PermissionHelper reports success, startLocaion builds a location client whose listener writes
 * city, district and coordinates into ConstDefine static fields and then asks the first tab's
 * refresh layout to refresh. Resuming clears the notice count and badge, and the back key needs
 * two presses within three seconds to close.
 */
package com.altalia.contractor;

import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.altalia.contractor.dialog.PrivacyRemarkDialog;
import com.altalia.contractor.fragment.Tab01Fragment;
import com.altalia.contractor.fragment.Tab02Fragment;
import com.altalia.contractor.fragment.Tab03Fragment;
import com.altalia.contractor.fragment.Tab04Fragment;
import com.altalia.contractor.fragment.Tab05Fragment;
import com.altalia.contractor.permission.PermissionHelper;
import com.altalia.contractor.permission.PermissionInterface;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.LogUtils;
import com.altalia.contractor.public_store.SpUtils;
import com.altalia.contractor.public_store.fragment.FragmentTab;
import com.altalia.contractor.public_store.fragment.FragmentVisitor;
import com.altalia.contractor.system.BaseActivity;
import com.altalia.contractor.system.MyApplication;
import com.umeng.message.PushAgent;

public class MainActivity extends BaseActivity implements FragmentVisitor.FragmentVisitorListener, PermissionInterface {

    /**
     * Index of the tab last reported by the FragmentVisitor; starts at 0 to match
     * setCurrentItem(0) in init.
     */
    public int currIndex = 0;
    @BindView(R.id.tab1)
    FragmentTab tab1;
    @BindView(R.id.tab2)
    FragmentTab tab2;
    @BindView(R.id.tab3)
    FragmentTab tab3;
    @BindView(R.id.tab4)
    FragmentTab tab4;
    @BindView(R.id.tab5)
    FragmentTab tab5;
    public FragmentVisitor fragmentVisitor;
    /**
     * Parallel arrays: the tab at position i in majorTabs shows the fragment class at position i
     * in fragments.
     */
    private FragmentTab[] majorTabs;
    private Class<? extends Fragment>[] fragments;
    /**
     * Static handle set in bindViewAndEvent; it keeps pointing at the last instance bound until
     * another one replaces it.
     */
    public static MainActivity intance;
    /**
     * Time in milliseconds of the last back press that did not exit; it is 0 until the first
     * press, so the first press can never finish the activity.
     */
    private long exit_time;

    private PermissionHelper mPermissionHelper;


    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        intance = this;
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the app-wide notice counter and the launcher
        // badge are cleared each time this screen is shown.
        MyApplication.getInstance().noticeNumber = 0;
        PushAgent.getInstance(this).setBadgeNum(0);
    }

    private void init() {
        mPermissionHelper = new PermissionHelper(this, this);
        fragmentVisitor = new FragmentVisitor();
        // The array takes the current tab field values, so the bound tabs must already be set when
        // init runs.
        majorTabs = new FragmentTab[]{tab1, tab2, tab3, tab4, tab5};
        fragments = new Class[]{Tab01Fragment.class, Tab02Fragment.class, Tab03Fragment.class, Tab04Fragment.class, Tab05Fragment.class};
        fragmentVisitor.init(getSupportFragmentManager(), this).
                setFragmentContiner(R.id.fragment_continer).
                setTabAndFragmentData(majorTabs, fragments);
        // Opens the first tab; currIndex is only updated afterwards through onItemChanged.
        fragmentVisitor.setCurrentItem(0);

        // The preference defaults to true, so with no stored value the dialog is shown; the cast
        // expects the stored value to be a Boolean.
        if ((Boolean) SpUtils.get(this, "PrivacyRemark", true)) {
            PrivacyRemarkDialog privacyRemarkDialog = new PrivacyRemarkDialog(this);
            privacyRemarkDialog.setmOnItemClickListener(
                    new PrivacyRemarkDialog.OnItemClickListener() {
                        @Override
                        public void onRight() {
                            // SDK setup and the permission request happen only from the dialog's
                            // right button, so if it is never pressed no location is requested in
                            // this session.
                            MyApplication.getInstance().initSDK();
                            mPermissionHelper.requestPermissions();
                        }
                    }
            );
            privacyRemarkDialog.show();
        } else {
            mPermissionHelper.requestPermissions();
        }
        LogUtils.e("TAGG", "友盟" + PushAgent.getInstance(this).getRegistrationId());
    }

    @Override
    public void onItemChanged(int index, int currentTabIndex, String currterTag) {
        // Only the current tab index is kept; the other index argument and the tag are ignored.
        currIndex = currentTabIndex;
    }

    @Override
    public void controlItemEnable(boolean check) {
    }


    @Override
    public boolean boforeItemChangedItemEnable(int currIndex, int afterItem) {
        // Always returns true, so every tab switch is allowed.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long l = System.currentTimeMillis();
            // Example: a press at 10000 ms stores the time and shows the hint; a second press at
            // 12500 ms is 2500 ms later, within 3000, so the activity finishes; a press at 14000
            // ms would instead store a new time and show the hint again.
            if (l - exit_time <= 3000) {
                finish();
            } else {
                exit_time = l;
                showSnackBar("再按一次退出程序");
            }
            // Returning true consumes the back key in both branches, so the default back handling
            // never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // Error code 0 marks a successful fix; any other code is only logged and the
                // shared ConstDefine fields keep their old values.
                if (aMapLocation.getErrorCode() == 0) {
                    ConstDefine.city = aMapLocation.getCity();
                    //市
                    ConstDefine.district = aMapLocation.getDistrict();
                    //区
                    ConstDefine.gps_lat = aMapLocation.getLatitude();
                    ConstDefine.gps_lng = aMapLocation.getLongitude();

                    LogUtils.e("TAG", ConstDefine.city + ConstDefine.district);
                    // The first tab's static instance is null until that fragment exists, so the
                    // refresh is skipped if the fix arrives earlier.
                    if (Tab01Fragment.instance != null) {
                        Tab01Fragment.instance.refreshLayout.autoRefresh();
                    }
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    public void startLocaion() {
        // Privacy consent is recorded with the location library before the client is created; the
        // client constructor is declared to throw, which is why creation sits inside the try.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        //初始化定位
        try {
            // A new local client is built on each call; with once-location set it delivers a
            // single fix to mLocationListener.
            AMapLocationClient mLocationClient = new AMapLocationClient(this);
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否需要显示地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(true);
            //设置是否允许模拟位置，不允许模拟位置
            mLocationOption.setMockEnable(false);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {

        }

    }


    @Override
    public String[] getPermissions() {
        // Only fine location is requested; a successful grant leads to startLocaion through
        // requestPermissionsSuccess.
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,

        };
    }

    @Override
    public int getPermissionsRequestCode() {
        return 999;
    }


    @Override
    public void requestPermissionsSuccess() {
        startLocaion();
    }

    @Override
    public void requestPermissionsFail() {
        showSnackBar("权限被拒绝");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionHelper sees the result first; when it claims the request nothing else is done,
        // otherwise the base activity handles it.
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
