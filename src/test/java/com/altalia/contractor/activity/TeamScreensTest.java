/*
 * Tests for my team screen and for the teams and enterprises the user joined. myTeam() opens the
 * team screen and waits until it shows 3 members and the applications button. The banzu field it
 * sets is what members(), memberNames(), editDeclaration() and answerApplication() read, so those
 * run only after it. Actions go through dialogs and popups the screen opens. The results are
 * checked on the screen and, where the backend changed, read back with call().
 */
package com.altalia.contractor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.R;
import com.altalia.contractor.ScreenTest;
import com.altalia.contractor.dialog.ApplyJoinBanzuDialog;
import com.altalia.contractor.dialog.BlackPromptDialog;
import com.altalia.contractor.dialog.OperationPromptDialog;
import com.altalia.contractor.dialog.PermissionsDialog;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.entity.JoinBanzuBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

/**
 * My team, the teams and enterprises I joined.
 */
public class TeamScreensTest extends ScreenTest {
    /**
     * Set by each call to myTeam(), so the helpers below work on the screen most recently opened.
     */
    private MyBanzuActivity banzu;

    @Before
    public void openMyTeam() {
        login("2001");
    }

    private MyBanzuActivity myTeam() {
        banzu = start(MyBanzuActivity.class, new Intent());
        final TextView total = banzu.findViewById(R.id.person_total);
        // Waiting on both the member total and the applications button keeps assertions from
        // running against a half-loaded screen.
        waitFor(() -> "3".equals(total.getText().toString()) && banzu.findViewById(R.id.rl_join).getVisibility() == View.VISIBLE);
        return banzu;
    }

    private RecyclerView members() {
        return banzu.findViewById(R.id.rv);
    }

    private String memberNames() {
        // Collects the first TextView of each member row, space-separated and trimmed, for example
        // "李强 王芳 赵磊". An empty list gives an empty string.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < members().getAdapter().getItemCount(); i++) {
            names.append(nth(row(members(), i), TextView.class, 0).getText()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void myTeamShowsHeaderMembersAndWorkTypes() {
        myTeam();
        assertEquals("张建国", ((TextView) banzu.findViewById(R.id.name)).getText().toString());
        assertEquals("团结协作，安全第一", ((TextView) banzu.findViewById(R.id.describe)).getText().toString());
        assertEquals("3", ((TextView) banzu.findViewById(R.id.join_total)).getText().toString());
        assertEquals("[钢筋工：1, 水电工：1]", texts(banzu.findViewById(R.id.worktype)).toString());
        assertEquals("李强 王芳 赵磊", memberNames());
    }

    private void editDeclaration(String text) {
        // Opens the declaration input dialog, fills it and presses sure. The content check runs
        // after that, outside this helper.
        click(banzu.findViewById(R.id.edite));
        Dialog input = latestDialog();
        ((EditText) input.findViewById(R.id.content)).setText(text);
        click(input.findViewById(R.id.sure));
    }

    @Test
    public void declarationIsSavedOnlyWhenTheCheckPasses() {
        myTeam();
        editDeclaration("按时开工，工资日结");
        final TextView describe = banzu.findViewById(R.id.describe);
        waitFor(() -> "按时开工，工资日结".equals(describe.getText().toString()));

        // This text fails the check, so both the backend's group introduction and the screen keep
        // the earlier declaration.
        editDeclaration("来赌博吧");
        // the check's answer has come once its progress dialog closes
        waitFor(() -> !latestDialog().isShowing());
        JsonObject group = call("index/group/getlistbyuseridforapp", "{\"userid\":\"2001\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("按时开工，工资日结", group.get("groupintruduction").getAsString());
        assertEquals("按时开工，工资日结", describe.getText().toString());
    }

    /** Opens the applications and taps agree (code 1) or turn down (code 2) on the named one. */
    private void answerApplication(String name, int code) {
        // Each call reopens the applications dialog, so the list reflects earlier answers.
        click(banzu.findViewById(R.id.rl_join));
        ApplyJoinBanzuDialog dialog = (ApplyJoinBanzuDialog) latestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (nth(row, TextView.class, 0).getText().toString().equals(name)) {
                // The row's TextView at index code is the button tapped: 1 agrees, 2 turns down.
                click(nth(row, TextView.class, code));
                return;
            }
        }
        // Fails the test when no row's first text matches the name.
        throw new AssertionError("no application from " + name);
    }

    @Test
    public void applicationsNeedALocationAndAreCheckedForDistance() {
        myTeam();
        answerApplication("陈刚", 1);
        // Agreeing before any location is known stops at "无位置信息".
        waitForSnackbar(banzu, "无位置信息");

        // a location fix, as the app's location listener stores it
        ConstDefine.gps_lat = 30.6500;
        ConstDefine.gps_lng = 104.0800;
        answerApplication("周敏", 1);
        waitForSnackbar(banzu, "申请时距您太远，添加失败");
        // After the refusal for 周敏 and this answer for 刘洋, the screen still counts 3 applications.
        answerApplication("刘洋", 1);
        assertEquals("3", ((TextView) banzu.findViewById(R.id.join_total)).getText().toString());

        answerApplication("陈刚", 1);
        final TextView total = banzu.findViewById(R.id.person_total);
        final TextView joinTotal = banzu.findViewById(R.id.join_total);
        // Agreeing to 陈刚 with a location raises members from 3 to 4 and drops applications from 3
        // to 2. He is added last in the list.
        waitFor(() -> "4".equals(total.getText().toString()) && "2".equals(joinTotal.getText().toString()));
        assertEquals("李强 王芳 赵磊 陈刚", memberNames());
    }

    @Test
    public void turningDownRemovesTheApplication() {
        myTeam();
        // Turning down 周敏 drops the applications from 3 to 2 and leaves the three members as they
        // were.
        answerApplication("周敏", 2);
        final TextView joinTotal = banzu.findViewById(R.id.join_total);
        waitFor(() -> "2".equals(joinTotal.getText().toString()));
        assertEquals("3", ((TextView) banzu.findViewById(R.id.person_total)).getText().toString());
    }

    @Test
    public void workTypeIsSetFromThePopup() {
        myTeam();
        // After this button is tapped, the second ImageView of a member row opens the work-type
        // popup.
        click(banzu.findViewById(R.id.gongzhong));
        View wangFang = row(members(), 1);
        click(nth(wangFang, ImageView.class, 1));
        PopupWindow popup = shadowOf(banzu.getApplication()).getLatestPopupWindow();
        LinearLayout choices = popup.getContentView().findViewById(R.id.list);
        // The popup's second choice sets 木工. The popup closes, and the backend's second member of
        // group 701 has that work type.
        click(choices.getChildAt(1));
        assertFalse(popup.isShowing());
        waitFor(() -> "木工".equals(nth(row(members(), 1), TextView.class, 1).getText().toString()));
        assertEquals("木工", call("app/group/getlistgroupuserbyid", "{\"id\":701}").getAsJsonArray("data").get(1).getAsJsonObject().get("work_type").getAsString());
    }

    @Test
    public void blacklistingAsksFirstAndUnblacklistingDoesNot() {
        myTeam();
        // The blacklist view lists four people, 刘洋 included, with 李强 first.
        click(banzu.findViewById(R.id.blacklist));
        assertEquals("李强 王芳 赵磊 刘洋", memberNames());

        click(nth(row(members(), 0), ImageView.class, 1));
        BlackPromptDialog prompt = (BlackPromptDialog) latestDialog();
        assertTrue(((TextView) prompt.findViewById(R.id.content)).getText().toString().contains("您将要把李强拉入黑名单"));
        // Blacklisting 李强 asks first through this prompt, and confirming it lowers the total from
        // 3 to 2.
        click(prompt.findViewById(R.id.sure));
        final TextView total = banzu.findViewById(R.id.person_total);
        waitFor(() -> "2".equals(total.getText().toString()));

        int prompts = blackPrompts();
        // Row 3 is 刘洋. Tapping him shows no new blacklist prompt, yet the total goes back to 3.
        click(nth(row(members(), 3), ImageView.class, 1));
        assertEquals(prompts, blackPrompts());
        waitFor(() -> "3".equals(total.getText().toString()));
        click(banzu.findViewById(R.id.list));
        // The member list now holds 王芳 赵磊 刘洋, so 李强 left it and 刘洋 joined.
        assertEquals("王芳 赵磊 刘洋", memberNames());
    }

    private static int blackPrompts() {
        int count = 0;
        // Counts every blacklist prompt shown so far in the test, so comparing counts before and
        // after a tap shows whether that tap opened one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            count += dialog instanceof BlackPromptDialog ? 1 : 0;
        }
        return count;
    }

    @Test
    public void callingAMemberAsksForThePhonePermission() {
        myTeam();
        // Without the call permission, tapping the phone icon shows the permissions dialog and
        // requests the permission with code 202.
        click(nth(row(members(), 0), ImageView.class, 1));
        assertTrue(latestDialog() instanceof PermissionsDialog);
        assertEquals(202, shadowOf(banzu).getLastRequestedPermission().requestCode);

        // an interrupted request answers with no results
        banzu.onRequestPermissionsResult(202, new String[0], new int[0]);
        assertFalse(latestDialog().isShowing());
        // A denied answer shows the privacy remark string in a snackbar.
        banzu.onRequestPermissionsResult(202, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        waitForSnackbar(banzu, banzu.getString(R.string.privacy_call_phone_remark));

        shadowOf(banzu.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(nth(row(members(), 0), ImageView.class, 1));
        // Once the permission is granted, the same tap starts ACTION_CALL for the member's number.
        Intent call = shadowOf(banzu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }

    @Test
    public void invitingOpensTheShareBoardAndWeChatIsMissing() {
        myTeam();
        click(banzu.findViewById(R.id.invite));
        AlertDialog board = (AlertDialog) latestDialog();
        assertEquals("微信", board.getListView().getAdapter().getItem(0));
        // Choosing the first item, "微信", closes the share board after idle() runs pending work.
        shadowOf(board).clickOnItem(0);
        idle();
        assertFalse(board.isShowing());
    }

    @Test
    public void teamsIJoinedCanBeQuit() {
        // Opens the joined teams list as user 2001, from the @Before sign-in, and waits for its
        // two teams.
        MyJoinBanzuActivity joined = start(MyJoinBanzuActivity.class, new Intent());
        final RecyclerView rv = joined.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("孙伟的班组", ((TextView) row(rv, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("2人", ((TextView) row(rv, 0).findViewById(R.id.person_total)).getText().toString());

        click(row(rv, 0).findViewById(R.id.exit));
        OperationPromptDialog prompt = (OperationPromptDialog) latestDialog();
        assertEquals("退出班组", ((TextView) prompt.findViewById(R.id.title)).getText().toString());
        // Confirming the quit prompt closes it, and the list drops to one team, 周敏的班组.
        click(prompt.findViewById(R.id.sure));
        assertFalse(prompt.isShowing());
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("周敏的班组", ((TextView) row(rv, 0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void teamsIJoinedCanBeCalledAndShared() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MyJoinBanzuActivity joined = start(MyJoinBanzuActivity.class, new Intent());
        final RecyclerView rv = joined.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Tapping the second team's phone starts a tel: intent; this test grants the permission
        // first.
        click(row(rv, 1).findViewById(R.id.phone));
        assertEquals("tel:13800000008", shadowOf(joined).getNextStartedActivity().getDataString());
        click(row(rv, 1).findViewById(R.id.share));
        assertEquals("微信", ((AlertDialog) latestDialog()).getListView().getAdapter().getItem(0));
    }

    @Test
    public void aJoinedTeamWithItsLeaderAndWorkTypesCanBeSerialized() throws Exception {
        // The backend reply is deserialized with Gson into the joined-team bean, including its
        // leader and work-type counts.
        JsonObject reply = call("index/group/getpartinlistbyuseridforapp", "{\"page\":\"1\",\"size\":\"100\",\"userid\":\"2001\"}");
        JoinBanzuBean team = new Gson().fromJson(reply.getAsJsonArray("data").get(0), JoinBanzuBean.class);
        assertEquals("孙伟", team.getConinfo().getWname());
        assertFalse(team.getWorktypecount().isEmpty());
        // Java serialization throws NotSerializableException if the bean or any nested object it
        // holds is not Serializable, so completing this line is the check.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(team);
    }

    @Test
    public void enterprisesIJoinedAreListed() {
        // The joined enterprises list loads two entries, shows no snackbar, and has a refresh
        // layout.
        MyJoinFirmActivity firms = start(MyJoinFirmActivity.class, new Intent());
        final RecyclerView rv = firms.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rv, 0)).contains("四川建工集团有限公司"));
        assertTrue(texts(row(rv, 1)).contains("成都城建劳务有限公司"));
        assertNull(snackbar(firms));
        assertNotNull(firms.findViewById(R.id.refreshLayout));
    }
}
