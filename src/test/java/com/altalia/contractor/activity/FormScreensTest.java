/*
 * Fills in the aid request forms, the identity check, the signature and fee screens and the
 * welfare list under Robolectric, against the test backend. Shared helpers act for the user.
 * uploadPhoto answers the system picker with a content uri backed by a file from picture, and
 * uploadRequired runs it for each row marked as required. pickDate confirms the date dialog, sign
 * draws one stroke, and deliverPayResult hands WeChat's answer to the entry screen. Each form test
 * first checks that a missing field or document is refused with its message, then completes the
 * form and waits for the success message and for the screen to finish.
 */
package com.altalia.contractor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.MainActivity;
import com.altalia.contractor.R;
import com.altalia.contractor.ScreenTest;
import com.altalia.contractor.TestBackend;
import com.altalia.contractor.custom_view.LinePathView;
import com.altalia.contractor.custom_view.PhotoSelectLayout;
import com.altalia.contractor.entity.AuthenticationInfo;
import com.altalia.contractor.entity.request.SubnewworkerRequest;
import com.altalia.contractor.fragment.Tab05Fragment;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.system.WebviewActivity;
import com.altalia.contractor.weixinapi.WxPay;
import com.altalia.contractor.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Aid request forms, photo upload, identity check, signature and fee, and the welfare list.
 */
public class FormScreensTest extends ScreenTest {

    /** Picks a photo for the slot, as a user does in the system picker, and waits for its upload. */
    static void uploadPhoto(Activity activity, final PhotoSelectLayout slot, final File picture) {
        // Grants camera and storage permissions first, so the click on the slot is followed by the
        // picker intent the next lines expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(slot.findViewById(R.id.image));
        // The slot starts the picker for a result; the test keeps that request to answer it below
        // with the same intent.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // the picker answers with a content uri of the gallery
        Uri uri = Uri.parse("content://media/external/images/media/" + picture.getName().hashCode());
        // Registers the file as the stream behind the uri, so when the app opens the uri through
        // its content resolver it reads the picture's bytes.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new java.io.FileInputStream(picture);
            } catch (java.io.FileNotFoundException e) {
                // The supplier lambda cannot throw the checked FileNotFoundException, so a missing
                // file is wrapped in an unchecked exception.
                throw new IllegalStateException(e);
            }
        });
        // Delivers RESULT_OK with the uri as data to the activity's result callback, as the picker
        // would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // The slot has an image url only once the upload has answered, so the helper returns after
        // the upload is done.
        waitFor(() -> slot.getImageUrl() != null);
    }

    /**
     * Copies the app's logo resource into the cache dir under the given name to get a real image
     * file; using the same name again overwrites the earlier file.
     */
    static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.mipmap.icon_logo);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            // Copies 4096 bytes at a time until read returns -1 at the end of the stream, and
            // writes only the count actually read, so the last partial block is not padded.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    /** Uploads a photo for every required document in the form's list. */
    private static void uploadRequired(Activity form) throws Exception {
        final RecyclerView docs = form.findViewById(R.id.recyclerView);
        // Waits for the document list to fill before its size is read for the loop.
        waitFor(() -> docs.getAdapter().getItemCount() > 0);
        for (int i = 0; i < docs.getAdapter().getItemCount(); i++) {
            PhotoSelectLayout slot = (PhotoSelectLayout) row(docs, i);
            // Only rows whose title contains 必传 get a photo; the files are named by row index, so
            // row 0 uses doc0.png and row 2 uses doc2.png.
            if (((TextView) slot.findViewById(R.id.title)).getText().toString().contains("必传")) {
                uploadPhoto(form, slot, picture("doc" + i + ".png"));
            }
        }
    }

    private static void pickDate(Activity form) {
        click(form.findViewById(R.id.date));
        // Confirms the date dialog with its positive button, keeping the date it shows at first.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * A submit counts as done only when the success message has shown and the screen is finishing.
     */
    private static void submitted(Activity form) {
        click(form.findViewById(R.id.submit));
        waitForSnackbar(form, "提交成功");
        waitFor(form::isFinishing);
    }

    @Test
    public void onSiteRescueNeedsItsDocuments() throws Exception {
        login("2001");
        DataEditeXcjzActivity form = start(DataEditeXcjzActivity.class, new Intent());
        final RecyclerView docs = form.findViewById(R.id.recyclerView);
        // This form lists 3 document rows; a submit before any upload is refused for the first
        // document.
        waitFor(() -> docs.getAdapter().getItemCount() == 3);
        click(form.findViewById(R.id.submit));
        waitForSnackbar(form, "请上传身份证正面");
        uploadRequired(form);
        submitted(form);
    }

    /**
     * Each form refuses an incomplete submit with a message for its fields, in the order shown,
     * before it asks for documents.
     */
    @Test
    public void eachFormChecksItsFieldsBeforeItsDocuments() {
        login("2001");
        DataEditeZywwActivity zyww = start(DataEditeZywwActivity.class, new Intent());
        click(zyww.findViewById(R.id.submit));
        waitForSnackbar(zyww, "请输入患病名称");
        // Choosing type2 makes the spinner visible for picking an illness from a list.
        click(zyww.findViewById(R.id.type2));
        assertEquals(View.VISIBLE, zyww.findViewById(R.id.spiner).getVisibility());
        click(zyww.findViewById(R.id.submit));
        // With type2 chosen the name is no longer asked for, so the next refusal is for the
        // hospital.
        waitForSnackbar(zyww, "请输入入住医院");
        ((EditText) zyww.findViewById(R.id.hosiptial)).setText("华西医院");
        click(zyww.findViewById(R.id.submit));
        waitForSnackbar(zyww, "请选择入院时间");

        DataEditeWzzjActivity wzzj = start(DataEditeWzzjActivity.class, new Intent());
        click(wzzj.findViewById(R.id.submit));
        waitForSnackbar(wzzj, "请选择首次确诊时间");

        DataEditeYwsgActivity ywsg = start(DataEditeYwsgActivity.class, new Intent());
        click(ywsg.findViewById(R.id.submit));
        waitForSnackbar(ywsg, "请输入意外事故");
        ((EditText) ywsg.findViewById(R.id.name)).setText("高处坠落");
        click(ywsg.findViewById(R.id.submit));
        waitForSnackbar(ywsg, "请选择事故时间");
        // With the name and date given, the only gap left in this form is the documents.
        pickDate(ywsg);
        click(ywsg.findViewById(R.id.submit));
        waitForSnackbar(ywsg, "请上传身份证正面");

        DataEditeJtccActivity jtcc = start(DataEditeJtccActivity.class, new Intent());
        click(jtcc.findViewById(R.id.submit));
        waitForSnackbar(jtcc, "请输入火灾损失金额");
        ((EditText) jtcc.findViewById(R.id.price)).setText("12000");
        click(jtcc.findViewById(R.id.submit));
        waitForSnackbar(jtcc, "请选择火灾时间");
    }

    @Test
    public void hospitalVisitIsSent() throws Exception {
        login("2001");
        DataEditeZywwActivity form = start(DataEditeZywwActivity.class, new Intent());
        click(form.findViewById(R.id.type2));
        // Switches to type2 and back to type1 before typing, so the free-text fields are filled
        // while type1 is chosen.
        click(form.findViewById(R.id.type1));
        ((EditText) form.findViewById(R.id.name)).setText("腰椎骨折");
        ((EditText) form.findViewById(R.id.hosiptial)).setText("华西医院");
        ((EditText) form.findViewById(R.id.unit)).setText("钢筋班组 班长");
        pickDate(form);
        // refused for its documents, then sent as 指定重病 with the illness already picked in its list
        final RecyclerView docs = form.findViewById(R.id.recyclerView);
        waitFor(() -> docs.getAdapter().getItemCount() == 3);
        click(form.findViewById(R.id.submit));
        waitForSnackbar(form, "请上传身份证正面");
        // Switches back to type2 before sending, so the illness picked in the spinner is the one
        // sent.
        click(form.findViewById(R.id.type2));
        uploadRequired(form);
        submitted(form);
        // key2 is private, so it is read by reflection; its infovalue holds the illness the
        // spinner had picked.
        java.lang.reflect.Field illness = DataEditeZywwActivity.class.getDeclaredField("key2");
        illness.setAccessible(true);
        assertEquals("恶性肿瘤", ((com.altalia.contractor.entity.Resucekey) illness.get(form)).getInfovalue());
    }

    @Test
    public void criticalIllnessIsSent() throws Exception {
        login("2001");
        DataEditeWzzjActivity form = start(DataEditeWzzjActivity.class, new Intent());
        pickDate(form);
        uploadRequired(form);
        submitted(form);
    }

    @Test
    public void accidentIsSent() throws Exception {
        login("2001");
        DataEditeYwsgActivity form = start(DataEditeYwsgActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.name)).setText("高处坠落");
        pickDate(form);
        uploadRequired(form);
        submitted(form);
    }

    @Test
    public void propertyLossIsSent() throws Exception {
        login("2001");
        DataEditeJtccActivity form = start(DataEditeJtccActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.price)).setText("12000");
        pickDate(form);
        uploadRequired(form);
        submitted(form);
    }

    @Test
    public void seriousIllnessSendsTheFormThenItsDocuments() throws Exception {
        login("2001");
        // The json extra hands the form one entry with infokey, infodisstr and infovalue, the
        // shape the form reads its details from.
        String json = "[{\"infokey\":\"illness\",\"infodisstr\":\"所患疾病\",\"infovalue\":\"白血病\"}]";
        DataEditeDbjzActivity form = start(DataEditeDbjzActivity.class, new Intent().putExtra("json", json));
        final RecyclerView docs = form.findViewById(R.id.recyclerView);
        waitFor(() -> docs.getAdapter().getItemCount() == 3);
        click(form.findViewById(R.id.submit));
        waitForSnackbar(form, "请上传身份证正面");
        uploadRequired(form);
        submitted(form);
    }

    /**
     * Tries an empty submit first, then uploads both sides of the card, fills in name, number and
     * address and submits once; each caller checks the outcome.
     */
    private AuthenticationActivity identity(String idNumber) throws Exception {
        AuthenticationActivity check = start(AuthenticationActivity.class, new Intent());
        click(check.findViewById(R.id.sure));
        waitForSnackbar(check, "请上传身份证正面照");
        uploadPhoto(check, check.findViewById(R.id.type1), picture("front.png"));
        uploadPhoto(check, check.findViewById(R.id.type2), picture("back.png"));
        ((EditText) check.findViewById(R.id.name)).setText("刘洋");
        ((EditText) check.findViewById(R.id.idcard)).setText(idNumber);
        ((EditText) check.findViewById(R.id.address)).setText("成都市锦江区东大街1号");
        click(check.findViewById(R.id.sure));
        return check;
    }

    @Test
    public void identityIsCheckedAndHandedBackToTheRegistrationPage() throws Exception {
        login("2006");
        // 510104199506061276 carries the right check digit under the national identity number
        // scheme: the weighted sum of its first 17 digits is 259, 259 mod 11 is 6, and 6 maps to
        // the check digit 6.
        final AuthenticationActivity check = identity("510104199506061276");
        waitFor(check::isFinishing);
        // The accepted check hands its details on to WebviewActivity as a serializable extra, with
        // the uploaded front side given as a file url.
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        AuthenticationInfo info = (AuthenticationInfo) next.getSerializableExtra("AuthenticationInfo");
        assertEquals("刘洋", info.getWname());
        assertEquals("男", info.getGender());
        assertTrue(info.getFrontsfzurl().startsWith("https://app.service.example:5443/files/"));
    }

    @Test
    public void anIdCardOfAnotherUserOrAWrongNumberIsRefused() throws Exception {
        login("2005");
        AuthenticationActivity check = identity("510104199506061276");
        // For user 2005 the number accepted above for 2006 is refused as already recorded.
        waitForSnackbar(check, "该身份证已登记");
        ((EditText) check.findViewById(R.id.idcard)).setText("510104199506061277");
        click(check.findViewById(R.id.sure));
        waitForSnackbar(check, "身份证号码有误");
    }

    static void sign(LinePathView pad) {
        // Draws one stroke from (10,10) to (80,40) in three touch events 10 ms apart, fed straight
        // to onTouchEvent; the screens here accept this as a signature.
        long now = SystemClock.uptimeMillis();
        pad.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 80, 40, 0));
    }

    @Test
    public void registrationIsSignedAndTheFeePaid() {
        login("2006");
        // The request carries what the identity step gathered; the signature screen shows its
        // name.
        SubnewworkerRequest request = new Gson().fromJson("{\"wname\":\"刘洋\",\"telno\":\"13800000006\",\"sfzid\":\"510104199506061276\","
                + "\"gender\":\"男\",\"nation\":\"汉\",\"address\":\"成都市锦江区东大街1号\"}", SubnewworkerRequest.class);
        SignatureSureActivity signature = start(SignatureSureActivity.class, new Intent().putExtra("SubnewworkerRequest", request));
        assertEquals("刘洋", ((TextView) signature.findViewById(R.id.name)).getText().toString());
        click(signature.findViewById(R.id.sure));
        waitForSnackbar(signature, "请输入签名");
        sign(signature.findViewById(R.id.linepath));
        click(signature.findViewById(R.id.sure));
        waitFor(signature::isFinishing);
        Intent next = shadowOf(signature).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());

        PayActivity pay = start(PayActivity.class, next);
        click(pay.findViewById(R.id.sure));
        // The pay tap sets WxPay's static listener, and an answer can reach the screen only once
        // it is set.
        waitFor(() -> WxPay.onPayResultListener != null);
        // A cancel from WeChat shows the failure message, and a later ERR_OK on the same screen
        // shows success.
        deliverPayResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        waitForSnackbar(pay, "支付失败");
        deliverPayResult(BaseResp.ErrCode.ERR_OK);
        waitForSnackbar(pay, "支付成功");

        // the fee is paid once WeChat's server tells the backend, and the next log in brings the member
        assertEquals("0", login("2006").getIsactive());
        // payOrder gives the order the backend holds for 2006 and payNotice sends the server's
        // notice for it; before this the member is still inactive, as the line above checks.
        TestBackend.api("payNotice", TestBackend.api("payOrder", "2006"));
        MainActivity main = openMain("2006");
        click(main.findViewById(R.id.tab5));
        // The welfare entry on tab 5 leads to WelfareListActivity.
        click(main.getSupportFragmentManager().findFragmentByTag(Tab05Fragment.class.getName()).getView().findViewById(R.id.welfare));
        assertEquals(WelfareListActivity.class.getName(), started(main).getComponent().getClassName());
        WebviewActivity page = start(WebviewActivity.class, new Intent().putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/salvation?type=1")
                .putExtra("title", "职工现场救助").putExtra("UserInfo", ConstDefine.userInfo));
        // toDataXcjz is called on the page directly and opens the on-site rescue form.
        page.toDataXcjz();
        assertEquals(DataEditeXcjzActivity.class.getName(), started(page).getComponent().getClassName());
    }

    /** WeChat's answer to a payment, as WeChat hands it to the app. */
    static void deliverPayResult(int errCode) {
        // Each answer gets a fresh WXPayEntryActivity, built and set up, whose onResp receives a
        // PayResp with only errCode set.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
    }

    @Test
    public void welfareIsClaimedWithASignature() {
        login("2001");
        WelfareListActivity welfare = start(WelfareListActivity.class, new Intent());
        final RecyclerView rv = welfare.findViewById(R.id.rv);
        // User 2001 has 3 welfare entries, and the third is already claimed.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("已领取", ((TextView) row(rv, 2).findViewById(R.id.sure)).getText().toString());

        click(row(rv, 0).findViewById(R.id.sure));
        // The claim tap opens a signature dialog; confirming it unsigned is refused on the list
        // screen.
        Dialog pad = latestDialog();
        click(pad.findViewById(R.id.sure));
        waitForSnackbar(welfare, "请输入签名");
        sign(pad.findViewById(R.id.linepath));
        click(pad.findViewById(R.id.sure));
        waitForSnackbar(welfare, "领取成功");
        waitFor(() -> "已领取".equals(((TextView) row(rv, 0).findViewById(R.id.sure)).getText().toString()));
        // The backend list for wid 2001 now marks the first entry with isget 1, so the claim was
        // stored, not only shown.
        JsonObject list = call("index.php/index/newwelfare/getalllistbywid", "{\"wid\":2001}");
        assertEquals(1, list.getAsJsonArray("data").get(0).getAsJsonObject().get("isget").getAsInt());
    }

    @Test
    public void promptShowsItsContent() {
        // The content extra is shown as given, and the confirm button finishes the screen.
        PromptActivity prompt = start(PromptActivity.class, new Intent().putExtra("content", "您的申请已提交，请耐心等待审核"));
        assertEquals("您的申请已提交，请耐心等待审核", ((TextView) prompt.findViewById(R.id.prompt)).getText().toString());
        click(prompt.findViewById(R.id.sure));
        assertTrue(prompt.isFinishing());
    }
}
