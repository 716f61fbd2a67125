/*
 * Feeds replies to an anonymous DefaultSubscriber attached to a live PromptActivity and records in
 * outcome which hook was reached, then checks what the screen shows. reply parses JSON into
 * BaseResponse<JsonObject> with Gson, calls onNext and idles the main looper so posted work such
 * as a snackbar or dialog exists before the assertions. snackbar looks up the Material snackbar
 * text through find. The cases are codes 200 and 0 with status 1 as success, 100 as an error with
 * no snackbar, other codes showing msg unless it is empty or "无数据", -1 opening a
 * SessionPromptDialog, and a null reply or a thrown IOException.
 */
package com.altalia.contractor.public_store.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altalia.contractor.activity.PromptActivity;
import com.altalia.contractor.dialog.SessionPromptDialog;
import com.altalia.contractor.entity.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * How every screen reacts to the server's reply codes.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultSubscriberTest {
    private PromptActivity activity;
    /**
     * Reset to null before each test, so a test whose reply reaches no hook, as in the -1 case,
     * sees null.
     */
    private String outcome;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its window can host the
        // snackbar and the dialog.
        activity = Robolectric.buildActivity(PromptActivity.class).setup().get();
        outcome = null;
    }

    private void reply(String json) {
        // The TypeToken subclass keeps the generic type, so data is parsed as a JsonObject whose
        // toString gives compact JSON such as {"id":7}.
        BaseResponse<JsonObject> response = new Gson().fromJson(json, new TypeToken<BaseResponse<JsonObject>>() {
        }.getType());
        new DefaultSubscriber<BaseResponse<JsonObject>>(activity) {
            @Override
            public void success(BaseResponse<JsonObject> result) {
                outcome = "success " + result.getData();
            }

            @Override
            public void onErr(BaseResponse<JsonObject> result) {
                // The result is null-checked before getMsg, so a null reply handed to onErr still
                // produces "error null".
                outcome = "error " + (result == null ? null : result.getMsg());
            }
        }.onNext(response);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String snackbar() {
        TextView text = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        // null means no snackbar text is anywhere in the window, which the quiet cases assert.
        return text == null ? null : text.getText().toString();
    }

    /**
     * Depth-first search that returns the first TextView with the id; a view with the id that is
     * not a TextView is passed over and its children are searched.
     */
    private static TextView find(View view, int id) {
        if (view.getId() == id && view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void successCodesReachSuccess() {
        reply("{\"code\":200,\"data\":{\"id\":7}}");
        assertEquals("success {\"id\":7}", outcome);
        // Code 0 counts as success here when status is 1.
        reply("{\"code\":0,\"status\":1,\"data\":{\"id\":8}}");
        assertEquals("success {\"id\":8}", outcome);
        // One check after both replies shows that neither success put up a snackbar.
        assertNull(snackbar());
    }

    @Test
    public void code100IsAQuietError() {
        reply("{\"code\":100,\"msg\":\"无数据可显示\"}");
        assertEquals("error 无数据可显示", outcome);
        assertNull(snackbar());
    }

    @Test
    public void otherCodesShowTheServersMessage() {
        reply("{\"code\":400,\"msg\":\"用户已注册\"}");
        assertEquals("error 用户已注册", outcome);
        assertEquals("用户已注册", snackbar());
    }

    @Test
    public void emptyAndNoDataMessagesAreNotShown() {
        reply("{\"code\":400,\"msg\":\"\"}");
        // An empty msg still reaches onErr, so outcome keeps the trailing space of "error ".
        assertEquals("error ", outcome);
        reply("{\"code\":400,\"msg\":\"无数据\"}");
        assertEquals("error 无数据", outcome);
        // Checked once after both replies: neither the empty message nor "无数据" is shown.
        assertNull(snackbar());
    }

    @Test
    public void expiredSessionAsksToLogInAgain() {
        reply("{\"code\":-1,\"msg\":\"登录失效\"}");
        // outcome stays null because code -1 reaches neither success nor onErr.
        assertNull(outcome);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SessionPromptDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Not cancelable, so the back key cannot dismiss the prompt.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    /** A subscriber that notes which hook a reply or failure reached. */
    private DefaultSubscriber<BaseResponse<JsonObject>> noting() {
        return new DefaultSubscriber<BaseResponse<JsonObject>>(activity) {
            @Override
            public void success(BaseResponse<JsonObject> result) {
                outcome = "success";
            }

            @Override
            public void onErr(BaseResponse<JsonObject> result) {
                // A null result concatenates to "error null", the text the failure tests expect.
                outcome = "error " + result;
            }
        };
    }

    @Test
    public void aRequestThatFailsOnTheWayReachesTheFailureHook() {
        // A thrown IOException ends in onErr with a null result and shows the fixed retry message
        // rather than the exception text.
        noting().onError(new java.io.IOException("connection reset"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error null", outcome);
        assertEquals("加载失败，请稍后重试", snackbar());
    }

    @Test
    public void noReplyIsALoadingError() {
        // A null reply is handled like the transport failure: onErr with null and the same
        // message.
        noting().onNext(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error null", outcome);
        assertEquals("加载失败，请稍后重试", snackbar());
    }
}
