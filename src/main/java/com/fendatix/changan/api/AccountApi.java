package com.fendatix.changan.api;

import com.fendatix.changan.bean.AgreementListBean;
import com.fendatix.changan.bean.AliAuthInfo;
import com.fendatix.changan.bean.AreaBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.HuaFuForGetAccessTicketBean;
import com.fendatix.changan.bean.HuaFuForGetAccessTokenBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.QueryUnitBean;
import com.fendatix.changan.bean.SaveProtocolBean;
import com.fendatix.changan.bean.SocialStatusBean;
import com.fendatix.changan.bean.ThirdAuthBean;
import com.fendatix.changan.bean.UnitBean;
import com.fendatix.changan.bean.VehicleOperateBean;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 用户相关的api
 */

public interface AccountApi {
    //登录
    @POST("https://service.example/login?appVersion=android5.5.1")
    Observable<CommonResultBean> login(@Body Map<String, Object> params);

    //退出登录
    @POST("https://service.example/logout")
    Observable<CommonResultBean> logout(@Body Map<String, Object> params);


    //完善客户资料
    @POST("https://service.example/carshare/official/putMemberInfo.ashx")
    Observable<CommonResultBean> putMemberInfo(@Body HashMap<String, Object> params);

    //邮箱认证
    @POST("https://service.example/carshare/email/verifyEmail?appVersion=android5.5.1")
    Observable<CommonResultBean> verifyEmail(@Body Map<String, Object> params);


    //获取区域信息，单位部门
    @POST("https://service.example/carshare/official/getAreasUnitDept?appVersion=android5.5.1")
    Observable<CommonResultBean<List<AreaBean>>> getAreasUnitDept(@Body HashMap<String, Object> params);


    //新的单位查询
    @POST("https://service.example/carshare/official/newQuery?appVersion=android5.5.1")
    Observable<CommonResultBean<List<QueryUnitBean>>> newQuery(@Body Map<String, Object> params);

    //查询单位
    @POST("https://service.example/carshare/official/query?appVersion=android5.5.1")
    Observable<CommonResultBean<List<UnitBean>>> query(@Body HashMap<String, Object> params);

    //查询协议列表
    @POST("https://service.example/protList?appVersion=android5.5.1")
    Observable<BaseResult<AgreementListBean> > getProtocolList(@Body Map<String, Object> params);

    //查询已更新的协议详情
    @POST("https://service.example/getUpdatedProtocol?appVersion=android5.5.1")
    Observable<BaseResult<SaveProtocolBean>> getUpdatedProtocol(@Body Map<String, Object> params);

    //获取驾驶员信息
    @POST("https://service.example/carshare/member/getDriverInfo")
    Observable<BaseResult<MemberInfoBean>> getDriverInfo(@Body Map<String, Object> params);

    //证件与驾驶证认证
    @POST("https://service.example/carshare/member/authIdAndDriver")
    Observable<BaseResult<MemberInfoBean>> authIdAndDriver(@Body Map<String, Object> params);

    //获取阿里认证信息
    @POST("https://service.example/getAliAuthInfo")
    Observable<BaseResult<AliAuthInfo>> getAliAuthInfo();


    //提交客户信息
    @POST("https://service.example/carshare/member/cancel/addmemberinfo")
    Observable<CommonResultBean> addMemberInfo(@Body Map<String, Object> params);

    //单位解绑
    @POST("https://service.example/carshare/official/relieveUnit")
    Observable<CommonResultBean> relieveUnit(@Body HashMap<String, Object> params);

    //获取车辆操作列表
    @POST("https://service.example/getVehicleOperate?appVersion=android5.5.1")
    Observable<BaseResult<List<VehicleOperateBean>>> getVehicleOperate(@Body Map<String, Object> params);

    //获取验证码
    @POST("https://service.example/getValidationCode")
    Observable<CommonResultBean> getValidationCode(@Body Map<String, Object> params);

    //验证输入的验证码是否正确
    @POST("https://service.example/vertifyCode?appVersion=android5.5.1")
    Observable<CommonResultBean> verifyCode(@Body Map<String, Object> params);

    //三方绑定
    @POST("https://service.example/thirdBind")
    Observable<BaseResult<ThirdAuthBean> > thirdBind(@Body Map<String, Object> params);

    //三方解绑
    @POST("https://service.example/thirdUnBind")
    Observable<BaseResult<Object>> thirdUnBind(@Body Map<String, Object> params);


    //第三方向本地账号平台登录
    @POST("https://service.example/thirdAuth")
    Observable<BaseResult<ThirdAuthBean> > thirdAuth(@Body Map<String, Object> params);


    //获取OCR签名
    @POST("https://service.example/assist/ocr/sign")
    Observable<CommonResultBean> signOcr(@Body Map<String, Object> params);




    //第三方登录信息查询
    @POST("https://service.example/thirdQueryBind")
    Observable<BaseResult<List<SocialStatusBean>> > thirdQueryBind(@Body Map<String, Object> params);




    //请求华付的access token
    @GET("https://idasc.webank.com/api/oauth2/access_token")
    Observable<HuaFuForGetAccessTokenBean> getAccessToken(@QueryMap Map<String, Object> params);


    //请求华付的ticket
    @GET("https://idasc.webank.com/api/oauth2/api_ticket")
    Observable<HuaFuForGetAccessTicketBean> getApiTicket(@QueryMap Map<String, Object> params);


    //更新手机号
    @POST("https://service.example/carshare/member/updateMobile?appVersion=android5.5.1")
    Observable<CommonResultBean> updateMobile(@Body Map<String, Object> params);


    //发送邮箱验证码
    @POST("https://service.example/carshare/email/sendEmailVerifyCode?appVersion=android5.5.1")
    Observable<CommonResultBean> sendEmailVerifyCode(@Body Map<String, Object> params);


    //驾驶证OCR识别
    @POST("https://service.example/carshare/member/driverlicense/ocr")
    Observable<BaseResult<HashMap<String, Integer>>> requestCountdownTime(@Body Map<String, Object> params);


    //驾驶证OCR确认识别结果
    @POST("https://service.example/carshare/member/confirmDriverLisence")
    Observable<BaseResult> getCertificationStatus(@Body Map<String, Object> params);


    //驾驶证OCR识别结果查询
    @POST("https://service.example/carshare/member/ocr/resultquery")
    Observable<BaseResult> submitReset(@Body Map<String, Object> params);


    //注销账户申请
    @POST("https://service.example/carshare/member/cancel/addmemberinfo")
    Observable<CommonResultBean> cancelAccount(@Body Map<String, Object> params);

    //会员详细信息
    @POST("https://service.example/carshare/member/getMemberInfo?appVersion=android5.5.1")
    Observable<BaseResult<MemberInfoBean>> getMemberDetail(@Body Map<String, Object> params);
}
