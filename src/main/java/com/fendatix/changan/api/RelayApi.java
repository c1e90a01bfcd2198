/*
 * Declares Retrofit calls for reservation and instant-use relay orders. Each call uses an absolute
 * URL, which replaces whatever base URL the Retrofit instance holds. GET calls send their map
 * entries as query parameters. POST calls send the map as the request body, which the Gson
 * converter set up in ApiServiceFactory writes as a JSON object. Responses arrive in BaseResult or
 * CommonResultBean wrappers, and a few keep the payload as a raw Gson tree for the caller to read.
 */
package com.fendatix.changan.api;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.DeductionBean;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.PublishStatusAndFinesBean;
import com.fendatix.changan.bean.RelayCarSubscriptionInfoBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every method returns a cold Observable. With the plain RxJavaCallAdapterFactory.create() used by
 * ApiServiceFactory, nothing is sent until subscription, and the request runs on the subscribing
 * thread. Each new subscription sends the request again, so subscribing twice to a POST such as
 * reserve or payReservationFee submits it twice.
 */
public interface RelayApi {
    /**
     * 获取预约费用信息
     */
    @GET("https://transfer.example/relay/getPayReservationFee")
    Observable<BaseResult<RelayCarSubscriptionInfoBean>> getPayReservationFee(@QueryMap Map<String, Object> params);

    /**
     * 即时用车-订单详情
     */
    @GET("https://transfer.example/relay/v2/getRelayOrderInfoById")
    Observable<BaseResult<InstantOrderDetailBean>> getRelayOrderInfoById(@QueryMap Map<String, Object> params);


    /**
     * 即时用车-在线扣款列表
     */
    @POST("https://transfer.example/relay/deduction/list")
    Observable<BaseResult<List<DeductionBean>>> getDeductionList(@Body Map<String, Object> params);

    /**
     * 获取标记值
     */
    @GET("https://transfer.example/relay/getFlagValue")
    Observable<BaseResult<String>> getFlagValue(@Query("flag") String value);

    /**
     * 预约-生成订单
     */
    @POST("https://transfer.example/relay/reservation")
    Observable<CommonResultBean> reserve(@Body Map<String, Object> params);


    /**
     * 预约-支付订金
     */
    @POST("https://transfer.example/relay/payReservationFee")
    Observable<BaseResult<JsonElement>> payReservationFee(@Body Map<String, Object> params);

    /**
     * 即时用车-开始用车
     */
    @POST("https://transfer.example/relay/startUseVehicle")
    Observable<BaseResult> startUseVehicle(@Body Map<String, Object> params);

    /**
     * 即时用车-取消
     */
    @POST("https://transfer.example/relay/cancel")
    Observable<BaseResult<Object>> cancelReservation(@Body Map<String, Object> params);



    /**
     * 即时用车-取消发布状态及罚金
     */
    @POST("https://transfer.example/relay/getCancelPublishStatusAndFine")
    Observable<BaseResult<PublishStatusAndFinesBean>> getCancelPublishStatusAndFine(@Body Map<String, Object> params);


    /**
     * 根据预约订单获取订单信息
     */
    @GET("https://transfer.example/relay/getRelayOrderByReservationOrderId")
    Observable<BaseResult<JsonObject>> getRelayOrderByReservationOrderId(@QueryMap Map<String, Object> params);

    /**
     *  获取立即用车订单详情
     */
    @GET("https://transfer.example/relay/getReservationWaitInfo/{orderId}")
    Observable<BaseResult<InstantOrderDetailBean>> getReservationWaitInfo(@Path("orderId") long orderId, @QueryMap Map<String, Object> params);

}
