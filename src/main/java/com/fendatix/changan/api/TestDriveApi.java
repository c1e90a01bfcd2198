package com.fendatix.changan.api;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarBrandsBean;
import com.fendatix.changan.bean.CarModelTypeBean;
import com.fendatix.changan.bean.CarStoreInfoBean;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.DeepOrderPriceBean;
import com.fendatix.changan.bean.DeepTestDrivePriceCostBean;
import com.fendatix.changan.bean.DepositionOnlineBean;
import com.fendatix.changan.bean.TestCarEvaluateContentBean;
import com.fendatix.changan.bean.TestCarEvaluateReviewsBean;
import com.fendatix.changan.bean.TestDriveCarModelBean;
import com.fendatix.changan.bean.TestDriveMainResultBean;
import com.fendatix.changan.bean.TestDriveOrderBean;
import com.fendatix.changan.bean.TestDrivingListBean;
import com.fendatix.changan.bean.TestDrivingOrderCommentBean;
import com.fendatix.changan.bean.WxPayBean;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @description 试驾相关接口
 */
public interface TestDriveApi {

    /**
     * description 试驾主页接口
     */
    @GET("https://trial.example/testdrive/index.ashx")
    Observable<BaseResult<TestDriveMainResultBean>> getMainPage(@Query("access_token") String access_token);

    /**
    * description 预约试驾支付接口
    */
    @GET("https://trial.example/testdrive/pay/orderPay.ashx")
    Observable<CommonResultBean> payOrder(@Query("access_token") String access_token,
                                  @Query("id") long orderNumber);


    /**
    * description 获取价格接口
    */
    @GET("https://trial.example/testdrive/order/getPriceCost.ashx")
    Observable<BaseResult<DeepTestDrivePriceCostBean>> getPriceCost(@QueryMap Map<String, Object> query);


    /**
    * description 取消订单接口
    */
    @GET("https://trial.example/testdrive/cancel.ashx")
    Observable<BaseResult> cancelOrder(@QueryMap Map<String, Object> query);

    /**
    * description 提交订单接口
    */
    @GET("https://trial.example/testdrive/order/saveorder.ashx")
    Observable<CommonResultBean> saveOrder(@QueryMap Map<String, Object> query);


    /**
    * description 获取预约试驾车型数据接口
    */
    @GET("https://trial.example/testdrive/modeldetail.ashx")
    Observable<CommonResultBean<TestDriveCarModelBean>> getModelDetail(@Query("access_token") String access_token, @Query("model") long id);

    /**
    * description 获取试驾类型
    */
    @GET("https://trial.example/testdrive/getDriveTypes.ashx")
    Observable<CommonResultBean<Integer>> getDriveTypes(@QueryMap Map<String, Object> query);

    /**
    * description 试驾订单列表接口
    */
    @GET("https://trial.example/testdrive/order/getOrderList.ashx")
    Observable<BaseResult<BaseDataForBaseListBean<TestDriveOrderBean>>> getOrderList(@QueryMap Map<String, Object> query);

    /**
    * description 试驾订单详情接口
    */
    @GET("https://trial.example/testdrive/order/getOrderDetail.ashx")
    Observable<BaseResult<TestDriveOrderBean>> getOrderDetail(@QueryMap Map<String, Object> query);

    /**
    * description 获取订单操作状态接口
    */
    @GET("https://trial.example/testdrive/order/getOrderOperSta.ashx")
    Observable<CommonResultBean> getOrderOperStatus(@QueryMap Map<String, Object> query);

    /**
    * description 获取银联充值列表接口
    */
    @GET("https://trial.example/testdrive/account/getUnionpayList.ashx")
    Observable<BaseResult<BaseDataForBaseListBean<DepositionOnlineBean>>> getUnionpayList(@Query("access_token") String access_token,
                                                                                  @Query("type") int type);

    /**
    * description 获取银联支付数据接口，生成订单
    */
    @GET("https://trial.example/testdrive/pay/getUnionpay.ashx")
    Observable<CommonResultBean> getUnionpay(@QueryMap Map<String, Object> query);


    /**
    * description 获取试驾列表
    */
    @GET("https://trial.example/testdrive/orders.ashx")
    Observable<BaseResult<BaseDataForBaseListBean<TestDrivingListBean>>> getTestDrivingList(@QueryMap Map<String, Object> query);

    /**
    * description 微信支付回调
    */
    @GET("https://trial.example/testdrive/pay/callbackByWeChat.ashx")
    Observable<CommonResultBean> callbackByWeChat(@QueryMap Map<String, Object> query);

    /**
    * description 获取微信支付生成订单接口
    */
    @GET("https://trial.example/testdrive/pay/getWeChatPay.ashx")
    Observable<CommonResultBean<WxPayBean>> getWeChatPay(@QueryMap Map<String, Object> query);

    /**
    * description 支付宝支付
    */
    @GET("https://trial.example/testdrive/pay/getAliPay.ashx")
    Observable<CommonResultBean> getAliPay(@QueryMap Map<String, Object> query);

    /**
    * description 获取试驾车型品牌接口
    */
    @GET("https://trial.example/testdrive/brands.ashx")
    Observable<BaseResult<BaseDataForBaseListBean<CarBrandsBean>>> getBrands(@Query("access_token") String access_token);

    /**
    * description 根据品牌获取车型接口
    */
    @GET("https://trial.example/testdrive/models.ashx")
    Observable<BaseResult<BaseDataForBaseListBean<CarModelTypeBean>>> getModels(@Query("access_token") String access_token,
                                                                        @Query("brand") long id);

    /**
    * description 通过经纬度获取附近门店信息
    */
    @GET("https://trial.example/testdrive/storedistance.ashx")
    Observable<BaseResult<BaseDataForBaseListBean<CarStoreInfoBean>>> getStoreDistance(@Query("access_token") String access_token,
                                                                               @Query("host") long host,
                                                                               @Query("lat") String lat,
                                                                               @Query("lon") String lon,
                                                                               @Query("model") long type);

    /**
    * description 获取附近三个门店
    */
    @GET("https://trial.example/testdrive/storedistance.ashx?limit=3")
    Observable<BaseResult<BaseDataForBaseListBean<CarStoreInfoBean>>> getNearestStores(@Query("access_token") String access_token,
                                                                               @Query("host") long host,
                                                                               @Query("lat") String lat,
                                                                               @Query("lon") String lon,
                                                                               @Query("model") long type);

    /**
    * description 支付校验接口
    */
    @POST("https://trial.example/testdrive/pay/verify.ashx")
    Observable<CommonResultBean> verifyPay(@QueryMap Map<String, String> query);

    /**
     * description 支付结果回调
     */
    @GET("https://trial.example/testdrive/pay/callbackPayment.ashx")
    Observable<CommonResultBean> callbackPayment(@Query("access_token") String access_token,
                                         @Query("resultInfo") String resultInfo);

    /**
     * description  获取对应订单价格接口
     */
    @GET("https://trial.example/testdrive/order/getOrderPrice.ashx")
    Observable<BaseResult<DeepOrderPriceBean>> getOrderPrice(@QueryMap Map<String, Object> query);

    /**
     * 获取用户账户充值记录
     */
    @GET("https://trial.example/testdrive/account/getDepositList.ashx")
    Observable<BaseResult<BaseDataForBaseListBean<DepositionOnlineBean>>> getDepositList(@Query("access_token") String access_token,
                                                                                 @Query("type") int type);

    /**
     * description 预支付
     */
    @GET("https://trial.example/testdrive/account/prepay.ashx")
    Observable<CommonResultBean> prepay(@Query("access_token") String access_token, @Query("id") long id);

    /**
     * description 获取用户账户信息
     */
    @GET("https://trial.example/testdrive/account/getUserAccount.ashx")
    Observable<CommonResultBean<HashMap<String, Object>>> getUserAccount(@Query("access_token") String access_token);

    /**
     * description 支付回调
     */
    @POST("https://trial.example/testdrive/pay/verify.ashx")
    Observable<CommonResultBean> verifyPayPost(@QueryMap Map<String, String> query);

    /**
     * description 申请退款接口
     */
    @GET("https://trial.example/testdrive/account/applyRefund.ashx")
    Observable<CommonResultBean> applyRefund(@Query("access_token") String access_token);

    /**
     * description 冻结押金
     */
    @GET("https://trial.example/testdrive/account/freezeDeposit.ashx")
    Observable<CommonResultBean> freezeDeposit(@Query("access_token") String access_token, @Query("id") long id);

    /**
     * 获取评价标签
     * 请求方式: GET
     */
    @GET("https://trial.example/testdrive/reviewtags.ashx")
    Observable<BaseResult<BaseDataForBaseListBean<TestCarEvaluateReviewsBean>>> getReviewTags(@Query("access_token") String access_token, @Query("model") long model);

    /**
     * 开始试驾
     */
    @GET("https://trial.example/testdrive/begindrive.ashx")
    Observable<CommonResultBean<Long>> beginDrive(@QueryMap Map<String, Object> params);

    /**
     * 获取车型评价内容
     * 请求方式: GET
     */
    @GET("https://trial.example/testdrive/reviews.ashx")
    Observable<BaseResult<BaseDataForBaseListBean<TestCarEvaluateContentBean>>> getReviews(@Query("access_token") String access_token, @Query("model") long model, @Query("page") int page, @Query("reviewsTag") long reviewsTag);

    /**
     * 获取我的订单评价
     * 请求方式: GET
     */
    @GET("https://trial.example/testdrive/myreviews.ashx")
    Observable<BaseResult<TestDrivingOrderCommentBean>> getMyReviews(@QueryMap Map<String, Object> query);

    /**
     * 保存或修改评论
     */
    @GET("https://trial.example/testdrive/savereview.ashx")
    Observable<BaseResult> saveReview(@QueryMap Map<String, Object> query);
}
