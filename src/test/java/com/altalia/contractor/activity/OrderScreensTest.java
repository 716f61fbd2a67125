/*
 * Robolectric screen tests for setting up a taken order, managing its hired workers and viewing
 * the order detail. Each test drives real activities through the ScreenTest helpers (start, click,
 * waitFor, waitForSnackbar), then checks both what the screen shows and what the backend stored,
 * read back with call(). Order screens are started with an intent built by order(), and every test
 * runs as user 2001 because logIn() is the class's @Before. Map place searches are not sent
 * anywhere: the test builds the SDK's result objects and hands them to the popup's callback
 * itself.
 */
package com.altalia.contractor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.R;
import com.altalia.contractor.ScreenTest;
import com.altalia.contractor.custom_view.RatingBarView;
import com.altalia.contractor.dialog.InputAddressPopWindow;
import com.altalia.contractor.dialog.PromptDialog;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.altalia.contractor.public_store.ConstDefine;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Setting up a taken order, managing its hired workers, the order detail.
 */
public class OrderScreensTest extends ScreenTest {

    @Before
    public void logIn() {
        // JUnit runs this before every test in the class, so each screen opens already signed in
        // as user 2001.
        login("2001");
    }

    /**
     * The order and contact ids travel as string extras, so the screens get text such as "321",
     * not numbers.
     */
    private static Intent order(String id, String contactid) {
        return new Intent().putExtra("id", id).putExtra("contactid", contactid);
    }

    private static JsonObject contract(String id, String contactid) {
        // The ids are spliced into the JSON text unescaped, so callers pass plain digit strings.
        // Only the reply's "data" object is returned.
        return call("app/hireorderv1/getinfobyid", "{\"id\":\"" + id + "\",\"contactid\":\"" + contactid + "\"}").getAsJsonObject("data");
    }

    @Test
    public void takenOrderIsSetUpAndSaved() {
        BaomingProjectSetActivity set = start(BaomingProjectSetActivity.class, order("321", "501"));
        final RecyclerView lines = set.findViewById(R.id.rv);
        // The order's two work lines load asynchronously, and the title text below is only checked
        // once both rows exist.
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        assertTrue(texts(set.getWindow().getDecorView()).contains("商业楼砌筑工程"));

        click(set.findViewById(R.id.sure));
        // Saving with no gathering place chosen stops at this prompt, so the place, time and
        // description below are all filled before the second save.
        waitForSnackbar(set, "请选择集合地点");

        // a search that can't start (the map SDK's privacy answer withdrawn) lists nothing
        ServiceSettings.updatePrivacyAgree(set, false);
        try {
            // With privacy agreement withdrawn the search cannot start. The finally block restores
            // it even if the click throws, so later searches in this and other tests are not
            // blocked.
            click(set.findViewById(R.id.address));
        } finally {
            ServiceSettings.updatePrivacyAgree(set, true);
        }
        // The address tap opened the place popup, taken here as the application's latest popup
        // window.
        InputAddressPopWindow places = (InputAddressPopWindow) shadowOf(set.getApplication()).getLatestPopupWindow();
        RecyclerView found = places.getContentView().findViewById(R.id.recyclerView);
        assertEquals(0, found.getAdapter().getItemCount());
        // the place search's answers, as the map SDK hands them back
        places.text.setText("建设");
        // The answer is pushed straight into onPoiSearched, so the list shows exactly the places
        // passed: one row here.
        answer(places, "建设", place("建设北路", "成都市成华区建设北路"));
        assertEquals(1, found.getAdapter().getItemCount());
        places.text.setText("建设路口");
        // An answer with no places empties the list again, from one row to zero.
        answer(places, "建设路口");
        assertEquals(0, found.getAdapter().getItemCount());
        places.text.setText("建设路");
        answer(places, "建设路", place("建设路地铁站B口", "建设路与二环路交叉口"));
        // A late answer for the shorter text "建设" arrives after "建设路" was typed. The row tapped
        // next still confirms as "建设路地铁站B口", so the stale answer did not replace the list.
        answer(places, "建设", place("建设北路", "成都市成华区建设北路"));
        assertEquals(1, found.getAdapter().getItemCount());
        click(row(found, 0));
        click(places.getContentView().findViewById(R.id.confirm));
        assertEquals("建设路地铁站B口", ((TextView) set.findViewById(R.id.address)).getText().toString());

        click(set.findViewById(R.id.time));
        // Accepting the date-time dialog's defaults is enough. The field then holds text shaped
        // like yyyy-MM-dd HH:mm, checked by the pattern below.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        String time = ((TextView) set.findViewById(R.id.time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        ((EditText) set.findViewById(R.id.describe)).setText("带好安全帽");
        ((EditText) row(lines, 0).findViewById(R.id.price)).setText("30");
        // The second save now passes the gathering-place check and ends in the success snackbar.
        click(set.findViewById(R.id.sure));
        waitForSnackbar(set, "保存成功");

        // The stored hire order is read back from the backend. Place, time and description must
        // match the screen, and the first detail line's workpay is checked too.
        JsonObject saved = contract("321", "501");
        assertEquals("建设路地铁站B口", saved.getAsJsonObject("hcinfo").get("gatherplace").getAsString());
        assertEquals(time, saved.getAsJsonObject("hcinfo").get("gathertime").getAsString());
        assertEquals("带好安全帽", saved.getAsJsonObject("hcinfo").get("endetail").getAsString());
        assertEquals(300, saved.getAsJsonArray("hcdinfo").get(0).getAsJsonObject().get("workpay").getAsInt());
    }

    private static PoiItem place(String name, String address) {
        // Every fake place shares one id and one point. Only name and address differ, which is all
        // the popup's rows are checked on.
        PoiItem place = new PoiItem("B001", new LatLonPoint(30.6712, 104.1003), name, address);
        place.setCityName("成都市");
        place.setAdName("成华区");
        return place;
    }

    /** The place search's answer to the text typed, with these places. */
    private static void answer(InputAddressPopWindow places, String text, PoiItem... found) {
        // Builds a query for the given text, page size 10, page 1, not limited to the city, to
        // pair with the places in a paged result.
        PoiSearch.Query query = new PoiSearch.Query(text, "", ConstDefine.city);
        query.setPageSize(10);
        query.setPageNum(1);
        query.setCityLimit(false);
        // Code 1000 is passed as the SDK's result code. idle() then lets the adapter update before
        // the caller counts rows.
        places.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, 10, 1, new ArrayList<>(Arrays.asList(found))), 1000);
        idle();
    }

    private ProjectManageActivity manage(String id, String contactid, final int rows) {
        // Starts the management screen and waits until the workers list rv2 holds the expected
        // number of rows.
        ProjectManageActivity manage = start(ProjectManageActivity.class, order(id, contactid));
        final RecyclerView people = manage.findViewById(R.id.rv2);
        waitFor(() -> people.getAdapter().getItemCount() == rows);
        return manage;
    }

    /** Taps the status label (code 4) of the worker in row position. */
    private static void status(RecyclerView people, int position) {
        View row = row(people, position);
        // The row's texts read like [张建国, 男, 架子工, 管理], so index 3 is the fourth text, the status
        // label "管理".
        click(nth(row, TextView.class, 3));
    }

    @Test
    public void hiredWorkersAreRemovedButNotBelowTwoAndNeverTheForeman() {
        // Order 323 starts with four hired workers. The one in row 0 is refused with "不能对包工头操作"
        // when his status is tapped.
        ProjectManageActivity manage = manage("323", "503", 4);
        final RecyclerView people = manage.findViewById(R.id.rv2);
        assertEquals("[架子工, 日薪：340, 差价：0]", texts(row(manage.findViewById(R.id.rv), 0)).toString());
        assertEquals("[张建国, 男, 架子工, 管理]", texts(row(people, 0)).toString());
        status(people, 0);
        waitForSnackbar(manage, "不能对包工头操作");

        // Two passes remove the workers in row 1 through the popup's clear button and the prompt's
        // confirm, taking the list from 4 to 3 and then to 2.
        for (int remaining = 3; remaining >= 2; remaining--) {
            status(people, 1);
            PopupWindow popup = shadowOf(manage.getApplication()).getLatestPopupWindow();
            click(popup.getContentView().findViewById(R.id.clear));
            PromptDialog prompt = (PromptDialog) latestDialog();
            click(prompt.findViewById(R.id.sure));
            // The lambda needs an effectively final value, and remaining changes each pass, so it
            // is copied first.
            final int expected = remaining;
            waitFor(() -> people.getAdapter().getItemCount() == expected);
        }
        status(people, 1);
        click(shadowOf(manage.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.clear));
        click(latestDialog().findViewById(R.id.sure));
        // With only two workers left, a third removal is refused with this message instead.
        waitForSnackbar(manage, "两人以下只能换人，不能取消");
        // The backend confirms that contact 503 still lists exactly two people after the refusal.
        assertEquals(2, call("app/hireorderv1/prosonlistforproject", "{\"contactid\":503}").getAsJsonArray("data").size());
    }

    @Test
    public void replacingAWorkerSharesTheOrder() {
        ProjectManageActivity manage = manage("323", "503", 4);
        RecyclerView people = manage.findViewById(R.id.rv2);
        status(people, 2);
        // The popup's sure button starts a replacement, and its prompt title names the worker in
        // row 2.
        click(shadowOf(manage.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure));
        PromptDialog prompt = (PromptDialog) latestDialog();
        assertEquals("把赵磊换人", ((TextView) prompt.findViewById(R.id.title)).getText().toString());
        click(prompt.findViewById(R.id.sure));
        // Confirming the replacement opens a share list whose first item is "微信".
        assertEquals("微信", ((AlertDialog) latestDialog()).getListView().getAdapter().getItem(0));
    }

    @Test
    public void finishedOrderIsRatedAndConfirmed() {
        // Order 326 has two workers, and its confirm button is shown.
        ProjectManageActivity manage = manage("326", "506", 2);
        RecyclerView people = manage.findViewById(R.id.rv2);
        assertEquals(View.VISIBLE, manage.findViewById(R.id.sure).getVisibility());

        status(people, 1);
        PopupWindow rating = shadowOf(manage.getApplication()).getLatestPopupWindow();
        // Taps the ImageView at index 2 inside star2 before submitting the rating.
        click(nth(rating.getContentView().findViewById(R.id.star2), ImageView.class, 2));
        click(rating.getContentView().findViewById(R.id.sure));
        waitForSnackbar(manage, "提交成功");

        click(manage.findViewById(R.id.sure));
        waitForSnackbar(manage, "已确认");
        // Confirming the order ends the screen, and then user 2001's available balance on the
        // backend must read 3360.00.
        waitFor(manage::isFinishing);
        JsonObject balance = call("app/hireorderaccount/getinfobyuid", "{\"uid\":\"2001\"}").getAsJsonObject("data");
        assertEquals("3360.00", balance.get("avail_money").getAsString());
    }

    @Test
    public void aRatingBarShowsTheRatingItIsGiven() {
        // The bar is built from an attribute set alone, max 5 and count 2, with no layout.
        // getStarCount() must report the 2.
        RatingBarView bar = new RatingBarView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxStarCount, "5").addAttribute(R.attr.starCount, "2")
                .addAttribute(R.attr.starEmpty, "@drawable/star_empty").addAttribute(R.attr.starFill, "@drawable/star_fill").build());
        assertEquals(2, bar.getStarCount());
        Drawable filled = ((ImageView) bar.getChildAt(0)).getDrawable();
        // The first two stars share one drawable, the filled one, and the third star's differs, so
        // exactly the given count appear filled.
        assertSame(filled, ((ImageView) bar.getChildAt(1)).getDrawable());
        assertNotSame(filled, ((ImageView) bar.getChildAt(2)).getDrawable());
    }

    @Test
    public void orderDetailRatesAndBlacklistsWorkers() {
        // The detail screen for order 324 loads two workers, its description and one work line.
        ProjectDetailActivity detail = start(ProjectDetailActivity.class, order("324", "504"));
        final RecyclerView people = detail.findViewById(R.id.rv2);
        waitFor(() -> people.getAdapter().getItemCount() == 2);
        assertEquals("办公楼室内木作", ((TextView) detail.findViewById(R.id.describe)).getText().toString());
        assertEquals("[木工, 日薪：380, 差价：0]", texts(row(detail.findViewById(R.id.rv), 0)).toString());

        status(people, 0);
        PopupWindow rating = shadowOf(detail.getApplication()).getLatestPopupWindow();
        // Blacklisting from the first worker's popup succeeds. The backend is then asked whether
        // user 2003 can still vie for hire order 304, and it answers true.
        click(rating.getContentView().findViewById(R.id.blacklist));
        waitForSnackbar(detail, "拉黑成功");
        JsonObject vie = call("app/hireorderv1/checkcanviecontact", "{\"hireorderid\":304,\"contactuserid\":\"2003\"}").getAsJsonObject("data");
        assertTrue(vie.get("iscanvie").getAsBoolean());

        status(people, 1);
        rating = shadowOf(detail.getApplication()).getLatestPopupWindow();
        click(rating.getContentView().findViewById(R.id.sure));
        waitForSnackbar(detail, "提交成功");
        // Submitting the second worker's rating closes the rating popup.
        assertFalse(rating.isShowing());
    }
}
