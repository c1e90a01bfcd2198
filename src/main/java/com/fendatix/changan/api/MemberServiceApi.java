package com.fendatix.changan.api;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.ConsumerRecordBean;
import com.fendatix.changan.bean.CouponItemBean;
import com.fendatix.changan.bean.CreditScoreDetailsBean;
import com.fendatix.changan.bean.CreditScoreInfoBean;
import com.fendatix.changan.bean.CreditScoreLevelBean;
import com.fendatix.changan.bean.CreditScoreRuleBean;
import com.fendatix.changan.bean.InstantDepositionNotThawCaseBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.PersonAdBean;
import com.fendatix.changan.bean.RecommendUrlBean;
import com.fendatix.changan.bean.RefoundBean;
import com.fendatix.changan.bean.UserAccountBean;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 描述：会员相关的api
 */

public interface MemberServiceApi {
    //获取消费记录列表
    @POST("https://service.example/carshare/member/record?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<ConsumerRecordBean>>> getConsumerRecords(@Body Map<String, String> params);


    //阿里预同步回传
    @POST("https://service.example/carshare/ali/preSyncBack")
    Observable<CommonResultBean> preSyncBack(@Body HashMap<String, Object> params);

    //阿里预校验
    @GET("https://service.example/carshare/ali/pre")
    Observable<CommonResultBean> getPreAli(@QueryMap HashMap<String, Object> params);

    // 获取支付宝授权登录地址
    @POST("https://service.example/carshare/ali/risk/getAliOauthUrl?appVersion=android5.5.1")
    Observable<CommonResultBean> getAliOauthUrl(@Body HashMap<String, Object> params);

    //更新客户名称
    @POST("https://service.example/carshare/member/updateUserName?appVersion=android5.5.1")
    Observable<CommonResultBean> updateUserName(@Body HashMap<String, Object> params);

    //获取积分详情
    @POST("https://service.example/carshare/member/creditscore/details?appVersion=android5.5.1")
    Observable<CreditScoreDetailsBean> getCreditDetails(@Body HashMap<String, Object> params);

    //获取积分等级列表
    @POST("https://service.example/carshare/member/creditscore/levelList?appVersion=android5.5.1")
    Observable<CreditScoreLevelBean> getCreditLevelList(@Body HashMap<String, Object> params);

    //获取积分规则列表
    @POST("https://service.example/carshare/member/creditscore/rulesList?appVersion=android5.5.1")
    Observable<CreditScoreRuleBean> getCreditRuleList(@Body HashMap<String, Object> params);

    //芝麻分回传
    @POST("https://service.example/carshare/member/zhimaAppCallBack?appVersion=android5.5.1")
    Observable<CommonResultBean> zhimaCallBack(@Body HashMap<String, Object> params);

    //获取线币活动
    @POST("https://service.example/lineCoinActivity?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<BannerImageBean>>> getLineCoinActivity(@Body HashMap<String, Object> params);

    //带券车型列表
    @POST("https://service.example/carshare/getPrefCouponList?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<CouponItemBean>>> getPrefCouponList(@Body HashMap<String, Object> params);

    //获取积分信息
    @POST("https://service.example/carshare/member/creditscore/info?appVersion=android5.5.1")
    Observable<BaseResult<CreditScoreInfoBean>> getCreditInfo(@Body HashMap<String, Object> params);



    //获取账户信息
    @POST("https://service.example/member/getAccount?appVersion=android5.5.1")
    Observable<CommonResultBean<UserAccountBean>> getAccount(@Body HashMap<String, Object> params);


    //查询会员信息
    @POST("https://service.example/carshare/member/getMemberInfo?appVersion=android5.5.1")
    Observable<BaseResult<MemberInfoBean>> getMemberInfo(@Body HashMap<String, Object> params);

    //获取推荐文案，url
    @POST("https://service.example//carshare/recommendUrl?appVersion=android5.5.1")
    Observable<BaseResult<RecommendUrlBean>> getRecommendUrl(@Body HashMap<String, Object> params);


    //联系人保存
    @POST("https://service.example/carshare/member/saveContacts?appVersion=android5.5.1")
    Observable<CommonResultBean> saveContacts(@Body HashMap<String, Object> params);


    //获取保证金详情
    @POST("https://service.example/member/refund/detail?appVersion=android5.5.1")
    Observable<BaseResult<RefoundBean> > getRefundDetail(@Body HashMap<String, Object> params);

    //获取系统参数
    @POST("https://service.example//carshare/getArgument?appVersion=android5.5.1")
    Observable<CommonResultBean> getArgument(@Body HashMap<String, Object> params);


    //查询未解冻单子列表
    @POST("https://service.example/member/account/getNoThawCase?appVersion=android5.5.1")
    Observable<CommonResultBean<InstantDepositionNotThawCaseBean>> getNoThawCase(@Body HashMap<String, Object> params);


    //取消退款申请
    @POST("https://service.example/member/cancelRefund?appVersion=android5.5.1")
    Observable<CommonResultBean> cancelRefund(@Body HashMap<String, Object> params);


    //保存服务协议
    @POST("https://service.example/saveProtocol?appVersion=android5.5.1")
    Observable<CommonResultBean> saveProtocol(@Body HashMap<String, Object> params);

    //获取广告图
    @POST("https://service.example/carshare/advert/show?appVersion=android5.5.1")
    Observable<BaseResult<PersonAdBean>> getPersonAd(@Body HashMap<String, Object> params);

    //获取账户余额
    @POST("https://service.example/member/getAccount?appVersion=android5.5.1")
    Observable<CommonResultBean<UserAccountBean>> getAccountBalance(@Body HashMap<String, Object> params);
}
