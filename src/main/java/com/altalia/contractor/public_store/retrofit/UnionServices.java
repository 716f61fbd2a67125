/*
 * Declares the Retrofit endpoints for the worker-facing features: SMS login, news and policy
 * lists, online appeals with photos, welfare claims, worker registration, image upload, prepaid
 * payment order info and a face verification call. Each method returns an RxJava Observable of
 * BaseResponse and sends a typed request class that Gson serializes, except the two parameterless
 * policy queries, the query-parameter rescue list and the multipart upload. Relative paths all
 * begin with index.php/index and resolve against the base URL given to RetrofitUtils.createApi;
 * sendSmsCode and faceid use absolute URLs that bypass it.
 */
package com.altalia.contractor.public_store.retrofit;

import com.altalia.contractor.entity.BannerEntity;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.Faceid;
import com.altalia.contractor.entity.NewBean;
import com.altalia.contractor.entity.Rescuestyle;
import com.altalia.contractor.entity.UserInfo;
import com.altalia.contractor.entity.WelfareResponse;
import com.altalia.contractor.entity.request.DataDbqzPhotoRequest;
import com.altalia.contractor.entity.request.DataDbqzRequest;
import com.altalia.contractor.entity.request.DataXcjzRequest;
import com.altalia.contractor.entity.request.DataZywwRequest;
import com.altalia.contractor.entity.request.FaceidRequest;
import com.altalia.contractor.entity.request.GetPayInfoRequest;
import com.altalia.contractor.entity.request.GetWelfareRequest;
import com.altalia.contractor.entity.request.IsRepeatRequest;
import com.altalia.contractor.entity.request.NewListRequest;
import com.altalia.contractor.entity.request.SmsCodeRequest;
import com.altalia.contractor.entity.request.SmsLoginRequest;
import com.altalia.contractor.entity.request.SubnewworkerRequest;
import com.altalia.contractor.entity.request.WelfareListRequest;
import com.altalia.contractor.entity.request.WxPayReq;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UnionServices {
    //用户相关
    //1.发送短信验证码
    @POST("https://app.service.example:5443/api/tencent_cloud/sendSmsCode")
    Observable<BaseResponse> sendSmsCode(@Body SmsCodeRequest smsCodeRequest);

    //2.短信登陆
    @POST("index.php/index/weblogin/smsLogin")
    Observable<BaseResponse<UserInfo>> smsLogin(@Body SmsLoginRequest smsLoginRequest);

    //新闻
    //资讯列表
    @POST("index.php/index/Political/querynewlist")
    Observable<BaseResponse<List<NewBean>>> querynewlist(@Body NewListRequest newListRequest);

    //活动报道列表
    @POST("index.php/index/Political/queryactivityreportforapp")
    Observable<BaseResponse<List<NewBean>>> queryactivityreportforapp(@Body NewListRequest newListRequest);

    //首页
    //政策动态
    @POST("index.php/index/Political/querypoliticallistforapp")
    Observable<BaseResponse<List<NewBean>>> querypoliticallistforapp();

    //政策标题
    @POST("index.php/index/Political/querytitlelistforapp")
    Observable<BaseResponse<List<BannerEntity>>> querytitlelist();

    //首页底部界面
    //在线诉求
    @POST("index.php/index/Rescue/subapplywithinfoforapp")
    Observable<BaseResponse<String>> subapplywithinfoforapp(@Body DataDbqzRequest requestParams);
    //提交在线诉求照片
    @POST("index.php/index/Rescue/subdocbyapplyidforapp")
    Observable<BaseResponse> subdocbyapplyidforapp(@Body DataDbqzPhotoRequest dataDbqzPhotoRequest);
    /**
     * Sends a DataXcjzRequest to a Rescue endpoint in a single POST and returns a raw
     * BaseResponse, so the caller gets no typed payload back, only the wrapper.
     */
    @POST("index.php/index/Rescue/subapplywithdocbywidforapp")
    Observable<BaseResponse> subapplywithdocbywidforapp(@Body DataXcjzRequest requestParams);

    /**
     * Like the call above, a single POST of a typed request to a Rescue endpoint with an
     * unspecified payload type; this one carries a DataZywwRequest.
     */
    @POST("index.php/index/Rescue/subapplywithdocandinfoforapp")
    Observable<BaseResponse> subapplywithdocandinfoforapp(@Body DataZywwRequest actResIncRequest);


    //工友登记
    //1.获取福利列表
    @POST("index.php/index/newwelfare/getalllistbywid")
    Observable<BaseResponse<List<WelfareResponse>>> getalllistbywid(@Body WelfareListRequest welfareListRequest);

    //2.领取福利
    @POST("index.php/index/newwelfare/getwelfarebywid")
    Observable<BaseResponse> getwelfarebywid(@Body GetWelfareRequest getWelfareRequest);

    //工人注册
    //1.创建用户
    @POST("index.php/index/Worker/subnewworkerfromapp")
    Observable<BaseResponse<UserInfo>> subnewworkerfromapp(@Body SubnewworkerRequest subnewworkerRequest);

    //Rescue
    //获取援助方式列表
    @POST("index.php/index/Rescue/queryrescuelistforapp")
    Observable<BaseResponse<List<Rescuestyle>>> queryrescuelistforapp(@Query("rescuestyle") int rescuestyle);

    //Fileoper
    //上传图片
    @Multipart
    @POST("index.php/index/Fileoper/upQuestionsWriteforapp")
    Observable<BaseResponse<String>> uploadImage(@Part MultipartBody.Part part);

    //Worker
    //查看身份证是否已经注册
    @POST("index.php/index/Worker/querysfzrepeatfromapp")
    Observable<BaseResponse<UserInfo>> querysfzrepeatfromapp(@Body IsRepeatRequest isRepeatRequest);

    //=======================微信支付相关=====================================
    //获取预支付订单信息
    @POST("index.php/index/pay/getOrderInfoForApp")
    Observable<BaseResponse<WxPayReq>> getOrderInfoForApp(@Body GetPayInfoRequest getPayInfoRequest);
    //人脸核身
    @POST("https://app.service.example:5443/api/tencent_cloud/faceid")
    Observable<BaseResponse<Faceid>> faceid(@Body FaceidRequest faceidRequest);
}
