/*
 * Part of the backend stand-in (see Backend): the state in memory and every path the app calls.
 * Each answer is computed from the state and the request, and each write changes the state.
 * Replies use the app's envelope: code 200 and status 1 on success, another code with the
 * message that the app shows on refusal.
 *
 * Plain stand-ins inside: SMS (a six-digit code per phone, printed to the log, the only code
 * that login accepts), the ID check (answers from the identity fields sent, no face matching)
 * and WeChat pay (pay parameters for a new unpaid record; only the app's own callback, or WeChat
 * pay's notice to the server that a run or test sends with the order number, marks it paid).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Api {
    public static final String BASE = "https://app.service.example:5443/";
    private static final List<String> BANNED_WORDS = Arrays.asList("赌博", "诈骗", "传销", "毒品");

    interface Handler {
        JsonObject handle(JsonObject body, Map<String, String> query);
    }

    private final JsonObject db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 100000;

    public Api(JsonObject db) {
        this.db = db;
        // session
        route("api/tencent_cloud/sendSmsCode", (b, q) -> sendSmsCode(b));
        route("api/tencent_cloud/sendSmsCodeWatercat", (b, q) -> sendSmsCode(b));
        route("app/Weblogin/smsLoginforhireforeman", (b, q) -> smsLogin(b));
        route("index.php/index/weblogin/smsLogin", (b, q) -> smsLogin(b));
        route("app/hireorderv1/hireordermanregister", (b, q) -> register(b));
        route("app/hireorderv1/updatehireforemantokenfromapp", (b, q) -> updateToken(b));
        route("index/userinfo/disabledbyuseridforapp", (b, q) -> disableUser(q));
        // orders
        route("app/hireorderv1/projectlist", (b, q) -> projectList(b));
        route("app/hireorder/getmaninfobyuserid", (b, q) -> manInfo(b));
        route("app/hireorderv1/checkcanviecontact", (b, q) -> checkCanVie(b));
        route("app/pay/payhireiordercontractcashpledge", (b, q) -> payCashPledge(b));
        route("app/pay/payhireiordercontractcashpledge_callback_front", (b, q) -> payCallback(b));
        route("app/hireorderv1/contractorder", (b, q) -> contractOrder(b));
        route("app/hireorderv1/contactuseridsign", (b, q) -> contactSign(b));
        route("app/hireorderv1/subcontactgatherplace", (b, q) -> gatherPlace(b));
        route("app/hireorderv1/sethcdetail", (b, q) -> contractDetail(b));
        route("app/hireorderv1/getscramblehireorderinfobyuid", (b, q) -> myOrders(b));
        route("app/hireorderv1/prosonlistforproject", (b, q) -> applicants(b));
        route("app/hireorderv1/getinfobyid", (b, q) -> orderInfo(b));
        route("app/hireorderv1/unuseenlistuser", (b, q) -> removeApplicant(b));
        route("app/hireorder/addhirevalue", (b, q) -> evaluate(b));
        route("app/hireorder/sethireblack", (b, q) -> hireBlack(b));
        route("app/hireorderv1/gettotalmoneyforB1", (b, q) -> settle(b));
        route("app/hireorderv1/gethclistforjs", (b, q) -> income(b));
        // wallet
        route("app/hireorderaccount/getinfobyuid", (b, q) -> balance(b));
        route("app/hireorderaccount/getrecodelist", (b, q) -> records(b));
        route("app/hireorderaccount/newwithdrawdepositapply", (b, q) -> withdraw(b));
        route("app/userbank/getbindcards", (b, q) -> cards(b));
        route("app/userbank/unbindcard", (b, q) -> unbindCard(b));
        route("app/userbank/bandcard", (b, q) -> bindCard(b));
        // teams and enterprises
        route("index/group/getlistbyuseridforapp", (b, q) -> myGroups(b));
        route("app/group/getlistgroupuserbyid", (b, q) -> groupMembers(b));
        route("app/group/getapplicatlist", (b, q) -> applications(b));
        route("app/group/auditapplicat", (b, q) -> audit(b));
        route("app/group/setuserworktype", (b, q) -> setWorkType(b));
        route("app/group/addblcallist", (b, q) -> setBlack(b, 1));
        route("index/group/decblcallist", (b, q) -> setBlack(b, 0));
        route("index/common/checksafenotebyuid", (b, q) -> checkSafe(b));
        route("app/group/updategroupinstrution", (b, q) -> updateIntroduction(b));
        route("index/group/getpartinlistbyuseridforapp", (b, q) -> joinedGroups(b));
        route("app/group/oprmemberquit", (b, q) -> quitGroup(b));
        route("app/hireorderv1/getenterpriselistfortrading", (b, q) -> enterprises(b));
        // promotion
        route("app/Hmrelation/queryhminfo", (b, q) -> promotionInfo(b));
        route("app/Hmrelation/subtelnobidrelation", (b, q) -> bindReferrer(b));
        route("app/Hmrelation/queryhmtotalprizebyuid", (b, q) -> prizeTotals(b));
        route("app/Hmrelation/queryhmprizelist", (b, q) -> prizeList(b));
        route("app/Hmrelation/queryhmtreebyuid", (b, q) -> promoted(b));
        // union services
        route("index.php/index/Political/querynewlist", (b, q) -> result(page(list("news"), i(b, "pageNum"), i(b, "pageSize"))));
        route("index.php/index/Political/queryactivityreportforapp", (b, q) -> ok(page(list("reports"), i(b, "pageNum"), i(b, "pageSize"))));
        route("index.php/index/Political/querypoliticallistforapp", (b, q) -> ok(db.getAsJsonArray("political").deepCopy()));
        route("index.php/index/Political/querytitlelistforapp", (b, q) -> ok(db.getAsJsonArray("banners").deepCopy()));
        route("index.php/index/Rescue/queryrescuelistforapp", (b, q) -> ok(toArray(where("rescuestyles", "rescuestyle", q.get("rescuestyle")))));
        route("index.php/index/Rescue/subapplywithdocbywidforapp", (b, q) -> rescueApply(b, true));
        route("index.php/index/Rescue/subapplywithdocandinfoforapp", (b, q) -> rescueApply(b, true));
        route("index.php/index/Rescue/subapplywithinfoforapp", (b, q) -> rescueApply(b, false));
        route("index.php/index/Rescue/subdocbyapplyidforapp", (b, q) -> rescueDocs(b));
        route("index.php/index/newwelfare/getalllistbywid", (b, q) -> welfareList(b));
        route("index.php/index/newwelfare/getwelfarebywid", (b, q) -> claimWelfare(b));
        route("index.php/index/Worker/subnewworkerfromapp", (b, q) -> newWorker(b));
        route("index.php/index/Worker/querysfzrepeatfromapp", (b, q) -> idCardUser(b));
        route("index.php/index/pay/getOrderInfoForApp", (b, q) -> memberFeeOrder(b));
        // The notice arrives here as a JSON body holding only out_trade_no, and the order is
        // marked paid with no check of a signature, amount or result code. WeChat pay instead
        // posts a signed XML notice carrying return_code, result_code and total_fee, verifies
        // nothing on the app's behalf, and expects the server to check the sign and answer in XML.
        route("wxpay/notify", (b, q) -> payNotice(s(b, "out_trade_no")));
        route("api/tencent_cloud/faceid", (b, q) -> idCheck(b));
    }

    private void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The reply to a JSON or query request, or null for a path the backend does not serve. */
    public synchronized JsonObject handle(String path, JsonObject body, Map<String, String> query) {
        Handler handler = routes.get(path);
        return handler == null ? null : handler.handle(body, query);
    }

    /** For runs and tests: the reply to a JSON request, as text. */
    public String call(String path, String body) {
        return String.valueOf(handle(path, JsonParser.parseString(body).getAsJsonObject(), new HashMap<String, String>()));
    }

    /** uploadImage: keeps the file and answers with its URL on this host. */
    public synchronized JsonObject upload(String path, Map<String, Multipart.Part> parts) {
        if (!path.equals("index.php/index/Fileoper/upQuestionsWriteforapp")) {
            return null;
        }
        Multipart.Part file = parts.get("file");
        if (file == null || file.data.length == 0) {
            return fail(400, "请选择文件");
        }
        String original = file.fileName == null ? "file" : file.fileName;
        String name = (nextId++) + "_" + original.replaceAll("[^A-Za-z0-9._-]", "");
        files.put(name, file.data);
        return ok(new com.google.gson.JsonPrimitive(BASE + "files/" + name));
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** The push token the app last sent for a user. */
    public synchronized String pushToken(String user) {
        return s(user(user), "token");
    }

    /** The code sent to a phone by the last sendSmsCode, as the server's log shows it. */
    public synchronized String smsCode(String telno) {
        return smsCodes.get(telno);
    }

    /** The order number of the last WeChat pay order made for a worker, as the server's log shows it. */
    public synchronized String payOrder(String wid) {
        String outorderno = null;
        for (JsonObject pay : where("payorders", "wid", wid)) {
            outorderno = s(pay, "outorderno");
        }
        return outorderno;
    }

    /** WeChat pay's notice to the server that the order was paid, as WeChat's server sends it. */
    public synchronized JsonObject payNotice(String outorderno) {
        JsonObject pay = find("payorders", "outorderno", outorderno);
        if (pay == null) {
            return fail(400, "支付订单不存在");
        }
        paid(pay);
        return ok(null);
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("status", 1);
        reply.addProperty("msg", "成功");
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    static JsonObject result(JsonElement resultData) {
        JsonObject reply = ok(null);
        reply.add("resultData", resultData);
        return reply;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("status", 0);
        reply.addProperty("msg", msg);
        return reply;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private List<JsonObject> list(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list(table)) {
            if (s(o, key).equals(value)) {
                found.add(o);
            }
        }
        return found;
    }

    private JsonObject find(String table, String key, String value) {
        List<JsonObject> found = where(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o.deepCopy());
        }
        return array;
    }

    /** Page pageNo (from 1) of size items; a size of 0 means all. */
    private static JsonArray page(List<JsonObject> list, int pageNo, int size) {
        if (size <= 0) {
            return toArray(list);
        }
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * size);
        return toArray(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    private int newId() {
        return nextId++;
    }

    /** A user by worker id or by account id: the app sends either, depending on the call. */
    private JsonObject user(String id) {
        JsonObject user = find("users", "wid", id);
        return user != null ? user : find("users", "id", id);
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "wid", "wname", "telno", "isactive", "proportion"}) {
            info.add(key, user.get(key));
        }
        return info;
    }

    private JsonObject newUser(String telno) {
        JsonObject user = new JsonObject();
        int id = newId();
        user.addProperty("id", id);
        user.addProperty("wid", String.valueOf(id + 100000));
        user.addProperty("wname", "用户" + telno.substring(telno.length() - 4));
        user.addProperty("telno", telno);
        user.addProperty("isactive", "0");
        user.addProperty("proportion", 0);
        user.addProperty("gender", "");
        user.addProperty("photourl", "");
        db.getAsJsonArray("users").add(user);
        return user;
    }

    private JsonObject account(String wid) {
        JsonObject account = find("accounts", "uid", wid);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("uid", wid);
            account.addProperty("avail_money", 0.0);
            account.addProperty("frozen_money", 0.0);
            account.add("records", new JsonArray());
            db.getAsJsonArray("accounts").add(account);
        }
        return account;
    }

    private int addRecord(JsonObject account, double money, String memo) {
        JsonObject record = new JsonObject();
        int id = newId();
        record.addProperty("id", id);
        record.addProperty("money", money);
        record.addProperty("memo", memo);
        record.addProperty("create_time", now());
        account.getAsJsonArray("records").add(record);
        return id;
    }

    private static String sign(String... parts) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.join("&", parts).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat pay: a new unpaid record and the parameters the app hands to WeChat. */
    private JsonObject newPayOrder(String kind, String wid, double money, String hireorderid) {
        JsonObject pay = new JsonObject();
        String outorderno = "P" + System.currentTimeMillis() + newId();
        pay.addProperty("outorderno", outorderno);
        pay.addProperty("kind", kind);
        pay.addProperty("wid", wid);
        pay.addProperty("money", money);
        pay.addProperty("hireorderid", hireorderid);
        pay.addProperty("ispay", 0);
        db.getAsJsonArray("payorders").add(pay);
        System.out.println("[backend] WeChat pay order " + outorderno + " for " + wid + ": " + money);
        JsonObject req = new JsonObject();
        // The prepayid is minted locally from a random UUID. In WeChat pay it comes from WeChat's
        // reply to the merchant's unified order request, so no order on WeChat's side stands
        // behind this one.
        String prepayid = "wx" + UUID.randomUUID().toString().replace("-", "");
        String noncestr = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.addProperty("appid", "wxcontractor0001");
        req.addProperty("partnerid", "1900000109");
        req.addProperty("prepayid", prepayid);
        req.addProperty("package", "Sign=WXPay");
        req.addProperty("noncestr", noncestr);
        req.addProperty("timestamp", timestamp);
        // The sign is the uppercase hex MD5 of the six fields, joined by "&" in key order. WeChat
        // pay adds "&key=" and the merchant's API key to that string before hashing; this stub
        // leaves the key out.
        req.addProperty("sign", sign("appid=wxcontractor0001", "noncestr=" + noncestr, "package=Sign=WXPay",
                "partnerid=1900000109", "prepayid=" + prepayid, "timestamp=" + timestamp));
        req.addProperty("outorderno", outorderno);
        return req;
    }

    // ---------------------------------------------------------------- session

    private JsonObject sendSmsCode(JsonObject b) {
        String telno = s(b, "telno");
        if (!telno.matches("1\\d{10}")) {
            return fail(400, "请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(telno, code);
        System.out.println("[backend] SMS code for " + telno + ": " + code);
        return ok(null);
    }

    private JsonObject smsLogin(JsonObject b) {
        String telno = s(b, "telno");
        String code = s(b, "code");
        if (code.isEmpty() || !code.equals(smsCodes.get(telno))) {
            return fail(400, "验证码错误");
        }
        smsCodes.remove(telno);
        JsonObject user = find("users", "telno", telno);
        if (user == null) {
            user = newUser(telno);
        } else if (i(user, "disabled") == 1) {
            return fail(400, "该账号已注销");
        }
        return ok(userInfo(user));
    }

    private JsonObject register(JsonObject b) {
        String telno = s(b, "telno");
        if (!telno.matches("1\\d{10}")) {
            return fail(400, "请输入正确的手机号");
        }
        if (find("users", "telno", telno) != null) {
            return fail(400, "用户已注册");
        }
        newUser(telno).addProperty("plate_number", s(b, "plate_number"));
        return ok(null);
    }

    private JsonObject updateToken(JsonObject b) {
        JsonObject user = user(s(b, "userid"));
        if (user == null) {
            return fail(400, "用户不存在");
        }
        user.addProperty("token", s(b, "token"));
        return ok(null);
    }

    private JsonObject disableUser(Map<String, String> q) {
        JsonObject user = user(String.valueOf(q.get("userid")));
        if (user == null) {
            return fail(400, "用户不存在");
        }
        user.addProperty("disabled", 1);
        return ok(null);
    }

    // ---------------------------------------------------------------- orders

    private JsonObject order(String id) {
        return find("hireorders", "id", id);
    }

    private JsonObject projectList(JsonObject b) {
        final double lat = d(b, "gps_lat");
        final double lng = d(b, "gps_lng");
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject o : list("hireorders")) {
            if (i(o, "isactive") == 1 && i(o, "contacted") == 0 && i(o, "finished") == 0 && i(o, "enlisted") == 0
                    && (!b.has("ispay") || i(o, "ispay") == i(b, "ispay"))) {
                open.add(o);
            }
        }
        if (lat > 0 && lng > 0) {
            open.sort(Comparator.comparingDouble(o -> Math.hypot(d(o, "gps_lat") - lat, d(o, "gps_lng") - lng)));
        }
        return ok(page(open, i(b, "page"), i(b, "size")));
    }

    private JsonObject manInfo(JsonObject b) {
        JsonObject user = user(s(b, "userid"));
        if (user == null) {
            return fail(100, "无用户数据");
        }
        JsonObject info = userInfo(user);
        info.addProperty("gender", s(user, "gender"));
        return ok(info);
    }

    private boolean blacklisted(String manager, String worker) {
        for (JsonObject black : where("hireblacks", "mangeruserid", manager)) {
            if (s(black, "blackworkuserid").equals(worker)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject checkCanVie(JsonObject b) {
        JsonObject order = order(s(b, "hireorderid"));
        String contractor = s(b, "contactuserid");
        JsonObject reply = new JsonObject();
        reply.addProperty("iscanvie", order != null && i(order, "contacted") == 0 && i(order, "finished") == 0
                && !s(order, "createuserid").equals(contractor) && !blacklisted(s(order, "createuserid"), contractor));
        return ok(reply);
    }

    private JsonObject payCashPledge(JsonObject b) {
        JsonObject order = order(s(b, "hireorderid"));
        if (order == null) {
            return fail(400, "订单不存在");
        }
        if (d(order, "cashpledge") <= 0) {
            return ok(new JsonObject());
        }
        return ok(newPayOrder("cashpledge", s(b, "wid"), d(order, "cashpledge"), s(order, "id")));
    }

    private JsonObject payCallback(JsonObject b) {
        JsonObject pay = find("payorders", "outorderno", s(b, "outorderno"));
        if (pay == null) {
            return fail(400, "支付订单不存在");
        }
        if (i(b, "ispay") != 1 || i(b, "orderstatus") != 3) {
            return fail(400, "支付未完成");
        }
        paid(pay);
        JsonObject reply = new JsonObject();
        reply.addProperty("recodeid", s(pay, "recodeid"));
        return result(reply);
    }

    /** Marks a pay order paid once: a deposit is frozen in the wallet, a membership fee makes a member. */
    private void paid(JsonObject pay) {
        if (i(pay, "ispay") == 1) {
            return;
        }
        pay.addProperty("ispay", 1);
        if (s(pay, "kind").equals("memberfee")) {
            user(s(pay, "wid")).addProperty("isactive", "1");
        } else {
            JsonObject account = account(s(pay, "wid"));
            account.addProperty("frozen_money", d(account, "frozen_money") + d(pay, "money"));
            pay.addProperty("recodeid", String.valueOf(addRecord(account, -d(pay, "money"), "承接押金")));
        }
    }

    private JsonObject contractOrder(JsonObject b) {
        JsonObject order = order(s(b, "hireorderid"));
        String contractor = s(b, "contactuserid");
        if (order == null) {
            return fail(400, "订单不存在");
        }
        if (i(order, "contacted") != 0) {
            return fail(400, "订单已被承接");
        }
        if (s(order, "createuserid").equals(contractor)) {
            return fail(400, "项目经理不能抢自己的订单");
        }
        if (d(order, "cashpledge") > 0) {
            JsonObject pay = find("payorders", "recodeid", s(b, "account_recode_id"));
            if (i(b, "is_pay_cash_pledge") != 1 || pay == null || i(pay, "ispay") != 1 || !s(pay, "hireorderid").equals(s(order, "id"))) {
                return fail(400, "请先支付押金");
            }
        }
        JsonObject contract = new JsonObject();
        int id = newId();
        contract.addProperty("id", id);
        contract.addProperty("hireorderid", i(order, "id"));
        contract.addProperty("contactuserid", contractor);
        contract.addProperty("contactusername", s(b, "contactusername"));
        contract.addProperty("contactusertelno", s(b, "contactusertelno"));
        contract.addProperty("gatherplace", "");
        contract.addProperty("gathertime", "");
        contract.addProperty("endetail", "");
        contract.addProperty("createdate", now());
        contract.addProperty("is_pay_cash_pledge", i(b, "is_pay_cash_pledge"));
        contract.addProperty("account_recode_id", s(b, "account_recode_id"));
        JsonArray hcdinfo = new JsonArray();
        for (JsonElement line : order.getAsJsonArray("hdlist")) {
            JsonObject hcd = new JsonObject();
            hcd.addProperty("hdid", i(line.getAsJsonObject(), "id"));
            hcd.addProperty("deff_money", 0);
            hcd.addProperty("workpay", d(line.getAsJsonObject(), "workpay"));
            hcdinfo.add(hcd);
        }
        contract.add("hcdinfo", hcdinfo);
        db.getAsJsonArray("contracts").add(contract);
        order.addProperty("contacted", 1);
        JsonObject reply = new JsonObject();
        reply.addProperty("hcid", id);
        return ok(reply);
    }

    private JsonObject contract(String id) {
        return find("contracts", "id", id);
    }

    private JsonObject addApplicant(JsonObject contract, String wid, String workermemo, int isuse) {
        JsonObject user = user(wid);
        JsonObject order = order(s(contract, "hireorderid"));
        double workpay = 0;
        for (JsonElement line : order.getAsJsonArray("hdlist")) {
            if (s(line.getAsJsonObject(), "workermemo").equals(workermemo)) {
                workpay = d(line.getAsJsonObject(), "workpay");
            }
        }
        JsonObject applicant = new JsonObject();
        applicant.addProperty("id", newId());
        applicant.addProperty("hireorderid", i(contract, "hireorderid"));
        applicant.addProperty("contactid", i(contract, "id"));
        applicant.addProperty("enlistuserid", wid);
        applicant.addProperty("enlistusername", s(user, "wname"));
        applicant.addProperty("enlistusertelno", s(user, "telno"));
        applicant.addProperty("workergender", s(user, "gender"));
        applicant.addProperty("workermemo", workermemo);
        applicant.addProperty("workpay", workpay);
        applicant.addProperty("isuse", isuse);
        db.getAsJsonArray("applicants").add(applicant);
        return applicant;
    }

    private JsonObject contactSign(JsonObject b) {
        JsonObject contract = contract(s(b, "contactid"));
        if (contract == null || !s(contract, "hireorderid").equals(s(b, "hireorderid"))) {
            return fail(400, "合同不存在");
        }
        if (s(b, "workermemo").isEmpty()) {
            return fail(400, "请选择工种");
        }
        return ok(addApplicant(contract, s(contract, "contactuserid"), s(b, "workermemo"), 1));
    }

    private JsonObject hcinfo(JsonObject contract) {
        JsonObject hcinfo = contract.deepCopy();
        hcinfo.remove("hcdinfo");
        return hcinfo;
    }

    private JsonObject gatherPlace(JsonObject b) {
        JsonObject contract = contract(s(b, "contactid"));
        if (contract == null) {
            return fail(400, "合同不存在");
        }
        if (s(b, "gatherplace").isEmpty()) {
            return fail(400, "请选择集合地点");
        }
        if (s(b, "gathertime").isEmpty()) {
            return fail(400, "请选择集合时间");
        }
        for (String key : new String[]{"gatherplace", "gathertime", "gather_lat", "gather_lng"}) {
            contract.addProperty(key, s(b, key));
        }
        return ok(hcinfo(contract));
    }

    private JsonObject contractDetail(JsonObject b) {
        JsonObject contract = contract(s(b, "contactid"));
        if (contract == null) {
            return fail(400, "合同不存在");
        }
        if (s(b, "endetail").isEmpty()) {
            return fail(400, "请输入详情");
        }
        JsonObject order = order(s(contract, "hireorderid"));
        JsonArray lines = b.has("hcdinfo") && b.get("hcdinfo").isJsonArray() ? b.getAsJsonArray("hcdinfo") : new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            for (JsonElement hd : order.getAsJsonArray("hdlist")) {
                if (s(hd.getAsJsonObject(), "id").equals(s(line, "hdid"))) {
                    double deff = d(line, "deff_money");
                    if (deff < 0 || deff > d(hd.getAsJsonObject(), "workpay")) {
                        return fail(400, "差价不能超过日薪");
                    }
                }
            }
        }
        contract.addProperty("endetail", s(b, "endetail"));
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            for (JsonElement hcd : contract.getAsJsonArray("hcdinfo")) {
                JsonObject entry = hcd.getAsJsonObject();
                if (s(entry, "hdid").equals(s(line, "hdid"))) {
                    double workpay = 0;
                    for (JsonElement hd : order.getAsJsonArray("hdlist")) {
                        if (s(hd.getAsJsonObject(), "id").equals(s(line, "hdid"))) {
                            workpay = d(hd.getAsJsonObject(), "workpay");
                        }
                    }
                    entry.addProperty("deff_money", d(line, "deff_money"));
                    entry.addProperty("workpay", workpay - d(line, "deff_money"));
                }
            }
        }
        return ok(hcinfo(contract));
    }

    private JsonObject orderView(JsonObject contract) {
        JsonObject order = order(s(contract, "hireorderid"));
        JsonObject view = new JsonObject();
        view.add("hinfo", order.deepCopy());
        view.add("hcinfo", hcinfo(contract));
        JsonArray hdinfo = order.getAsJsonArray("hdlist").deepCopy();
        for (JsonElement line : hdinfo) {
            line.getAsJsonObject().add("daysalary", line.getAsJsonObject().get("workpay"));
        }
        view.add("hdinfo", hdinfo);
        view.add("hcdinfo", contract.getAsJsonArray("hcdinfo").deepCopy());
        return view;
    }

    /** status "0": recruiting, "1": in progress (until the foreman confirms it), "2": settled. */
    private JsonObject myOrders(JsonObject b) {
        String status = s(b, "status");
        List<JsonObject> views = new ArrayList<>();
        List<JsonObject> contracts = where("contracts", "contactuserid", s(b, "uid"));
        contracts.sort(Comparator.comparingInt(c -> -i(c, "id")));
        for (JsonObject contract : contracts) {
            JsonObject order = order(s(contract, "hireorderid"));
            String state = !s(contract, "settledate").isEmpty() ? "2" : i(order, "enlisted") == 1 ? "1" : "0";
            if (state.equals(status)) {
                views.add(orderView(contract));
            }
        }
        return ok(page(views, i(b, "page"), i(b, "size")));
    }

    private JsonObject applicants(JsonObject b) {
        return ok(page(where("applicants", "contactid", s(b, "contactid")), i(b, "page"), i(b, "size")));
    }

    private JsonObject orderInfo(JsonObject b) {
        JsonObject contract = contract(s(b, "contactid"));
        if (contract == null || !s(contract, "hireorderid").equals(s(b, "id"))) {
            return fail(400, "订单不存在");
        }
        return ok(orderView(contract));
    }

    private JsonObject removeApplicant(JsonObject b) {
        for (JsonObject applicant : where("applicants", "contactid", s(b, "contactid"))) {
            if (s(applicant, "enlistuserid").equals(s(b, "enlistuserid"))) {
                db.getAsJsonArray("applicants").remove(applicant);
                return ok(null);
            }
        }
        return fail(400, "人员不存在");
    }

    private JsonObject evaluate(JsonObject b) {
        if (s(b, "sourceid").isEmpty() || s(b, "workeruserid").isEmpty()) {
            return fail(400, "评价对象不存在");
        }
        JsonObject evaluation = b.deepCopy();
        evaluation.addProperty("create_time", now());
        db.getAsJsonArray("evaluations").add(evaluation);
        return ok(null);
    }

    private JsonObject hireBlack(JsonObject b) {
        String manager = s(b, "mangeruserid");
        String worker = s(b, "blackworkuserid");
        if (worker.isEmpty() || worker.equals(manager)) {
            return fail(400, "不能拉黑该用户");
        }
        if (!blacklisted(manager, worker)) {
            JsonObject black = new JsonObject();
            black.addProperty("mangeruserid", manager);
            black.addProperty("blackworkuserid", worker);
            black.addProperty("sourceid", s(b, "sourceid"));
            db.getAsJsonArray("hireblacks").add(black);
        }
        return ok(null);
    }

    /** Confirms a finished order: the foreman's income (his pay, the difference money and travel) goes to his wallet. */
    private JsonObject settle(JsonObject b) {
        JsonObject contract = contract(s(b, "contactid"));
        JsonObject order = order(s(b, "hireorderid"));
        if (contract == null || order == null) {
            return fail(400, "订单不存在");
        }
        if (!s(contract, "settledate").isEmpty()) {
            return fail(400, "订单已结算");
        }
        if (i(order, "finished") != 1) {
            return fail(400, "订单尚未完工");
        }
        double workerpay = 0, managefee = 0, trafficfee = 0;
        for (JsonObject applicant : where("applicants", "contactid", s(contract, "id"))) {
            if (i(applicant, "isuse") != 1) {
                continue;
            }
            trafficfee += 20;
            if (s(applicant, "enlistuserid").equals(s(contract, "contactuserid"))) {
                workerpay += d(applicant, "workpay");
            }
            for (JsonElement hd : order.getAsJsonArray("hdlist")) {
                if (s(hd.getAsJsonObject(), "workermemo").equals(s(applicant, "workermemo"))) {
                    for (JsonElement hcd : contract.getAsJsonArray("hcdinfo")) {
                        if (s(hcd.getAsJsonObject(), "hdid").equals(s(hd.getAsJsonObject(), "id"))) {
                            managefee += d(hcd.getAsJsonObject(), "deff_money");
                        }
                    }
                }
            }
        }
        double summoney = workerpay + managefee + trafficfee;
        contract.addProperty("summoney", summoney);
        contract.addProperty("workerpay", workerpay);
        contract.addProperty("managefee", managefee);
        contract.addProperty("trafficfee", trafficfee);
        contract.addProperty("settledate", now());
        JsonObject account = account(s(contract, "contactuserid"));
        account.addProperty("avail_money", d(account, "avail_money") + summoney);
        addRecord(account, summoney, s(order, "order_detail") + " 结算");
        JsonObject reply = new JsonObject();
        reply.addProperty("summoney", summoney);
        return ok(reply);
    }

    private JsonObject income(JsonObject b) {
        Map<String, JsonObject> months = new LinkedHashMap<>();
        String thisMonth = now().substring(0, 7);
        double[] sums = new double[4];
        int[] counts = new int[3];
        List<JsonObject> settled = new ArrayList<>();
        for (JsonObject contract : where("contracts", "contactuserid", s(b, "uid"))) {
            if (!s(contract, "settledate").isEmpty()) {
                settled.add(contract);
            }
        }
        settled.sort(Comparator.comparing(c -> s((JsonObject) c, "settledate")).reversed());
        for (JsonObject contract : settled) {
            String month = s(contract, "settledate").substring(0, 7);
            JsonObject group = months.get(month);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("date", month);
                group.addProperty("sumworkpay", 0.0);
                group.add("list", new JsonArray());
                months.put(month, group);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", i(contract, "hireorderid"));
            row.addProperty("contactid", i(contract, "id"));
            row.addProperty("order_detail", s(order(s(contract, "hireorderid")), "order_detail"));
            for (String key : new String[]{"summoney", "trafficfee", "managefee", "workerpay"}) {
                row.addProperty(key, d(contract, key));
            }
            group.getAsJsonArray("list").add(row);
            group.addProperty("sumworkpay", d(group, "sumworkpay") + d(contract, "summoney"));
            if (month.equals(thisMonth)) {
                sums[0] += d(contract, "summoney");
                sums[1] += d(contract, "trafficfee");
                sums[2] += d(contract, "managefee");
                sums[3] += d(contract, "workerpay");
                counts[0] += d(contract, "trafficfee") > 0 ? 1 : 0;
                counts[1] += d(contract, "managefee") > 0 ? 1 : 0;
                counts[2] += d(contract, "workerpay") > 0 ? 1 : 0;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("summoney", money(sums[0]));
        info.addProperty("trafficfee", money(sums[1]));
        info.addProperty("managefee", money(sums[2]));
        info.addProperty("workerpay", money(sums[3]));
        info.addProperty("trafficfee_count", counts[0]);
        info.addProperty("managefee_count", counts[1]);
        info.addProperty("workerpay_count", counts[2]);
        JsonObject reply = new JsonObject();
        reply.add("list", page(new ArrayList<>(months.values()), i(b, "page"), i(b, "size")));
        reply.add("info", info);
        return ok(reply);
    }

    // ---------------------------------------------------------------- wallet

    private JsonObject balance(JsonObject b) {
        JsonObject account = account(s(b, "uid"));
        JsonObject reply = new JsonObject();
        reply.addProperty("avail_money", money(d(account, "avail_money")));
        reply.addProperty("frozen_money", money(d(account, "frozen_money")));
        return ok(reply);
    }

    private JsonObject records(JsonObject b) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : account(s(b, "uid")).getAsJsonArray("records")) {
            records.add(e.getAsJsonObject());
        }
        records.sort(Comparator.comparing(r -> s((JsonObject) r, "create_time")).reversed());
        Map<String, JsonObject> months = new LinkedHashMap<>();
        for (JsonObject record : records) {
            String month = s(record, "create_time").substring(0, 7);
            JsonObject group = months.get(month);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("date", month);
                group.addProperty("totalmoney", 0.0);
                group.add("list", new JsonArray());
                months.put(month, group);
            }
            group.getAsJsonArray("list").add(record.deepCopy());
            group.addProperty("totalmoney", d(group, "totalmoney") + d(record, "money"));
        }
        JsonArray reply = new JsonArray();
        for (JsonObject group : months.values()) {
            group.addProperty("totalmoney", money(d(group, "totalmoney")));
            reply.add(group);
        }
        return ok(reply);
    }

    private JsonObject withdraw(JsonObject b) {
        String uid = s(b, "uid");
        double amount = d(b, "money");
        JsonObject account = account(uid);
        // card 0 is the user's WeChat wallet
        JsonObject card = find("bankcards", "id", s(b, "card_id"));
        if (i(b, "card_id") == 0 && b.has("card_id")) {
            card = new JsonObject();
            card.addProperty("id", 0);
            card.addProperty("uid", uid);
            card.addProperty("bank_name", "微信零钱");
        }
        if (card == null || !s(card, "uid").equals(uid)) {
            return fail(400, "请选择提现方式");
        }
        if (amount <= 0) {
            return fail(400, "请输入提现金额");
        }
        if (amount > d(account, "avail_money")) {
            return fail(400, "可提现余额不足");
        }
        account.addProperty("avail_money", d(account, "avail_money") - amount);
        account.addProperty("frozen_money", d(account, "frozen_money") + amount);
        int id = addRecord(account, -amount, "提现到" + s(card, "bank_name"));
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("id", id);
        withdrawal.addProperty("uid", uid);
        withdrawal.addProperty("money", amount);
        withdrawal.addProperty("card_id", s(card, "id"));
        withdrawal.addProperty("status", 0);
        db.getAsJsonArray("withdrawals").add(withdrawal);
        return ok(withdrawal);
    }

    private JsonObject cards(JsonObject b) {
        return ok(toArray(where("bankcards", "uid", s(b, "uid"))));
    }

    private JsonObject unbindCard(JsonObject b) {
        JsonObject card = find("bankcards", "id", s(b, "card_id"));
        if (card == null || !s(card, "uid").equals(s(b, "uid"))) {
            return fail(400, "银行卡不存在");
        }
        db.getAsJsonArray("bankcards").remove(card);
        return ok(null);
    }

    private JsonObject bindCard(JsonObject b) {
        String cardNo = s(b, "card_no").replace(" ", "");
        if (s(b, "card_name").isEmpty()) {
            return fail(400, "请输入持卡人姓名");
        }
        if (!cardNo.matches("\\d{12,19}")) {
            return fail(400, "银行卡号有误");
        }
        if (s(b, "bank_name").isEmpty()) {
            return fail(400, "请输入开户银行");
        }
        for (JsonObject card : where("bankcards", "uid", s(b, "uid"))) {
            if (s(card, "card_no").equals(cardNo)) {
                return fail(400, "该银行卡已绑定");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", newId());
        card.addProperty("uid", s(b, "uid"));
        card.addProperty("bank_name", s(b, "bank_name"));
        card.addProperty("card_no", cardNo);
        card.addProperty("card_name", s(b, "card_name"));
        db.getAsJsonArray("bankcards").add(card);
        return ok(card.deepCopy());
    }

    // ---------------------------------------------------------------- teams

    private JsonObject group(String id) {
        return find("groups", "id", id);
    }

    private JsonObject createdGroup(String user) {
        JsonObject owner = user(user);
        return owner == null ? null : find("groups", "createuid", s(owner, "wid"));
    }

    private static JsonObject person(JsonObject user) {
        JsonObject person = new JsonObject();
        person.addProperty("id", s(user, "wid"));
        for (String key : new String[]{"wname", "telno", "photourl", "gender"}) {
            person.addProperty(key, s(user, key));
        }
        return person;
    }

    private JsonArray workTypeCount(JsonObject group) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : group.getAsJsonArray("members")) {
            String type = s(e.getAsJsonObject(), "work_type");
            if (!type.isEmpty() && i(e.getAsJsonObject(), "isblack") == 0) {
                counts.merge(type, 1, Integer::sum);
            }
        }
        JsonArray array = new JsonArray();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("work_type", entry.getKey());
            o.addProperty("wcount", entry.getValue());
            array.add(o);
        }
        return array;
    }

    private JsonObject groupView(JsonObject group) {
        JsonObject view = group.deepCopy();
        view.remove("members");
        view.remove("applications");
        JsonObject owner = user(s(group, "createuid"));
        JsonObject coninfo = person(owner);
        coninfo.addProperty("id", i(owner, "id"));
        coninfo.addProperty("isactive", i(owner, "isactive"));
        coninfo.addProperty("enterprisename", "");
        view.add("coninfo", coninfo);
        view.addProperty("createuid", i(owner, "wid"));
        int count = 0;
        for (JsonElement e : group.getAsJsonArray("members")) {
            count += i(e.getAsJsonObject(), "isblack") == 0 ? 1 : 0;
        }
        view.addProperty("count_user", count);
        view.add("worktypecount", workTypeCount(group));
        return view;
    }

    private JsonObject myGroups(JsonObject b) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject group : where("groups", "createuid", s(b, "userid"))) {
            views.add(groupView(group));
        }
        return ok(page(views, i(b, "page"), i(b, "size")));
    }

    private JsonObject groupMembers(JsonObject b) {
        JsonObject group = group(s(b, "id"));
        if (group == null) {
            return fail(400, "班组不存在");
        }
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement e : group.getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", i(member, "id"));
            row.add("uinfo", person(user(s(member, "userid"))));
            row.addProperty("isblack", i(member, "isblack"));
            row.addProperty("work_type", s(member, "work_type"));
            members.add(row);
        }
        return ok(page(members, 1, i(b, "size")));
    }

    private JsonObject applications(JsonObject b) {
        JsonObject group = createdGroup(s(b, "group_create_id"));
        JsonArray list = new JsonArray();
        if (group != null) {
            for (JsonElement e : group.getAsJsonArray("applications")) {
                JsonObject application = e.getAsJsonObject();
                if (s(application, "status").equals(s(b, "status"))) {
                    JsonObject row = application.deepCopy();
                    JsonObject applicant = user(s(application, "applicat_userid"));
                    row.addProperty("applicat_id", i(application, "id"));
                    row.addProperty("wname", s(applicant, "wname"));
                    row.addProperty("photourl", s(applicant, "photourl"));
                    row.addProperty("gender", s(applicant, "gender"));
                    list.add(row);
                }
            }
        }
        return ok(list);
    }

    private JsonObject audit(JsonObject b) {
        JsonObject group = createdGroup(s(b, "group_create_id"));
        if (group == null) {
            return fail(400, "班组不存在");
        }
        int result = i(b, "result");
        for (JsonElement e : group.getAsJsonArray("applications")) {
            JsonObject application = e.getAsJsonObject();
            if (s(application, "applicat_userid").equals(s(b, "applicat_id")) && i(application, "status") == 0) {
                if (result != 1 && result != 2) {
                    return fail(400, "审核结果有误");
                }
                application.addProperty("status", result);
                if (result == 1) {
                    JsonObject member = new JsonObject();
                    member.addProperty("id", newId());
                    member.addProperty("userid", s(user(s(application, "applicat_userid")), "wid"));
                    member.addProperty("work_type", "");
                    member.addProperty("isblack", 0);
                    group.getAsJsonArray("members").add(member);
                }
                return ok(null);
            }
        }
        return fail(400, "申请不存在");
    }

    private JsonObject member(JsonObject group, String key, String value) {
        for (JsonElement e : group.getAsJsonArray("members")) {
            if (s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject setWorkType(JsonObject b) {
        JsonObject group = createdGroup(s(b, "operation_userid"));
        JsonObject member = group == null ? null : member(group, "id", s(b, "guid"));
        if (member == null) {
            return fail(400, "成员不存在");
        }
        member.addProperty("work_type", s(b, "work_type"));
        return ok(null);
    }

    private JsonObject setBlack(JsonObject b, int isblack) {
        JsonObject group = createdGroup(s(b, "operator_userid"));
        JsonObject member = group == null ? null : member(group, "userid", s(b, "black_userid"));
        if (member == null) {
            return fail(400, "成员不存在");
        }
        member.addProperty("isblack", isblack);
        return ok(null);
    }

    private JsonObject checkSafe(JsonObject b) {
        String content = s(b, "content");
        int pass = 1;
        for (String word : BANNED_WORDS) {
            if (content.contains(word)) {
                pass = 0;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ispass", pass);
        return ok(reply);
    }

    private JsonObject updateIntroduction(JsonObject b) {
        JsonObject group = group(s(b, "gid"));
        if (group == null) {
            return fail(400, "班组不存在");
        }
        group.addProperty("groupintruduction", s(b, "intruduction"));
        JsonObject reply = new JsonObject();
        reply.addProperty("id", i(group, "id"));
        return ok(reply);
    }

    private JsonObject joinedGroups(JsonObject b) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject group : list("groups")) {
            JsonObject member = member(group, "userid", s(b, "userid"));
            if (member != null && i(member, "isblack") == 0) {
                views.add(groupView(group));
            }
        }
        return ok(page(views, i(b, "page"), i(b, "size")));
    }

    private JsonObject quitGroup(JsonObject b) {
        JsonObject group = group(s(b, "groupid"));
        JsonObject member = group == null ? null : member(group, "userid", s(b, "userid"));
        if (member == null) {
            return fail(400, "您不在该班组");
        }
        group.getAsJsonArray("members").remove(member);
        return ok(null);
    }

    private JsonObject enterprises(JsonObject b) {
        JsonArray list = new JsonArray();
        for (JsonObject enterprise : list("enterprises")) {
            if (enterprise.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(s(b, "userid")))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", i(enterprise, "id"));
                JsonObject info = new JsonObject();
                info.addProperty("company_name", s(enterprise, "company_name"));
                info.addProperty("photourl", s(enterprise, "photourl"));
                row.add("info", info);
                list.add(row);
            }
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- promotion

    private List<JsonObject> prizes(String wid, String kind) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject prize : where("prizes", "userid", wid)) {
            if (kind == null || s(prize, "kind").equals(kind)) {
                found.add(prize);
            }
        }
        return found;
    }

    private static double sum(List<JsonObject> list, String key) {
        double sum = 0;
        for (JsonObject o : list) {
            sum += d(o, key);
        }
        return sum;
    }

    private JsonObject promotionInfo(JsonObject b) {
        JsonObject user = user(s(b, "userid"));
        if (user == null) {
            return fail(100, "无用户数据");
        }
        String wid = s(user, "wid");
        JsonObject reply = new JsonObject();
        reply.addProperty("hasbided", find("hmrelations", "userid", wid) == null ? 0 : 1);
        reply.addProperty("hasreference", find("hmrelations", "parentid", wid) == null ? 0 : 1);
        reply.addProperty("prizecount", prizes(wid, null).size());
        reply.addProperty("prizesum", money(sum(prizes(wid, null), "balance_total_money")));
        return ok(reply);
    }

    private boolean isBelow(String wid, String ancestor) {
        for (JsonObject relation : where("hmrelations", "parentid", ancestor)) {
            if (s(relation, "userid").equals(wid) || isBelow(wid, s(relation, "userid"))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject bindReferrer(JsonObject b) {
        JsonObject user = user(s(b, "userid"));
        String telno = s(b, "bidtelno");
        if (telno.isEmpty()) {
            return fail(400, "请输入推荐人的手机号");
        }
        JsonObject referrer = find("users", "telno", telno);
        if (user == null || referrer == null) {
            return fail(400, "推荐人不存在");
        }
        String wid = s(user, "wid");
        if (s(referrer, "wid").equals(wid)) {
            return fail(400, "不能绑定自己");
        }
        if (find("hmrelations", "userid", wid) != null) {
            return fail(400, "已绑定推荐人");
        }
        if (isBelow(s(referrer, "wid"), wid)) {
            return fail(400, "不能绑定自己推广的用户");
        }
        JsonObject relation = new JsonObject();
        relation.addProperty("userid", wid);
        relation.addProperty("parentid", s(referrer, "wid"));
        relation.addProperty("createdate", now().substring(0, 10));
        db.getAsJsonArray("hmrelations").add(relation);
        return ok(relation.deepCopy());
    }

    private JsonObject prizeTotals(JsonObject b) {
        JsonObject user = user(s(b, "userid"));
        String wid = user == null ? "" : s(user, "wid");
        JsonObject reply = new JsonObject();
        reply.addProperty("prize", money(sum(prizes(wid, "prize"), "balance_total_money")));
        reply.addProperty("bonus", money(sum(prizes(wid, "bonus"), "balance_total_money")));
        return ok(reply);
    }

    private JsonObject prizeList(JsonObject b) {
        List<JsonObject> prizes = prizes(s(b, "userid"), null);
        prizes.sort(Comparator.comparing(p -> s((JsonObject) p, "create_time")).reversed());
        return ok(page(prizes, i(b, "page"), i(b, "size")));
    }

    private JsonObject promoted(JsonObject b) {
        String wid = s(b, "userid");
        JsonArray list = new JsonArray();
        for (JsonObject relation : where("hmrelations", "parentid", wid)) {
            JsonObject child = user(s(relation, "userid"));
            List<JsonObject> fromChild = new ArrayList<>();
            for (JsonObject prize : prizes(wid, null)) {
                if (s(prize, "fromuserid").equals(s(child, "wid"))) {
                    fromChild.add(prize);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("userphoto", s(child, "photourl"));
            row.addProperty("memberusername", s(child, "wname"));
            row.addProperty("createdate", s(relation, "createdate"));
            row.addProperty("cchild", where("hmrelations", "parentid", s(child, "wid")).size());
            row.addProperty("parentprize", money(sum(fromChild, "balance_total_money")));
            row.addProperty("parentprizecount", fromChild.size());
            row.addProperty("ctelno", s(child, "telno"));
            list.add(row);
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- union services

    private JsonObject rescueApply(JsonObject b, boolean withDocs) {
        JsonObject user = user(s(b, "wid"));
        if (user == null || !s(user, "isactive").equals("1")) {
            return fail(400, "请先缴费");
        }
        if (withDocs) {
            JsonObject refused = checkDocs(s(b, "rescuestyle"), s(b, "doclist"));
            if (refused != null) {
                return refused;
            }
        }
        if (b.has("valuelist")) {
            try {
                JsonParser.parseString(s(b, "valuelist")).getAsJsonArray();
            } catch (RuntimeException e) {
                return fail(400, "资料格式有误");
            }
        }
        JsonObject apply = b.deepCopy();
        String applyid = String.valueOf(newId());
        apply.addProperty("applyid", applyid);
        apply.addProperty("create_time", now());
        db.getAsJsonArray("rescueapplies").add(apply);
        return ok(new com.google.gson.JsonPrimitive(applyid));
    }

    /** Every required document of the aid kind must come with its url. */
    private JsonObject checkDocs(String rescuestyle, String doclist) {
        JsonArray docs;
        try {
            docs = JsonParser.parseString(doclist).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail(400, "资料格式有误");
        }
        for (JsonObject style : where("rescuestyles", "rescuestyle", rescuestyle)) {
            if (!s(style, "ismust").equals("1")) {
                continue;
            }
            boolean given = false;
            for (JsonElement doc : docs) {
                if (s(doc.getAsJsonObject(), "docstyle").equals(s(style, "dockind")) && !s(doc.getAsJsonObject(), "docurl").isEmpty()) {
                    given = true;
                }
            }
            if (!given) {
                return fail(400, "请上传" + s(style, "dockind"));
            }
        }
        return null;
    }

    private JsonObject rescueDocs(JsonObject b) {
        JsonObject apply = find("rescueapplies", "applyid", s(b, "applyid"));
        if (apply == null) {
            return fail(400, "申请不存在");
        }
        JsonObject refused = checkDocs(s(apply, "rescuestyle"), s(b, "doclist"));
        if (refused != null) {
            return refused;
        }
        apply.addProperty("doclist", s(b, "doclist"));
        return ok(null);
    }

    private JsonObject welfareList(JsonObject b) {
        JsonArray list = new JsonArray();
        for (JsonObject welfare : list("welfare")) {
            JsonObject row = welfare.deepCopy();
            int got = 0;
            for (JsonObject claim : where("welfareclaims", "wid", s(b, "wid"))) {
                got |= s(claim, "wfid").equals(s(welfare, "id")) ? 1 : 0;
            }
            row.addProperty("isget", got);
            list.add(row);
        }
        return ok(list);
    }

    private JsonObject claimWelfare(JsonObject b) {
        JsonObject user = user(s(b, "wid"));
        if (user == null || !s(user, "isactive").equals("1")) {
            return fail(400, "非会员不能领取");
        }
        if (find("welfare", "id", s(b, "wfid")) == null) {
            return fail(400, "福利不存在");
        }
        for (JsonObject claim : where("welfareclaims", "wid", s(user, "wid"))) {
            if (s(claim, "wfid").equals(s(b, "wfid"))) {
                return fail(400, "您已领取过该福利");
            }
        }
        if (s(b, "signpicurl").isEmpty()) {
            return fail(400, "请签名");
        }
        JsonObject claim = new JsonObject();
        claim.addProperty("wid", s(user, "wid"));
        claim.addProperty("wfid", i(b, "wfid"));
        claim.addProperty("signpicurl", s(b, "signpicurl"));
        db.getAsJsonArray("welfareclaims").add(claim);
        return ok(null);
    }

    private JsonObject newWorker(JsonObject b) {
        String telno = s(b, "telno");
        if (!telno.matches("1\\d{10}")) {
            return fail(400, "请输入正确的手机号");
        }
        if (!validIdNumber(s(b, "sfzid"))) {
            return fail(400, "身份证号码有误");
        }
        if (s(b, "signurl").isEmpty()) {
            return fail(400, "请输入签名");
        }
        JsonObject other = find("users", "sfzid", s(b, "sfzid"));
        JsonObject user = find("users", "telno", telno);
        if (other != null && other != user) {
            return fail(400, "该身份证已登记");
        }
        if (user == null) {
            user = newUser(telno);
        }
        for (Map.Entry<String, JsonElement> field : b.entrySet()) {
            if (!field.getKey().equals("telno")) {
                user.add(field.getKey(), field.getValue());
            }
        }
        return ok(userInfo(user));
    }

    private JsonObject idCardUser(JsonObject b) {
        JsonObject user = find("users", "sfzid", s(b, "sfzid"));
        return user == null ? fail(100, "无数据") : ok(userInfo(user));
    }

    private JsonObject memberFeeOrder(JsonObject b) {
        JsonObject user = user(s(b, "wid"));
        if (user == null) {
            return fail(400, "请先登记");
        }
        if (s(user, "isactive").equals("1")) {
            return fail(400, "您已是会员");
        }
        return ok(newPayOrder("memberfee", s(user, "wid"), 50, ""));
    }

    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int k = 0; k < 17; k++) {
            sum += (id.charAt(k) - '0') * weights[k];
        }
        return Character.toUpperCase(id.charAt(17)) == checks.charAt(sum % 11);
    }

    /** The ID check: the identity fields sent, with sex and birth date read off the number. */
    private JsonObject idCheck(JsonObject b) {
        String id = s(b, "IdNum");
        if (s(b, "Name").isEmpty()) {
            return fail(400, "请输入姓名");
        }
        if (!validIdNumber(id)) {
            return fail(400, "身份证号码有误");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Name", s(b, "Name"));
        reply.addProperty("Sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        reply.addProperty("Nation", s(b, "Nation"));
        reply.addProperty("Birth", id.substring(6, 10) + "/" + Integer.parseInt(id.substring(10, 12)) + "/" + Integer.parseInt(id.substring(12, 14)));
        reply.addProperty("Address", s(b, "Address"));
        reply.addProperty("IdNum", id.toUpperCase());
        reply.addProperty("Authority", s(b, "Authority"));
        reply.addProperty("ValidDate", s(b, "ValidDate"));
        reply.addProperty("AdvancedInfo", "{}");
        reply.addProperty("RequestId", UUID.randomUUID().toString());
        return ok(reply);
    }

    // ---------------------------------------------------------------- sign-up progress

    /** For {"uid","contactid","kind":"contact"}: the contracts of that order ranked by sign-ups. */
    public synchronized JsonObject progress(JsonObject message) {
        if (!"contact".equals(s(message, "kind"))) {
            return null;
        }
        JsonObject contract = contract(s(message, "contactid"));
        if (contract == null) {
            return null;
        }
        List<JsonObject> rivals = where("contracts", "hireorderid", s(contract, "hireorderid"));
        final Map<String, Integer> counts = new HashMap<>();
        for (JsonObject rival : rivals) {
            counts.put(s(rival, "id"), where("applicants", "contactid", s(rival, "id")).size());
        }
        rivals.sort(Comparator.comparingInt(c -> -counts.get(s((JsonObject) c, "id"))));
        JsonArray list = new JsonArray();
        for (int k = 0; k < rivals.size(); k++) {
            JsonObject rival = rivals.get(k);
            JsonObject entry = new JsonObject();
            entry.addProperty("contactid", i(rival, "id"));
            entry.addProperty("count", counts.get(s(rival, "id")));
            entry.addProperty("index", k + 1);
            JsonArray names = new JsonArray();
            for (JsonObject applicant : where("applicants", "contactid", s(rival, "id"))) {
                names.add(s(applicant, "enlistusername"));
            }
            entry.add("list", names);
            list.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }
}
