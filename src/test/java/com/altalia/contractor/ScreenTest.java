package com.altalia.contractor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.entity.UserInfo;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Screens run against the backend stand-in, with a user logged in the way the app stores one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * Runs before every test. Static fields outlive a single test in this JVM, so each one the app
     * keeps is put back to how a fresh process would have it.
     */
    @Before
    public void startBackend() throws Exception {
        TestBackend.start();
        // a new process: the double-tap guard has seen no tap yet (the test clock starts again)
        java.lang.reflect.Field lastClick = com.altalia.contractor.public_store.ButtonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        // Cleared so that the wait in registrationIsSignedAndTheFeePaid sees the listener of this
        // test's pay screen, not one left over from an earlier test.
        com.altalia.contractor.weixinapi.WxPay.onPayResultListener = null;
        // ButterKnife's click guard turns itself on again through the main looper of the last test
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // the progress dialog of the last test belongs to a window that is gone
        java.lang.reflect.Field progress = com.altalia.contractor.system.HodingView.class.getDeclaredField("mHodingView");
        progress.setAccessible(true);
        progress.set(null, null);
        // so is the snackbar that the snackbar manager of the last test still waits to dismiss
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        // No user and no location; login() and the location listener set these again.
        ConstDefine.userInfo = null;
        ConstDefine.city = "";
        ConstDefine.district = "";
        ConstDefine.gps_lat = 0;
        ConstDefine.gps_lng = 0;
    }

    /** Lets answers still on their way arrive within this test, not in the next one. */
    @After
    public void settle() throws InterruptedException {
        // Fifty rounds of 10 ms real sleep give about half a second of wall time for background
        // answers to be posted and run.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    /** Logs in the seed user with this worker id, as the login screen stores the user. */
    protected static UserInfo login(String wid) {
        // The worker id goes into the JSON body as it is, so it must not hold a quote or a
        // backslash.
        JsonObject reply = call("app/hireorder/getmaninfobyuserid", "{\"userid\":\"" + wid + "\"}");
        UserInfo user = new Gson().fromJson(reply.get("data"), UserInfo.class);
        // The user is put in both preferences and the static field, because screens may read
        // either one.
        SpUtils.putUserInfo(RuntimeEnvironment.getApplication(), user);
        ConstDefine.userInfo = user;
        return user;
    }

    /** Asks the backend stand-in directly, to see what a screen's call changed. */
    protected static JsonObject call(String path, String body) {
        // The "call" method must return a String holding a JSON object; any other reply makes
        // getAsJsonObject throw.
        return JsonParser.parseString((String) TestBackend.api("call", path, body)).getAsJsonObject();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start and resume; idle() then runs the work
        // those steps posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen the activity started, past its permission requests. */
    protected static Intent started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Permission requests appear as started intents with an action but no component, so they
        // are skipped. The result is null when nothing else was started.
        while (next != null && next.getComponent() == null && String.valueOf(next.getAction()).contains("REQUEST_PERMISSIONS")) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Waits for the next screen the activity starts (after a server answer). */
    protected static Intent waitForStarted(final Activity activity) {
        // A one-element array lets the lambda hand the found intent out.
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(activity)) != null);
        return next[0];
    }

    /** The main screen of a returning user, who agreed to the privacy policy before. */
    protected static MainActivity openMain(String wid) {
        login(wid);
        // Storing false stops the consent dialog from being shown on start.
        SpUtils.put(RuntimeEnvironment.getApplication(), "PrivacyRemark", false);
        return start(MainActivity.class, new Intent());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        // counted in real sleeps: the test's clock is Robolectric's, which only idling moves
        for (int i = 0; i < 1500; i++) {
            // Each round moves Robolectric's clock 50 ms and runs due tasks. 1500 rounds give at
            // least 15 s of wall time and 75 s of simulated time before failing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            } catch (Exception e) {
                // A condition that throws fails the test at once instead of being retried.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /** A tap, a second after the last one, so that the app's double-tap guard lets it through. */
    protected static void click(View view) {
        // Waiting also runs every task due within that time, so delayed work from earlier steps
        // has happened before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        idle();
    }

    /** The text of the snackbar shown last, or null. */
    protected static String snackbar(Activity activity) {
        // Every TextView in the window is scanned. If several carry the snackbar text id, the last
        // one in layout order wins.
        List<View> bars = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, bars);
        String text = null;
        for (View bar : bars) {
            if (bar.getId() == com.google.android.material.R.id.snackbar_text) {
                text = ((TextView) bar).getText().toString();
            }
        }
        return text;
    }

    /** Waits for the snackbar with this text, then until it has gone, as the next one waits for it. */
    protected static void waitForSnackbar(final Activity activity, final String text) {
        waitFor(() -> text.equals(snackbar(activity)));
        waitFor(() -> snackbar(activity) == null);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View view, int id) {
        // Depth-first, and the root itself counts. The first match in layout order is returned, or
        // null if none. The cast is unchecked, so a wrong T fails at the caller.
        if (view.getId() == id) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }

    /** The texts shown in a view and its children, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only the TextView's own visibility is checked, so text inside a hidden parent group is
        // still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The view of row position in a list, laid out. */
    protected static View row(RecyclerView rv, int position) {
        // Measured 1080 px wide and at most 20000 px tall, so that many rows get laid out. A row
        // that does not fit has no holder and gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The n-th view of a type inside a view, in layout order. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T nth(View view, Class<T> type, int n) {
        List<View> found = new ArrayList<>();
        collect(view, type, found);
        // n counts from zero; a position past the end gives null.
        return n < found.size() ? (T) found.get(n) : null;
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    protected static Dialog latestDialog() {
        // This may be a dialog that has already been dismissed.
        return ShadowDialog.getLatestDialog();
    }
}
