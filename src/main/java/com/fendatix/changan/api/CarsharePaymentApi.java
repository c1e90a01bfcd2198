package com.fendatix.changan.api;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.changan.bean.RedPacketsUseDetailBean;
import com.fendatix.changan.bean.RefundHistoryBean;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @description 共享订单支付相关接口
 */
public interface CarsharePaymentApi {
    /**
     * description  充值卡充值
     */
    @POST("https://rental.example/carshare/coin/submitRcgcard?appVersion=android5.5.1")
    Observable<CommonResultBean> submitRechargeCard(@Body HashMap<String, Object> params);

    /**
     * description 获取可用红包
     */
    @POST("https://rental.example/carshare/coin/getCouponList")
    Observable<BaseResult<BaseDataForBaseListBean<RedPacketsBean>>> getCouponList(@Body HashMap<String, Object> params);

    /**
     * description  预支付接口
     */
    @POST("https://rental.example/carshare/pay/prepay"+"?appVersion=android5.5.1")
    Observable<CommonResultBean> prepay(@Body Map<String, Object> query);


    /**
     * description 支付回调
     */
    @GET("app/official/callbackPayment.ashx")
    Observable<CommonResultBean> callbackPayment(@Query("access_token") String token,
                                         @Query("resultInfo") String resultInfo);


    /**
     * description 银联支付回调
     */
    @POST("app/unionpay/verify.ashx")
    Observable<CommonResultBean> verifyUnionpay(@QueryMap Map<String, String> query);

    /**
     * description 获取退款记录
     */
    @POST("https://rental.example/member/refund/list"+"?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<RefundHistoryBean>>> getRefundList(@Body HashMap<String, Object> query);


    /**
     * description 申请退款
     */
    @POST("https://rental.example/member/refund"+"?appVersion=android5.5.1")
    Observable<CommonResultBean> refund(@Body HashMap<String, Object> query);

    /**
     * description 支付回调
     */
    @POST("https://rental.example/carshare/pay/verify"+"?appVersion=android5.5.1")
    Observable<BaseResult<PayCallBackBean>> verifyPay(@Body Map<String, Object> query);


    /**
     * description 创建支付 数据
     */
    @POST("https://rental.example/carshare/pay/create"+"?appVersion=android5.5.1")
    Observable<BaseResult<PayBean>> createPay(@Body Map<String, Object> query);

    /**
     * description 日租预支付
     */
    @POST("https://rental.example/carshare/order/preday/pay"+"?appVersion=android5.5.1")
    Observable<BaseResult<PayBean>> payPreDay(@Body Map<String, Object> query);

    /**
     * description 冻结押金接口
     */
    @POST("https://rental.example/carshare/order/freezeDepoist"+"?appVersion=android5.5.1")
    Observable<CommonResultBean> freezeDeposit(@Body Map<String, Object> query);


    /**
     * 订单支付
     */
    @POST("https://rental.example/carshare/order/pay"+"?appVersion=android5.5.1")
    Observable<BaseResult<PayBean>> payOrder(@Body Map<String, Object> query);

    /**
     * 日租支付
     */
    @POST("https://rental.example/carshare/order/day/pay"+"?appVersion=android5.5.1")
    Observable<BaseResult<PayBean>> payDay(@Body Map<String, Object> query);


    /**
     * 获取红包使用明细
     */
    @POST("https://rental.example/carshare/coin/getCoinRecord"+"?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<RedPacketsUseDetailBean>>> getCoinRecord(@Body HashMap query);


}
