/*
 * Tests for the promotion centre: its totals, binding a referrer by phone, the list of promoted
 * users, and the paged list of commissions. Each test signs in as a chosen user, starts one
 * screen, waits for its asynchronous data, and then checks the texts shown. Where the action
 * changes server state, it also reads the backend back with call().
 */
package com.altalia.contractor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.R;
import com.altalia.contractor.ScreenTest;
import com.altalia.contractor.dialog.BindDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

/**
 * The promotion centre, binding a referrer, promoted users and commissions.
 */
public class PromotionScreensTest extends ScreenTest {

    private static String text(View screen, int id) {
        // Reads the current text of the TextView with this id inside the given view, as a String.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void overviewShowsPrizesAndCommission() {
        login("2001");
        final ExtensionCenterActivity center = start(ExtensionCenterActivity.class, new Intent());
        final View screen = center.getWindow().getDecorView();
        // Both conditions are awaited because the summary fields fill in separately. An empty
        // order total or a price3 still at "0.00" means the data has not arrived.
        waitFor(() -> !text(screen, R.id.order_total).isEmpty() && !text(screen, R.id.price3).equals("0.00"));
        assertEquals("张建国", text(screen, R.id.name));
        assertEquals("100.00", text(screen, R.id.price1));
        assertEquals("112.50", text(screen, R.id.price2));
        // In this data the third amount, 212.50, equals the first two added, 100.00 + 112.50.
        assertEquals("212.50", text(screen, R.id.price3));
        assertEquals("12单 ¥212.50", text(screen, R.id.order_total));
        // already a referrer, so no referrer of his own can be bound
        assertEquals(View.GONE, center.findViewById(R.id.bind).getVisibility());

        click(center.findViewById(R.id.rule));
        // Robolectric only records the started intent, so the rule screen is started by hand to
        // check its title.
        assertEquals(ExtensionCenterRuleActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        ExtensionCenterRuleActivity rule = start(ExtensionCenterRuleActivity.class, new Intent());
        assertEquals("规则说明", text(rule.getWindow().getDecorView(), R.id.app_name));
    }

    @Test
    public void referrerIsBoundByPhoneAndAnEmptyPhoneIsRefused() {
        // User 2005 has no referrer yet, so the bind button turns visible once the centre loads.
        login("2005");
        ExtensionCenterActivity center = start(ExtensionCenterActivity.class, new Intent());
        final View bind = center.findViewById(R.id.bind);
        waitFor(() -> bind.getVisibility() == View.VISIBLE);

        click(bind);
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof BindDialog);
        click(dialog.findViewById(R.id.add));
        waitForSnackbar(center, "请输入推荐人的手机号");
        // An empty phone is refused with a snackbar, and the dialog stays open for another try.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.phone)).setText("13800000001");
        click(dialog.findViewById(R.id.add));
        waitForSnackbar(center, "绑定成功");
        waitFor(() -> bind.getVisibility() == View.GONE);
        // After binding, the bind button hides and the backend's relation record for user id 105
        // shows hasbided 1.
        assertEquals(1, call("app/Hmrelation/queryhminfo", "{\"userid\":105}").getAsJsonObject("data").get("hasbided").getAsInt());
    }


    @Test
    public void promotedUsersAreListedAndCanBeCalled() {
        login("2001");
        // With the call permission granted up front, tapping a user's phone icon starts the dial
        // intent with no permission dialog.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ExtensionCenterPersonActivity people = start(ExtensionCenterPersonActivity.class, new Intent());
        final RecyclerView rv = people.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("[李强, 1人, 已接订单：6, 订单分成：126.50, 2026-03-01]", texts(row(rv, 0)).toString());
        // The second ImageView in the second row is that user's phone icon, and the intent's data
        // is a tel: URI of their number.
        click(nth(row(rv, 1), ImageView.class, 1));
        assertEquals("tel:13800000003", shadowOf(people).getNextStartedActivity().getDataString());
    }

    @Test
    public void commissionsArePagedByTen() {
        login("2001");
        ExtensionCenterOrderActivity orders = start(ExtensionCenterOrderActivity.class, new Intent());
        final RecyclerView rv = orders.findViewById(R.id.rv);
        final SmartRefreshLayout refresh = orders.findViewById(R.id.refreshLayout);
        // The first page brings ten commissions. The test waits for the refresh layout to go back
        // to None so the load-more calls below do not overlap it.
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        assertEquals("[订单分成：5.0, 2026-12-05 12:00]", texts(row(rv, 0)).toString());

        // The second page adds only two rows, 10 to 12. The next load adds nothing, the layout
        // stops loading, and the count stays at 12.
        refresh.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 12 && !refresh.isLoading());
        refresh.autoLoadMore();
        idle();
        assertFalse(refresh.isLoading());
        assertEquals(12, rv.getAdapter().getItemCount());
    }
}
