/*
 * Drives the screens behind the fifth main tab, and the web page screen, against the test backend.
 * Each test logs in a seed user, taps views through ScreenTest's helpers and checks the intent,
 * snackbar or dialog that follows. Worker 2001 is accepted as a member and 2006 is refused member
 * features; clearing ConstDefine.userInfo plays a logged-out user. Web pages are checked through
 * the url and title extras that assertPage reads.
 */
package com.altalia.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.activity.AuthenticationActivity;
import com.altalia.contractor.activity.DataEditeDbjzActivity;
import com.altalia.contractor.activity.DataEditeXcjzActivity;
import com.altalia.contractor.activity.HomeGuanaiActivity;
import com.altalia.contractor.activity.LoginActivity;
import com.altalia.contractor.activity.PolicyListActivity;
import com.altalia.contractor.activity.SetActivity;
import com.altalia.contractor.activity.SignatureSureActivity;
import com.altalia.contractor.activity.WelfareListActivity;
import com.altalia.contractor.dialog.DialogNoMemberDialog;
import com.altalia.contractor.dialog.PromptDialog;
import com.altalia.contractor.entity.UserInfo;
import com.altalia.contractor.entity.request.SubnewworkerRequest;
import com.altalia.contractor.fragment.Tab05Fragment;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.SpUtils;
import com.altalia.contractor.system.WebviewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The pages reached from the 我的 tab.
 */
public class MinePagesTest extends ScreenTest {
    /**
     * The main screen that mineTab opened last; tests read the screens it starts from here.
     */
    private MainActivity main;

    private View mineTab(String wid) {
        main = openMain(wid);
        // The tab's fragment is looked up by its class name, the tag FragmentVisitor gives it, and
        // it exists only once the tab has been tapped.
        click(main.findViewById(R.id.tab5));
        return main.getSupportFragmentManager().findFragmentByTag(Tab05Fragment.class.getName()).getView();
    }


    private static void assertPage(Intent page, String url, String title) {
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
        // Passing null skips the title check, for pages whose title is not checked.
        if (title != null) {
            assertEquals(title, page.getStringExtra("title"));
        }
    }

    @Test
    public void personalPageShowsTheMemberAndItsListsNeedALogin() {
        View mine = mineTab("2001");
        assertEquals("张建国", ((TextView) mine.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.image_member).getVisibility());
        assertEquals("13800000001", ((TextView) mine.findViewById(R.id.phone)).getText().toString());
        click(mine.findViewById(R.id.jz));
        // The personal list opens the web page with the logged-in user attached, and its wid is
        // checked to be 2001.
        Intent page = started(main);
        assertPage(page, ConstDefine.HttpAdressH5 + "/index.html#/userrescuelist", null);
        assertEquals("2001", ((UserInfo) page.getSerializableExtra("UserInfo")).getWid());
        click(mine.findViewById(R.id.welfare));
        assertEquals(WelfareListActivity.class.getName(), started(main).getComponent().getClassName());

        // logged out, as 退出登录 leaves it, and back on 我的
        ConstDefine.userInfo = null;
        // onResume is called by hand so the page redraws without the user, as it would on coming
        // back to the tab. The first child of the tab fragment's own manager is the page that
        // draws the name and phone.
        Fragment my = main.getSupportFragmentManager().findFragmentByTag(Tab05Fragment.class.getName()).getChildFragmentManager().getFragments().get(0);
        my.onResume();
        assertEquals("点击登录/注册", ((TextView) mine.findViewById(R.id.name)).getText().toString());
        assertEquals("", ((TextView) mine.findViewById(R.id.phone)).getText().toString());
        // Without a user, one tile only shows a login prompt, while the personal header opens the
        // login screen and closes the main one.
        click(mine.findViewById(R.id.px));
        waitForSnackbar(main, "请先登录");
        click(mine.findViewById(R.id.personal));
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void welfareIsForMembers() {
        // 2006 is the seed user that is refused member benefits.
        View mine = mineTab("2006");
        click(mine.findViewById(R.id.welfare));
        waitForSnackbar(main, "非会员不能领取");
    }

    @Test
    public void settingsOpenTheAgreementsAndLogOutForgetsTheUser() {
        login("2001");
        SetActivity set = start(SetActivity.class, new Intent());
        // Each agreement opens the web page screen with its own url and title.
        click(set.findViewById(R.id.privacy_agreement));
        assertPage(started(set), ConstDefine.privacy_agreement, "隐私协议");
        click(set.findViewById(R.id.about));
        assertPage(started(set), "http://www.company.example/portal/page/contact", "关于我们");

        // Logging out clears both the user in memory and the one SpUtils stored. After that the
        // welcome screen leads to login, and so does a later cancel from settings.
        click(set.findViewById(R.id.exit));
        assertTrue(set.isFinishing());
        assertNull(ConstDefine.userInfo);
        assertNull(SpUtils.getUserInfo(set));
        WellcomActivity start = start(WellcomActivity.class, new Intent());
        click(start.findViewById(R.id.into));
        assertEquals(LoginActivity.class.getName(), started(start).getComponent().getClassName());
        set = start(SetActivity.class, new Intent());
        click(set.findViewById(R.id.cancellation));
        assertEquals(LoginActivity.class.getName(), started(set).getComponent().getClassName());
    }

    @Test
    public void cancellingTheAccountAsksFirstThenForgetsTheUserAndItsPhone() {
        login("2001");
        SetActivity set = start(SetActivity.class, new Intent());
        click(set.findViewById(R.id.cancellation));
        // Cancelling the account first shows a PromptDialog; dismissing it leaves the stored user
        // in place.
        PromptDialog prompt = (PromptDialog) latestDialog();
        assertEquals("注销账号对应手机号将不可再使用，是否确定注销？", ((TextView) prompt.findViewById(R.id.content)).getText().toString());
        click(prompt.findViewById(R.id.cancel));
        assertFalse(prompt.isShowing());
        assertEquals("2001", SpUtils.getUserInfo(set).getWid());

        click(set.findViewById(R.id.cancellation));
        // the app's own exit ends the process: refused here, and seen
        final int[] exits = new int[1];
        // checkPermission is left empty so that exit is the only call refused. The counter lets
        // waitFor see the exit happen once without the JVM stopping.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exits[0]++;
                throw new SecurityException("exit refused");
            }
        });
        try {
            click(latestDialog().findViewById(R.id.sure));
            waitFor(() -> exits[0] == 1);
        } finally {
            // The manager is removed in finally, so later tests run without it even when the wait
            // times out.
            System.setSecurityManager(null);
        }
        assertNull(ConstDefine.userInfo);
        assertNull(SpUtils.getUserInfo(set));
        assertTrue(set.isFinishing());

        // Logging in again with the cancelled phone, using the code the backend issued for it,
        // ends in the cancelled-account snackbar.
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.phone)).setText("13800000001");
        click(login.findViewById(R.id.send));
        waitForSnackbar(login, "验证码已发送");
        ((EditText) login.findViewById(R.id.content)).setText((String) TestBackend.api("smsCode", "13800000001"));
        click(login.findViewById(R.id.sure));
        waitForSnackbar(login, "该账号已注销");
    }

    @Test
    public void unionTilesOpenTheirPagesAndSomeNeedALogin() {
        View mine = mineTab("2001");
        // union05 and union07 open web pages of different types, and the training one also carries
        // the user.
        click(mine.findViewById(R.id.union05));
        assertPage(started(main), ConstDefine.HttpAdressH5 + "/index.html#/salvation?type=6", null);
        click(mine.findViewById(R.id.union07));
        Intent training = started(main);
        assertPage(training, ConstDefine.HttpAdressH5 + "/index.html#/sportList?type=jnpx", null);
        assertNotNull(training.getSerializableExtra("UserInfo"));
        click(mine.findViewById(R.id.union11));
        assertEquals(PolicyListActivity.class.getName(), started(main).getComponent().getClassName());
        // With the user cleared, union12 only prompts for login.
        ConstDefine.userInfo = null;
        click(mine.findViewById(R.id.union12));
        waitForSnackbar(main, "请先登录");

        click(mine.findViewById(R.id.guanai));
        // The intent that main started is replayed to open the care screen, whose own tile opens a
        // page of type 5.
        HomeGuanaiActivity guanai = start(HomeGuanaiActivity.class, started(main));
        click(guanai.findViewById(R.id.union06));
        assertPage(started(guanai), ConstDefine.HttpAdressH5 + "/index.html#/salvation?type=5", null);
    }

    @Test
    public void policyNewsShowBannersWithPicturesAndOpenTheArticle() {
        PolicyListActivity policy = start(PolicyListActivity.class, new Intent());
        final RecyclerView rv = policy.findViewById(R.id.recyclerView);
        // Lists fill from server answers on other threads, so the test waits for the 3 seeded
        // articles and 2 banners before tapping.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        cn.bingoogolapple.bgabanner.BGABanner banner = policy.findViewById(R.id.bga_banner);
        waitFor(() -> banner.getItemCount() == 2);
        click(row(rv, 0));
        assertPage(started(policy), "https://app.service.example:5443/h5/news/1601.html", null);
    }

    @Test
    public void unionNewsArePagedAndReportsListed() {
        View mine = mineTab("2001");
        Fragment union = main.getSupportFragmentManager().findFragmentByTag(Tab05Fragment.class.getName()).getChildFragmentManager().findFragmentById(R.id.fragment_union);
        View news = union.getChildFragmentManager().findFragmentById(R.id.news).getView();
        final RecyclerView newsList = news.findViewById(R.id.recyclerView);
        final SmartRefreshLayout refresh = news.findViewById(R.id.refreshLayout);
        // The first page holds 10 items, and the refresh layout must be back to None before
        // autoLoadMore is asked for; the second page brings the count to 12.
        waitFor(() -> newsList.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitFor(() -> newsList.getAdapter().getItemCount() == 12);
        View reports = union.getChildFragmentManager().findFragmentById(R.id.reports).getView();
        final RecyclerView reportList = reports.findViewById(R.id.recyclerView);
        // The reports list shows 5 rows, and its first row opens the article with a title extra.
        waitFor(() -> reportList.getAdapter().getItemCount() == 5);
        click(row(reportList, 0));
        assertPage(started(main), "https://app.service.example:5443/h5/news/1501.html", "活动报道");
    }

    private WebviewActivity page() {
        // ConstDefine.userInfo is read when the intent is built, so tests log in before calling
        // this.
        return start(WebviewActivity.class, new Intent().putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/salvation?type=1")
                .putExtra("title", "职工现场救助").putExtra("UserInfo", ConstDefine.userInfo));
    }

    @Test
    public void webPageShowsItsTitleAndHandsTheUserToThePage() {
        login("2001");
        WebviewActivity page = page();
        assertEquals("职工现场救助", ((TextView) page.findViewById(R.id.app_name)).getText().toString());
        WebView webview = page.findViewById(R.id.webview);
        assertEquals(ConstDefine.HttpAdressH5 + "/index.html#/salvation?type=1", shadowOf(webview).getLastLoadedUrl());
        // Robolectric does not run page loads to the end, so onPageFinished is called by hand. The
        // page then loads a javascript: URL that hands the user to getUserInfo.
        shadowOf(webview).getWebViewClient().onPageFinished(webview, shadowOf(webview).getLastLoadedUrl());
        assertTrue(shadowOf(webview).getLastLoadedUrl().startsWith("javascript:getUserInfo('{"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webview.getSettings().getMixedContentMode());
        // the bridge is the app's own pages'; a link to another site opens in the browser
        assertEquals(page, shadowOf(webview).getJavascriptInterface("android"));
        // false lets the WebView load an app page itself; true means the app took the link and
        // started a VIEW intent for it.
        assertFalse(shadowOf(webview).getWebViewClient().shouldOverrideUrlLoading(webview, ConstDefine.HttpAdressH5 + "/index.html#/legalAid"));
        assertTrue(shadowOf(webview).getWebViewClient().shouldOverrideUrlLoading(webview, "https://other.example/page.html"));
        Intent browser = started(page);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/page.html", browser.getDataString());
        WebviewActivity about = start(WebviewActivity.class, new Intent().putExtra("url", "http://www.company.example/portal/page/contact").putExtra("title", "关于我们"));
        // The about page, outside the app's H5 address, gets no interface named android.
        assertNull(shadowOf((WebView) about.findViewById(R.id.webview)).getJavascriptInterface("android"));
        // closePage is the bridge call that ends the screen.
        page.closePage();
        assertTrue(page.isFinishing());
    }

    /** Calls the page's bridge the way the WebView does, on a thread of its own. */
    private static void fromPage(Runnable call) throws InterruptedException {
        Thread bridge = new Thread(call);
        bridge.start();
        // join waits for the bridge call to return, and idling then runs whatever it posted to the
        // main looper.
        bridge.join();
        idle();
    }

    @Test
    public void pageBridgeOpensTheFormsOnlyForMembers() throws InterruptedException {
        login("2001");
        WebviewActivity page = page();
        // For member 2001 each bridge call opens its form directly, and toSignature turns its JSON
        // into the SubnewworkerRequest extra.
        page.toDataXcjz();
        assertEquals(DataEditeXcjzActivity.class.getName(), started(page).getComponent().getClassName());
        page.toDbRescue("[]");
        assertEquals(DataEditeDbjzActivity.class.getName(), started(page).getComponent().getClassName());
        page.toAuthentication();
        assertEquals(AuthenticationActivity.class.getName(), started(page).getComponent().getClassName());
        page.toSignature("{\"wname\":\"刘洋\",\"telno\":\"13800000006\"}");
        Intent signature = started(page);
        assertEquals(SignatureSureActivity.class.getName(), signature.getComponent().getClassName());
        assertEquals("刘洋", ((SubnewworkerRequest) signature.getSerializableExtra("SubnewworkerRequest")).getWname());

        login("2006");
        page = page();
        // 2006 is told to pay first. With no user at all, toDataJtcc shows the non-member dialog,
        // whose confirm leads to login.
        page.toDataZyww();
        waitForSnackbar(page, "请先缴费");
        ConstDefine.userInfo = null;
        fromPage(page::toDataJtcc);
        DialogNoMemberDialog dialog = (DialogNoMemberDialog) latestDialog();
        click(dialog.findViewById(R.id.sure));
        assertEquals(LoginActivity.class.getName(), started(page).getComponent().getClassName());
    }

    /** Uploads a PDF with this name to the backend, as the union's pages keep their files; its URL. */
    private static String upload(String name, String content) throws Exception {
        // Posts the bytes, prefixed with a PDF header, as the multipart field named file; the data
        // field of the reply is the stored file's URL.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
        RequestBody file = RequestBody.create(MediaType.parse("application/pdf"), ("%PDF-1.4 " + content).getBytes("UTF-8"));
        String reply = client.newCall(new Request.Builder().url(ConstDefine.HttpAdress + "index.php/index/Fileoper/upQuestionsWriteforapp")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", name, file).build()).build())
                .execute().body().string();
        return com.google.gson.JsonParser.parseString(reply).getAsJsonObject().get("data").getAsString();
    }

    @Test
    public void fileOfAPageIsDownloadedAndOpenedOrFails() throws Exception {
        login("2001");
        final String url = upload("policy.pdf", "政策文件");

        final WebviewActivity page = page();
        fromPage(() -> page.openFile(url));
        // The download runs off the main thread, so the test waits with peek, which leaves the
        // intent for started to take.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, started(page).getAction());

        // another file, whose name holds the first one's, is downloaded, not taken for it
        final String other = upload(url.substring(url.lastIndexOf('/') + 1), "新文件");
        fromPage(() -> page.openFile(other));
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        // The chooser wraps the VIEW intent in EXTRA_INTENT. Its data must end with the second
        // upload's stored name (for example .../y.pdf for an upload URL ending in /y.pdf), which
        // shows the earlier download was not reused.
        Intent shown = started(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shown.getDataString(), shown.getDataString().endsWith("/" + other.substring(other.lastIndexOf('/') + 1)));

        // A missing file ends in the download-failure snackbar rather than a chooser.
        fromPage(() -> page.openFile(ConstDefine.HttpAdress + "files/missing.pdf"));
        waitForSnackbar(page, "下载失败");
    }
}
