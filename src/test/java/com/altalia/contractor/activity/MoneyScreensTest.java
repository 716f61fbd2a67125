/*
 * Tests the withdrawal screen and WeChat's pay callback under Robolectric against the test
 * backend. Before each test user 2001 logs in and TixianActivity opens with a balance of 2960.00.
 * cards opens the popup of payout cards and waits for its 3 rows, list finds that popup's list,
 * and withdraw types an amount and taps confirm. Balance checks read avail_money straight from the
 * backend, so they show what the server kept rather than what the screen shows.
 */
package com.altalia.contractor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.R;
import com.altalia.contractor.ScreenTest;
import com.altalia.contractor.weixinapi.WxPay;
import com.altalia.contractor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Withdrawing from the wallet; and WeChat's pay result reaching the app.
 */
public class MoneyScreensTest extends ScreenTest {
    /**
     * The withdrawal screen, opened afresh for each test by openWithdrawal.
     */
    private TixianActivity tixian;

    @Before
    public void openWithdrawal() {
        login("2001");
        // the wallet passes on the balance it shows
        tixian = start(TixianActivity.class, new Intent().putExtra("totalPrice", "2960.00"));
    }

    /**
     * The latest popup is read right after the tap, so no other popup may open in between.
     */
    private PopupWindow cards() {
        click(tixian.findViewById(R.id.name));
        PopupWindow popup = shadowOf(tixian.getApplication()).getLatestPopupWindow();
        final RecyclerView rv = popup.getContentView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        return popup;
    }

    /**
     * Looks the list up in the given popup each time, so it works for any popup whose content
     * holds the rv list.
     */
    private static RecyclerView list(PopupWindow popup) {
        return popup.getContentView().findViewById(R.id.rv);
    }

    private void withdraw(String amount) {
        ((EditText) tixian.findViewById(R.id.price)).setText(amount);
        click(tixian.findViewById(R.id.sure));
    }

    @Test
    public void withdrawalGoesToTheChosenCard() {
        PopupWindow popup = cards();
        // Row 0 is the WeChat wallet; choosing row 1 puts the bank name and the card's last four
        // digits into the name field.
        assertEquals("[微信零钱]", texts(row(list(popup), 0)).toString());
        click(row(list(popup), 1));
        assertEquals("中国建设银行(1234)", ((TextView) tixian.findViewById(R.id.name)).getText().toString());

        withdraw("500");
        waitForSnackbar(tixian, "提现申请已提交");
        // 2960.00 less the 500 withdrawn leaves 2460.00 on the backend.
        assertEquals("2460.00", call("app/hireorderaccount/getinfobyuid", "{\"uid\":\"2001\"}").getAsJsonObject("data").get("avail_money").getAsString());
        waitFor(tixian::isFinishing);
    }

    @Test
    public void amountMustBeGivenAndWithinTheBalance() {
        withdraw("100");
        waitForSnackbar(tixian, "请选择提现方式");
        click(row(list(cards()), 0));
        withdraw("");
        waitForSnackbar(tixian, "请输入提现金额");
        withdraw("2960.01");
        waitForSnackbar(tixian, "提现金额不能大于可提现金额");
        assertEquals("2960.00", call("app/hireorderaccount/getinfobyuid", "{\"uid\":\"2001\"}").getAsJsonObject("data").get("avail_money").getAsString());
    }

    @Test
    public void cardsAreAddedAndUnbound() {
        PopupWindow popup = cards();
        final RecyclerView rv = list(popup);
        // Unbinding the third card leaves 2 rows; the list object is reused, so the wait sees the
        // change.
        click(row(rv, 2).findViewById(R.id.clear));
        waitFor(() -> rv.getAdapter().getItemCount() == 2);

        click(popup.getContentView().findViewById(R.id.add));
        // The add form is a second popup, so the latest popup is now that form and not the card
        // list.
        PopupWindow add = shadowOf(tixian.getApplication()).getLatestPopupWindow();
        ((EditText) add.getContentView().findViewById(R.id.name)).setText("张建国");
        click(add.getContentView().findViewById(R.id.sure));
        // A name alone is refused for the missing card number.
        waitForSnackbar(tixian, "请输入银行卡号");
        ((EditText) add.getContentView().findViewById(R.id.car)).setText("6222020200001234567");
        ((EditText) add.getContentView().findViewById(R.id.unit)).setText("中国工商银行");
        click(add.getContentView().findViewById(R.id.sure));
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // The new row shows the bank with the last four digits of 6222020200001234567, that is
        // 4567, then the unbind label.
        assertEquals("[中国工商银行(4567), 解绑]", texts(row(rv, 2)).toString());
    }

    @Test
    public void weChatsPayResultReachesTheListener() {
        final StringBuilder results = new StringBuilder();
        // WxPay keeps its listener in a static field, so a listener set through this instance
        // receives the answers of each entry screen built below.
        new WxPay(tixian).setOnPayResultListener(new WxPay.OnPayResultListener() {
            @Override
            public void onSuccess() {
                results.append("success ");
            }

            @Override
            public void onError() {
                results.append("error ");
            }
        });
        // ERR_OK reaches onSuccess, while cancel and communication error both reach onError,
        // giving success error error; each entry screen finishes after passing on its answer.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM}) {
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
            // WeChat's answer, as WeChat hands it to the entry screen
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            entry.onResp(resp);
            assertTrue(entry.isFinishing());
        }
        assertEquals("success error error ", results.toString());
    }
}
