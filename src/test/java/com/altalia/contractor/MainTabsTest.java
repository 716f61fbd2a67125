package com.altalia.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.activity.BaomingProjectSetActivity;
import com.altalia.contractor.activity.MyBanzuActivity;
import com.altalia.contractor.activity.ProjectDetailActivity;
import com.altalia.contractor.activity.ProjectManageActivity;
import com.altalia.contractor.activity.SetActivity;
import com.altalia.contractor.activity.TixianActivity;
import com.altalia.contractor.fragment.OrderStatus01Fragment;
import com.altalia.contractor.fragment.OrderStatus02Fragment;
import com.altalia.contractor.fragment.OrderStatus03Fragment;
import com.altalia.contractor.fragment.Tab01Fragment;
import com.altalia.contractor.fragment.Tab02Fragment;
import com.altalia.contractor.fragment.Tab03Fragment;
import com.altalia.contractor.fragment.Tab04Fragment;
import com.altalia.contractor.fragment.Tab05Fragment;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.SpUtils;
import com.altalia.contractor.wxapi.WXPayEntryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;

import okhttp3.WebSocketListener;

/**
 * The five tabs of the main screen, as a returning user sees them, and the main screen after
 * logging out.
 */
public class MainTabsTest extends ScreenTest {
    private MainActivity main;


    /**
     * Clicks the tab, then finds its fragment under its class name as tag; if the tab was refused
     * there is no fragment and this throws.
     */
    private View tab(int tabId, Class<? extends Fragment> fragment) {
        click(main.findViewById(tabId));
        return main.getSupportFragmentManager().findFragmentByTag(fragment.getName()).getView();
    }

    /**
     * Index 0 and 1 pick status1 and status2; any other index picks status3. The page is the first
     * child of the 订单 tab that is of the given class.
     */
    private View page(int index, Class<? extends Fragment> fragment) {
        View tab02 = tab(R.id.tab2, Tab02Fragment.class);
        click(tab02.findViewById(index == 0 ? R.id.status1 : index == 1 ? R.id.status2 : R.id.status3));
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(Tab02Fragment.class.getName());
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            if (fragment.isInstance(child)) {
                return child.getView();
            }
        }
        // The message names the fragment class that was not found.
        throw new AssertionError(fragment.getName());
    }


    /**
     * Null when the activity started nothing.
     */
    private static String startedClass(android.app.Activity activity) {
        Intent next = started(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void projectsNearMeArePagedByTen() {
        main = openMain("2001");
        View tab01 = tab(R.id.tab1, Tab01Fragment.class);
        final RecyclerView rv = tab01.findViewById(R.id.rv);
        final SmartRefreshLayout refresh = tab01.findViewById(R.id.refreshLayout);
        // Ten rows is the first page; the wait for the idle state lets the load-more below start
        // from rest.
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        assertTrue(texts(row(rv, 0)).contains("钢筋绑扎及模板安装"));
        assertTrue(texts(row(rv, 0)).contains("抢单"));
        refresh.autoLoadMore();
        // the paid order of the seed (ispay 1) is not among them
        waitFor(() -> rv.getAdapter().getItemCount() == 12 && refresh.getState() != RefreshState.Loading);
        // Either state means the load has ended.
        assertTrue(refresh.getState() == RefreshState.None || refresh.getState() == RefreshState.LoadFinish);
    }

    /** Taps 抢单 (code 1) on the project whose description is given. */
    private void take(RecyclerView rv, String detail) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (texts(row).contains(detail)) {
                // The third TextView of the row is the take button.
                click(nth(row, TextView.class, 2));
                return;
            }
        }
        // The message names the description that no row holds.
        throw new AssertionError(detail);
    }

    private RecyclerView projects() {
        View tab01 = tab(R.id.tab1, Tab01Fragment.class);
        final RecyclerView rv = tab01.findViewById(R.id.rv);
        // Only the first page of ten is waited for.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        return rv;
    }

    @Test
    public void takingAnOrderWithoutDepositSignsTheForemanOnAndOpensTheSetUp() {
        main = openMain("2001");
        RecyclerView rv = projects();
        // A project of the user's own is refused with a snackbar and no picker.
        take(rv, "厂房地坪找平");
        waitForSnackbar(main, "项目经理不能抢自己的订单");

        take(rv, "小区园林绿化普工");
        waitFor(() -> latestDialog().isShowing() && latestDialog().findViewById(R.id.optionspicker) != null);
        Dialog picker = latestDialog();
        // Confirming the picker goes straight on to the set-up screen of project 302.
        click(picker.findViewById(R.id.sure));
        Intent setUp = waitForStarted(main);
        assertEquals(BaomingProjectSetActivity.class.getName(), setUp.getComponent().getClassName());
        assertEquals("302", setUp.getStringExtra("id"));
        final String contactid = setUp.getStringExtra("contactid");
        // Waited for because the backend's list of people for this contact fills once the sign-on
        // request has landed: one person.
        waitFor(() -> call("app/hireorderv1/prosonlistforproject", "{\"contactid\":" + contactid + "}").getAsJsonArray("data").size() == 1);
    }

    @Test
    public void takingAnOrderWithADepositWaitsForWeChatsAnswer() {
        main = openMain("2001");
        RecyclerView rv = projects();
        take(rv, "钢筋绑扎及模板安装");
        waitFor(() -> latestDialog().isShowing() && latestDialog().findViewById(R.id.optionspicker) != null);
        Dialog picker = latestDialog();
        // Cancelling the picker leads to the WeChat payment, which sets WxPay's static listener.
        click(picker.findViewById(R.id.cancel));
        waitFor(() -> com.altalia.contractor.weixinapi.WxPay.onPayResultListener != null);
        // A refused payment shows 支付失败, and the same order still takes the later successful
        // answer.
        pay(BaseResp.ErrCode.ERR_USER_CANCEL);
        waitForSnackbar(main, "支付失败");
        pay(BaseResp.ErrCode.ERR_OK);
        Intent setUp = waitForStarted(main);
        assertEquals(BaomingProjectSetActivity.class.getName(), setUp.getComponent().getClassName());
        assertEquals("301", setUp.getStringExtra("id"));
    }

    /**
     * Plays WeChat's part: a PayResp has the pay command type that onResp checks, with the given
     * errCode.
     */
    private static void pay(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
    }

    @Test
    public void recruitingOrdersShowProgressAndOpenSetUpOrShare() throws Exception {
        main = openMain("2001");
        View page = page(0, OrderStatus01Fragment.class);
        final RecyclerView rv = page.findViewById(R.id.rv);
        // Two recruiting orders are listed.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // the sign-up progress arrives over the WebSocket
        waitFor(() -> texts(row(rv, 1)).contains("第1名"));
        assertTrue(texts(row(rv, 1)).contains("完善信息"));
        // The click index is taken from texts(), so texts must list the row's TextViews in the
        // order nth counts them.
        click(nth(row(rv, 1), TextView.class, texts(row(rv, 1)).indexOf("完善信息")));
        assertEquals(BaomingProjectSetActivity.class.getName(), startedClass(main));
        click(nth(row(rv, 0), TextView.class, texts(row(rv, 0)).indexOf("分享招募")));
        // Sharing opens a list dialog whose first choice is 微信.
        assertEquals("微信", ((AlertDialog) latestDialog()).getListView().getAdapter().getItem(0));

        // a progress message that arrives after the page has gone changes nothing
        Fragment recruiting = null;
        // The last OrderStatus01Fragment among the children of the 订单 tab.
        for (Fragment child : main.getSupportFragmentManager().findFragmentByTag(Tab02Fragment.class.getName()).getChildFragmentManager().getFragments()) {
            recruiting = child instanceof OrderStatus01Fragment ? child : recruiting;
        }
        // The listener is an inner class, so its constructor takes the enclosing fragment as its
        // argument.
        Constructor<?> listener = Class.forName(OrderStatus01Fragment.class.getName() + "$MyWebSocketListener").getDeclaredConstructor(OrderStatus01Fragment.class);
        listener.setAccessible(true);
        WebSocketListener socket = (WebSocketListener) listener.newInstance(recruiting);
        // Removed first, so the message below reaches a fragment that is gone.
        recruiting.getParentFragmentManager().beginTransaction().remove(recruiting).commitNow();
        // The test passes if this returns without throwing.
        socket.onMessage(null, "{\"data\":{\"list\":[{\"contactid\":501,\"count\":3}]}}");
    }

    @Test
    public void ordersInProgressOpenHireManagementAndFinishedOnesAreListed() {
        main = openMain("2001");
        View page = page(1, OrderStatus02Fragment.class);
        final RecyclerView rv = page.findViewById(R.id.rv);
        // Two orders in progress; the first is contact 506.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        click(nth(row(rv, 0), TextView.class, texts(row(rv, 0)).indexOf("录用管理")));
        Intent manage = started(main);
        assertEquals(ProjectManageActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals("506", manage.getStringExtra("contactid"));

        // page() clicks the 订单 tab again before picking status3.
        View done = page(2, OrderStatus03Fragment.class);
        final RecyclerView finished = done.findViewById(R.id.rv);
        waitFor(() -> finished.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(finished, 0)).contains("仓库钢结构加固"));

        // a refresh whose first page is empty (another user's) empties the list
        login("2006");
        ((SmartRefreshLayout) done.findViewById(R.id.refreshLayout)).autoRefresh();
        // An empty list shows the ll_entity view instead.
        waitFor(() -> finished.getAdapter().getItemCount() == 0 && done.findViewById(R.id.ll_entity).getVisibility() == View.VISIBLE);
    }

    @Test
    public void incomeShowsTheMonthAndOpensAnOrder() {
        main = openMain("2001");
        final View tab03 = tab(R.id.tab3, Tab03Fragment.class);
        // The header and the month's row both show 1560.00.
        waitFor(() -> ((TextView) tab03.findViewById(R.id.price1)).getText().toString().equals("本月总收益：1560.00"));
        RecyclerView rv = tab03.findViewById(R.id.rv);
        assertEquals("[2026-12, ¥1560.00]", texts(row(rv, 0)).toString());
        // Tapping the top of the month row lists its orders in R.id.layout.
        click(row(rv, 0).findViewById(R.id.top));
        View order = ((android.view.ViewGroup) row(rv, 0).findViewById(R.id.layout)).getChildAt(0);
        click(nth(order, android.widget.LinearLayout.class, 1));
        Intent detail = started(main);
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("504", detail.getStringExtra("contactid"));
    }

    @Test
    public void walletShowsTheBalanceAndRecordsAndOpensWithdrawal() {
        main = openMain("2001");
        final View tab04 = tab(R.id.tab4, Tab04Fragment.class);
        final RecyclerView rv = tab04.findViewById(R.id.rv);
        // The balance and the records arrive separately, so both are waited for.
        waitFor(() -> ((TextView) tab04.findViewById(R.id.avail_money)).getText().toString().equals("2960.00") && rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rv, 0)).contains("办公楼室内木作 结算"));
        click(tab04.findViewById(R.id.tixian));
        Intent withdraw = started(main);
        assertEquals(TixianActivity.class.getName(), withdraw.getComponent().getClassName());
        // The balance goes to withdrawal as the same text that is shown.
        assertEquals("2960.00", withdraw.getStringExtra("totalPrice"));
    }

    @Test
    public void loggingOutAfterTheWalletAndOrdersGoesBackToTheMainScreen() throws InterruptedException {
        login("2001");
        SpUtils.put(RuntimeEnvironment.getApplication(), "PrivacyRemark", false);
        // The controller is kept to stop and restart the main screen around the logout, as when
        // settings covers it and is left.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        final View tab04 = tab(R.id.tab4, Tab04Fragment.class);
        waitFor(() -> ((TextView) tab04.findViewById(R.id.avail_money)).getText().toString().equals("2960.00"));
        final RecyclerView orders = page(0, OrderStatus01Fragment.class).findViewById(R.id.rv);
        waitFor(() -> orders.getAdapter().getItemCount() == 2);
        // the sign-up progress has come over the WebSocket, so the heartbeat sends
        waitFor(() -> texts(row(orders, 1)).contains("第1名"));

        click(tab(R.id.tab5, Tab05Fragment.class).findViewById(R.id.set));
        // Settings is started from the intent the 我的 tab sent.
        SetActivity set = start(SetActivity.class, started(main));
        // Stopped while settings is on top, as Android does for a covered activity.
        controller.pause().stop();
        click(set.findViewById(R.id.exit));
        // Back on the main screen with no user.
        controller.restart().resume();
        settle();
        // nothing to load without a user: the tabs keep what they showed
        assertEquals("2960.00", ((TextView) tab04.findViewById(R.id.avail_money)).getText().toString());
        assertEquals(2, orders.getAdapter().getItemCount());
        // the heartbeat ticks every 15 s on its own thread and sends nothing without a user
        long end = System.currentTimeMillis() + 16000;
        while (System.currentTimeMillis() < end) {
            // Main-thread work posted from the heartbeat runs here; the test passes if nothing
            // throws.
            idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void mineTabOpensTheTeamScreensOnlyWhenLoggedIn() {
        main = openMain("2001");
        View tab05 = tab(R.id.tab5, Tab05Fragment.class);
        // logged out, as 退出登录 leaves the main screen
        ConstDefine.userInfo = null;
        click(tab05.findViewById(R.id.my_banzu));
        waitForSnackbar(main, "请先登录");

        login("2001");
        click(tab05.findViewById(R.id.my_banzu));
        assertEquals(MyBanzuActivity.class.getName(), startedClass(main));

        click(tab05.findViewById(R.id.service));
        // The 客服 tile opens a popup; confirming it dials.
        PopupWindow service = shadowOf(main.getApplication()).getLatestPopupWindow();
        click(service.getContentView().findViewById(R.id.sure));
        assertEquals(Intent.ACTION_DIAL, started(main).getAction());
        // Both the union tiles and the personal part are in the tab.
        assertTrue(tab05.findViewById(R.id.union01) != null && tab05.findViewById(R.id.fragment_my) != null);
    }
}
