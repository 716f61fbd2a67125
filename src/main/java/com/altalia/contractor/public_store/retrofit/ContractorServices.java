/*
 * Declares the Retrofit endpoints the contractor side of the app calls: team groups and their
 * members, blacklists, projects and orders, contracts with deposit payment, wallet and bank cards,
 * foreman SMS login, and partner relations. Almost every method posts a Gson JsonObject built by
 * the caller and gets back an RxJava Observable of BaseResponse, whose payload is a JsonArray, a
 * JsonObject, a typed bean list or left raw. Relative paths resolve against the base URL passed to
 * RetrofitUtils.createApi, while sendSmsCode carries an absolute URL that Retrofit uses as is. No
 * request is sent until the returned Observable is subscribed.
 */
package com.altalia.contractor.public_store.retrofit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.BrankBean;
import com.altalia.contractor.entity.JoinBanzuBean;
import com.altalia.contractor.entity.PurseBean;
import com.altalia.contractor.entity.UserInfo;
import com.altalia.contractor.entity.request.SmsCodeRequest;
import com.altalia.contractor.entity.request.SmsLoginRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Because request bodies are bare JsonObject values, the keys each endpoint expects are fixed only
 * by the calling code and the server, not by this interface, so renaming a key at a call site
 * changes what is sent without any compile error. Methods returning a raw BaseResponse leave the
 * payload type unspecified. disabledbyuseridforapp is the one call here with no body: its int
 * argument is sent as the userid query parameter of the POST, whatever the Java parameter name
 * says.
 */
public interface ContractorServices {
    //首页相关之========================================================
    //1.工班列表
    @POST("index/group/getlistbyuseridforapp")
    Observable<BaseResponse<JsonArray>> getlistbyuseridforapp(@Body JsonObject jsonObject);
    //2.工班人员列表
    @POST("app/group/getlistgroupuserbyid")
    Observable<BaseResponse<JsonArray>> getlistgroupuserbyid(@Body JsonObject jsonObject);
    //3.成员退出
    @POST("app/group/oprmemberquit")
    Observable<BaseResponse> oprmemberquit(@Body JsonObject jsonObject);
    //4.支付合同押金
    @POST("app/pay/payhireiordercontractcashpledge")
    Observable<BaseResponse<JsonObject>> payhireiordercontractcashpledge(@Body JsonObject jsonObject);

    //与我相关之========================================================
    //5.加入黑名单
    @POST("app/group/addblcallist")
    Observable<BaseResponse<JsonObject>> addblcallist(@Body JsonObject jsonObject);
    //6.移出黑名单
    @POST("index/group/decblcallist")
    Observable<BaseResponse> decblcallist(@Body JsonObject jsonObject);
    //项目人员列表
    @POST("app/hireorderv1/prosonlistforproject")
    Observable<BaseResponse<JsonArray>> prosonlistforproject(@Body JsonObject jsonObject);

    //工班竟标相关========================================================
    //7.获取申请列表
    @POST("app/group/getapplicatlist")
    Observable<BaseResponse<JsonArray>> getapplicatlist(@Body JsonObject jsonObject);
    //8.审核申请
    @POST("app/group/auditapplicat")
    Observable<BaseResponse<JsonObject>> auditapplicat(@Body JsonObject jsonObject);
    //9.获取人员信息
    @POST("app/hireorder/getmaninfobyuserid")
    Observable<BaseResponse<JsonObject>> getmaninfobyuserid(@Body JsonObject jsonObject);
    //10.根据id获取信息
    @POST("app/hireorderv1/getinfobyid")
    Observable<BaseResponse<JsonObject>> getinfobyid(@Body JsonObject jsonObject);

    //项目=========================================================
    //11.项目列表
    @POST("app/hireorderv1/projectlist")
    Observable<BaseResponse<JsonArray>> projectlist(@Body JsonObject jsonObject);
    //我承接的订单（status 0招募中 1进行中 2已完成）
    @POST("app/hireorderv1/getscramblehireorderinfobyuid")
    Observable<BaseResponse<JsonArray>> getscramblehireorderinfobyuid(@Body JsonObject jsonObject);

    //合同=========================================================
    //13.获取合同
    @POST("app/hireorderv1/gethclistforjs")
    Observable<BaseResponse<JsonObject>> gethclistforjs(@Body JsonObject jsonObject);
    //14.合同失败
    @POST("app/hireorderv1/cintractorderfail")
    Observable<BaseResponse<JsonObject>> cintractorderfail(@Body JsonObject jsonObject);
    //15.获取交易企业列表
    @POST("app/hireorderv1/getenterpriselistfortrading")
    Observable<BaseResponse<JsonArray>> getenterpriselistfortrading(@Body JsonObject jsonObject);
    //16.添加合同
    @POST("app/hireorderv1/contractorder")
    Observable<BaseResponse<JsonObject>> contractorder(@Body JsonObject jsonObject);
    //17.设置集合地点
    @POST("app/hireorderv1/subcontactgatherplace")
    Observable<BaseResponse<JsonObject>> subcontactgatherplace(@Body JsonObject jsonObject);
    //18.获取账户信息
    @POST("app/hireorderaccount/getinfobyuid")
    Observable<BaseResponse<JsonObject>> getinfobyuid(@Body JsonObject jsonObject);

    //主页我的=====================================================
    //19.个人中心 提现申请
    @POST("app/hireorderaccount/newwithdrawdepositapply")
    Observable<BaseResponse> newwithdrawdepositapply(@Body JsonObject jsonObject);
    //20.获取银行卡
    @POST("app/userbank/getbindcards")
    Observable<BaseResponse<List<BrankBean>>> getbindcards(@Body JsonObject jsonObject);
    //21.解绑银行卡
    @POST("app/userbank/unbindcard")
    Observable<BaseResponse> unbindcard(@Body JsonObject jsonObject);
    //22.绑定银行卡
    @POST("app/userbank/bandcard")
    Observable<BaseResponse> bandcard(@Body JsonObject jsonObject);
    //23.获取钱包记录
    @POST("app/hireorderaccount/getrecodelist")
    Observable<BaseResponse<List<PurseBean>>> getrecodelist(@Body JsonObject jsonObject);

    //获取B1公司总金额
    @POST("app/hireorderv1/gettotalmoneyforB1")
    Observable<BaseResponse> gettotalmoneyforB1(@Body JsonObject jsonObject);
    //设置用户工种
    @POST("app/group/setuserworktype")
    Observable<BaseResponse<JsonObject>> setuserworktype(@Body JsonObject jsonObject);

    // 押金支付前端回调
    @POST("app/pay/payhireiordercontractcashpledge_callback_front")
    Observable<BaseResponse<JsonObject>> payhireiordercontractcashpledge_callback_front(@Body JsonObject jsonObject);
    // 设置合同详情
    @POST("app/hireorderv1/sethcdetail")
    Observable<BaseResponse<JsonObject>> sethcdetail(@Body JsonObject jsonObject);
    // 检测签字
    @POST("app/hireorderv1/contactuseridsign")
    Observable<BaseResponse<JsonObject>> contactuseridsign(@Body JsonObject jsonObject);
    // 检查安全告知
    @POST("index/common/checksafenotebyuid")
    Observable<BaseResponse<JsonObject>> checksafenotebyuid(@Body JsonObject jsonObject);
    /**
     * Posts the caller's JsonObject to the hireorderv1 path and returns its payload as a
     * JsonObject, so which keys the caller reads from it is settled between the call site and the
     * server; nothing in this interface checks them, and a missing key shows up only when the
     * caller reads it.
     */
    @POST("app/hireorderv1/unuseenlistuser")
    Observable<BaseResponse<JsonObject>> unuseenlistuser(@Body JsonObject jsonObject);
    /**
     * Unlike its neighbours this uses the hireorder path without the v1 suffix, as
     * getmaninfobyuserid and sethireblack also do, and returns a raw BaseResponse: no payload type
     * is declared, so a caller can inspect only the fields that BaseResponse itself defines.
     */
    @POST("app/hireorder/addhirevalue")
    Observable<BaseResponse> addhirevalue(@Body JsonObject jsonObject);

    // 设置黑名单
    @POST("app/hireorder/sethireblack")
    Observable<BaseResponse> sethireblack(@Body JsonObject jsonObject);
    //获取加入的班组列表(工长)
    @POST("index/group/getpartinlistbyuseridforapp")
    Observable<BaseResponse<List<JoinBanzuBean>>> getpartinlistbyuseridforapp(@Body JsonObject jsonObject);
    //解除工长的某个班组
    @POST("index/userinfo/disabledbyuseridforapp")
    Observable<BaseResponse> disabledbyuseridforapp(@Query("userid") int team_group_id);
    /**
     * 检查是否可查看合同
     */
    @POST("app/hireorderv1/checkcanviecontact")
    Observable<BaseResponse<JsonObject>> checkcanviecontact(@Body JsonObject jsonObject);
    //发送短信验证码
    @POST("https://app.service.example:5443/api/tencent_cloud/sendSmsCodeWatercat")
    Observable<BaseResponse> sendSmsCode(@Body SmsCodeRequest smsCodeRequest);
    // 工长登录
    @POST("app/Weblogin/smsLoginforhireforeman")
    Observable<BaseResponse<UserInfo>> smsLoginforhireforeman(@Body SmsLoginRequest smsLoginRequest);
    //修改合同内容
    @POST("app/hireorderv1/updatecontent")
    Observable<BaseResponse<JsonObject>> updatecontent(@Body JsonObject jsonObject);
    //更新工长token
    @POST("app/hireorderv1/updatehireforemantokenfromapp")
    Observable<BaseResponse> updatehireforemantokenfromapp(@Body JsonObject jsonObject);
    //设置班组宣言
    @POST("app/group/updategroupinstrution")
    Observable<BaseResponse>updategroupinstrution(@Body JsonObject jsonObject);
    //提交手机号绑定关系
    @POST("app/Hmrelation/subtelnobidrelation")
    Observable<BaseResponse<JsonObject>>subtelnobidrelation(@Body JsonObject jsonObject);
    //查询合伙人信息
    @POST("app/Hmrelation/queryhminfo")
    Observable<BaseResponse<JsonObject>>queryhminfo(@Body JsonObject jsonObject);
    //查询合伙人提成
    @POST("app/Hmrelation/queryhmtotalprizebyuid")
    Observable<BaseResponse<JsonObject>>queryhmtotalprizebyuid(@Body JsonObject jsonObject);
    //查询合伙人提成列表
    @POST("app/Hmrelation/queryhmprizelist")
    Observable<BaseResponse<JsonArray>>queryhmprizelist(@Body JsonObject jsonObject);
    //查询合伙人树
    @POST("app/Hmrelation/queryhmtreebyuid")
    Observable<BaseResponse<JsonArray>>queryhmtreebyuid(@Body JsonObject jsonObject);
    //注册合伙人
    @POST("app/hireorderv1/hireordermanregister")
    Observable<BaseResponse>hireordermanregister(@Body JsonObject jsonObject);

}
