/*
 * Drives the entry screens under Robolectric against the test backend. It covers the welcome
 * screen's choice between log in and the main screen, log in by phone and code, and registration
 * with its agreement box and offline case. It also covers the main screen's first run: consent,
 * push token, location permission and a location update. Results are read from the started
 * intents, the static user and location fields of ConstDefine, the preferences kept by SpUtils,
 * and calls made straight to the backend. Tests that need a signed-in user call login first, so
 * the order of steps inside a test matters.
 */
package com.altalia.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.altalia.contractor.activity.LoginActivity;
import com.altalia.contractor.activity.RegisterActivity;
import com.altalia.contractor.activity.RegisterSuccessActivity;
import com.altalia.contractor.dialog.PrivacyRemarkDialog;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.SpUtils;
import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start, log in, registration and the first run of the main screen.
 */
public class StartScreensTest extends ScreenTest {

    /**
     * Gives the class name of the intent the activity started next, or null when started(activity)
     * gives null, so a test can compare it with a class name in a single assertEquals.
     */
    private static String startedClass(Activity activity) {
        Intent next = started(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * With no stored user the welcome screen leads to LoginActivity and finishes itself; after
     * login("2001") the same tap leads to MainActivity instead.
     */
    @Test
    public void startGoesToLoginWithoutAUserAndToTheMainScreenWithOne() {
        WellcomActivity start = start(WellcomActivity.class, new Intent());
        click(start.findViewById(R.id.into));
        assertEquals(LoginActivity.class.getName(), startedClass(start));
        assertTrue(start.isFinishing());

        login("2001");
        // Clears only the in-memory user, so the last assertion shows that the welcome screen
        // fills in wid 2001 again from what login left stored, rather than finding it already set.
        ConstDefine.userInfo = null;
        start = start(WellcomActivity.class, new Intent());
        click(start.findViewById(R.id.into));
        assertEquals(MainActivity.class.getName(), startedClass(start));
        assertEquals("2001", ConstDefine.userInfo.getWid());
    }

    @Test
    public void loginNeedsThePhoneAndTheCodeSentToIt() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.sure));
        // The phone is checked before the code: an empty form is refused for the phone alone.
        waitForSnackbar(login, "请输入手机号");
        ((EditText) login.findViewById(R.id.phone)).setText("13800000001");
        click(login.findViewById(R.id.sure));
        waitForSnackbar(login, "请输入验证码");

        click(login.findViewById(R.id.send));
        waitForSnackbar(login, "验证码已发送");
        // Reads the code the backend issued for this phone through TestBackend.api, so the test
        // can type it without an SMS.
        String code = (String) TestBackend.api("smsCode", "13800000001");
        ((EditText) login.findViewById(R.id.content)).setText(code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.sure));
        waitForSnackbar(login, "验证码错误");
        assertNull(SpUtils.getUserInfo(login));

        ((EditText) login.findViewById(R.id.content)).setText(code);
        click(login.findViewById(R.id.sure));
        // The screen finishes only after the code is accepted, so the wait comes before reading
        // the started intent and the stored user.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(login));
        assertEquals("张建国", SpUtils.getUserInfo(login).getWname());
        assertEquals("2001", ConstDefine.userInfo.getWid());
    }

    /**
     * Registration is opened from the log in screen and refused first for an empty phone, then
     * offline, then without the agreement ticked.
     */
    @Test
    public void registrationIsReachedFromLoginAndAKnownPhoneCountsAsRegistered() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.register));
        assertEquals(RegisterActivity.class.getName(), startedClass(login));

        RegisterActivity register = start(RegisterActivity.class, new Intent());
        click(register.findViewById(R.id.register));
        waitForSnackbar(register, "请输入手机号");
        // offline: nothing is sent and the screen stays
        ConnectivityManager network = (ConnectivityManager) register.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        ((EditText) register.findViewById(R.id.phone)).setText("13900000077");
        ((EditText) register.findViewById(R.id.car)).setText("川A77777");
        // Ticks the agreement box so that, with both fields filled, the network is the only reason
        // left for a refusal.
        click(register.findViewById(R.id.agress));
        click(register.findViewById(R.id.register));
        waitForSnackbar(register, "网络连接失败，请检查网络设置");
        assertFalse(register.isFinishing());
        // Registering the same phone straight with the backend still gets code 200, which shows
        // the offline tap sent nothing.
        assertEquals(200, call("app/hireorderv1/hireordermanregister", "{\"telno\":\"13900000077\"}").get("code").getAsInt());
        // Restores a connected Wi-Fi network for the rest of the test.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Each click toggles the box, so this unticks it again and the next attempt fails on the
        // agreement check instead.
        click(register.findViewById(R.id.agress));

        ((EditText) register.findViewById(R.id.phone)).setText("13900000009");
        ((EditText) register.findViewById(R.id.car)).setText("川A88888");
        click(register.findViewById(R.id.register));
        waitForSnackbar(register, "请先阅读并同意《用户协议》、《隐私政策》");
        click(register.findViewById(R.id.agress));
        click(register.findViewById(R.id.register));
        waitFor(register::isFinishing);
        assertEquals(RegisterSuccessActivity.class.getName(), startedClass(register));
        // A second registration of the phone straight with the backend is refused as already
        // registered, so the screen's request did reach it.
        JsonObject known = call("app/hireorderv1/hireordermanregister", "{\"telno\":\"13900000009\"}");
        assertEquals("用户已注册", known.get("msg").getAsString());

        // The test name treats 13800000002 as a phone the backend already knows; the screen still
        // ends on RegisterSuccessActivity, so that answer counts as success.
        register = start(RegisterActivity.class, new Intent());
        ((EditText) register.findViewById(R.id.phone)).setText("13800000002");
        ((EditText) register.findViewById(R.id.car)).setText("川A1");
        click(register.findViewById(R.id.agress));
        click(register.findViewById(R.id.register));
        waitFor(register::isFinishing);
        assertEquals(RegisterSuccessActivity.class.getName(), startedClass(register));
    }

    @Test
    public void firstRunAsksForConsentThenLocatesAndRegistersForPush() {
        login("2001");
        MainActivity main = start(MainActivity.class, new Intent());
        // With no stored consent, starting the main screen shows PrivacyRemarkDialog first.
        PrivacyRemarkDialog consent = (PrivacyRemarkDialog) latestDialog();
        assertTrue(consent.isShowing());
        click(consent.findViewById(R.id.sure));
        // Accepting stores PrivacyRemark as false; the default true passed here is what a missing
        // key would give, so false proves the value was written.
        assertFalse((Boolean) SpUtils.get(main, "PrivacyRemark", true));
        // the push token goes to the server once the SDKs start
        String token = PushAgent.getInstance(main).getRegistrationId();
        assertFalse(token.isEmpty());
        // waitFor polls until the backend's pushToken for wid 2001 equals the id the push SDK
        // handed out, since the upload happens after the SDKs start.
        waitFor(() -> token.equals(TestBackend.api("pushToken", "2001")));
        // The location permission is requested with code 999; the grant below is delivered back
        // with that same code.
        assertEquals(999, shadowOf(main).getLastRequestedPermission().requestCode);

        // The permission is granted in the shadow application and then the result callback is
        // called by hand, as the system would after the user's answer.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(999, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        final RecyclerView projects = main.findViewById(R.id.rv);
        final SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // Waits until the project list holds 10 rows and the refresh layout is idle, so the first
        // load is over before the location arrives.
        waitFor(() -> projects.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        // a fix, as the location SDK delivers it
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setCity("成都市");
        fix.setDistrict("锦江区");
        fix.setLatitude(30.6800);
        fix.setLongitude(104.1300);
        // Hands the location straight to the activity's listener field, as the location SDK would;
        // error code 0 marks it as a good reading.
        main.mLocationListener.onLocationChanged(fix);
        // The listener copies the district and latitude into the static fields of ConstDefine; the
        // latitude is compared within 0.0001.
        assertEquals("锦江区", ConstDefine.district);
        assertEquals(30.68, ConstDefine.gps_lat, 0.0001);
        // tab 1 reloads, nearest project first
        waitFor(() -> projects.getAdapter().getItemCount() > 0 && texts(row(projects, 0)).contains("高新区普工招募9期"));
    }


    /**
     * Stored consent skips the dialog, resuming clears the push badge, and back must be pressed
     * twice to leave.
     */
    @Test
    public void consentIsRememberedAndBackLeavesOnlyWhenPressedTwice() {
        login("2001");
        // Storing PrivacyRemark as false before the activity is built is what keeps the consent
        // dialog away.
        SpUtils.put(RuntimeEnvironment.getApplication(), "PrivacyRemark", false);
        // Built through a controller rather than start, so the test can pause and resume the same
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = controller.get();
        assertFalse(latestDialog() instanceof PrivacyRemarkDialog);
        PushAgent.getInstance(main).setBadgeNum(5);
        controller.pause().resume();
        // A badge of 5 set before pause and resume reads 0 afterwards, so resuming the main screen
        // clears it.
        assertEquals(0, PushAgent.getInstance(main).getBadgeNum());

        // The first back press only shows the exit hint and keeps the screen; the second press,
        // right after, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForSnackbar(main, "再按一次退出程序");
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
