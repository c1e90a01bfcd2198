package com.fendatix.changan.api;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.DailyPriceBean;
import com.fendatix.changan.bean.LongOrShortTipBean;
import com.fendatix.changan.bean.LongOrderRefundDetailBean;
import com.fendatix.changan.bean.LongRentAreaBean;
import com.fendatix.changan.bean.LongRentCarTypeAttributeBean;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.bean.LongRentDailyPriceBean;
import com.fendatix.changan.bean.LongRentHomeCarListBean;
import com.fendatix.changan.bean.LongRentOrderDetailBean;
import com.fendatix.changan.bean.LongRentPayedBean;
import com.fendatix.changan.bean.LongRentPayedRecordBean;
import com.fendatix.changan.bean.LongRentPaymentCycleTypeBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.bean.OrderBean;
import com.fendatix.changan.bean.PayBean;

import j.ia;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 租车相关的API  短租/包月
 */

public interface RentOrderApi {

    //获取城市列表
    @POST("https://booking.example/book/getCities")
    ia<BaseResult<LongShortRentCityBean>>  getCities(@Body Map<String, Object> params);

    //获取门店列表
    @POST("https://booking.example/book/getStores")
    ia<BaseResult<BaseDataForBaseListBean<LongRentStoreBean>>> getStores(@Body Map<String, Object> params);

    //选择门店查询列表
    @POST("https://booking.example/book/chooseStore")
    ia<BaseResult<BaseDataForBaseListBean<LongRentAreaBean>>> chooseStore(@Body Map<String, Object> params);

    //选择门店查询 车型 列表
    @POST("https://booking.example/book/getModels")
    ia<BaseResult<BaseDataForBaseListBean<LongRentCarTypeDetailBean>>> getModels(@Body Map<String, Object> params);

    //获取某个时间范围内的日租价格
    @POST("https://booking.example/billing/getDailyPriceByTerm")
    ia<BaseResult<LongRentDailyPriceBean>> getDailyPriceByTerm(@Body Map<String, Object> params);

    //更换门店查询车型列表
    @POST("https://booking.example/book/changeStore")
    ia<BaseResult<BaseDataForBaseListBean<LongRentStoreBean>>> changeStore(@Body Map<String, Object> params);

    //获取可预定的车型，以及车型配置的详情
    @POST("https://booking.example/book/getConditions")
    ia<BaseResult<LongRentCarTypeAttributeBean>> getBookingConditions();

    //获取时间选择规则
    @POST("https://booking.example/order/calcOrder")
    ia<BaseResult<LongRentPaymentCycleTypeBean>> calcOrder(@Body Map<String, Object> params);

    //获取规定日期的日租价格
    @POST("https://booking.example/billing/getDailyPrice")
    ia<CommonResultBean> getDailyPrice(@Body Map<String, Object> params);

    //根据条件及价格生成订单
    @POST("https://booking.example/order/createOrder")
    ia<CommonResultBean<Long>> createOrder(@Body Map<String, Object> params);

    //支付回调
    @POST("https://booking.example/order/payCallback")
    ia<CommonResultBean> payCallback(@Body Map<String, Object> params);

    //查询支付详情,获取支付调起参数
    @POST("https://booking.example/order/pay")
    ia<BaseResult<PayBean>> payOrder(@Body Map<String, Object> params);


    //查询订单详情
    @POST("https://booking.example/order/getOrderDetail")
    ia<BaseResult<LongRentOrderDetailBean>> getOrderDetail(@Body Map<String, Object> params);

    //查询支付详情
    @POST("https://booking.example/order/getOrderPaidDetail")
    ia<BaseResult<BaseDataForBaseListBean<LongRentPayedBean>>> getPaidDetail(@Body Map<String, Object> params);

    //查询支付记录详情
    @POST("https://booking.example/order/pay/record")
    ia<BaseResult<BaseDataForBaseListBean<LongRentPayedRecordBean>>> getPayRecords(@Body Map<String, Object> params);

    //查询退款详情
    @POST("https://booking.example/order/getRefundProcess")
    ia<BaseResult<LongOrderRefundDetailBean>> getRefundProcess(@Body Map<String, Object> params);

    //申请续租
    @POST("https://booking.example/order/renewOrder")
    ia<CommonResultBean> renewOrder(@Body Map<String, Object> params);

    //申请取消续租
    @POST("https://booking.example/order/cancel/relet")
    ia<CommonResultBean> cancelRelet(@Body Map<String, Object> params);

    //获取日租价格列表
    @POST("https://booking.example//billing/getDailyPriceList")
    ia<BaseResult<BaseDataForBaseListBean<LongRentHomeCarListBean>>> getDailyPriceList(@Body Map<String, Object> params);

    //取消订单
    @POST("https://booking.example/order/cancelOrder")
    ia<BaseResult> cancelOrder(@Body Map<String, Object> params);

    //获取订单提示
    @POST("https://booking.example/order/tip")
    ia<BaseResult<LongOrShortTipBean>> tipOrder(@Body Map<String, Object> params);

    //获取我的订单
    @POST("https://booking.example/order/getMyOrder")
    ia<BaseResult<BaseDataForBaseListBean<OrderBean>>> getMyOrders(@Body Map<String, Object> params);

    //发送远程命令
    @POST("https://booking.example/order/remote/sendRemote")
    ia<CommonResultBean> sendRemoteCommand(@Body Map<String, Object> params);

    //发送远程信令
    @POST("https://booking.example/order/remote/signal")
    ia<CommonResultBean> sendRemoteSignal(@Body Map<String, Object> params);


    //获取轮播图
    @GET("https://booking.example/book/bannerList")
    ia<BaseResult<BaseDataForBaseListBean<BannerImageBean>>> getBannerList();


    /**
     * 获取车型日租价格
     */
    @POST("https://service.example/carshare/carmodel/dayprices")
    ia<DailyPriceBean> getCarModelDayPrices(@Body Map<String, Object> params);

    /**
     * 获取车辆日租价格
     */
    @POST("https://service.example/carshare/car/dayprices")
    ia<DailyPriceBean> getCarDayPrices(@Body Map<String, Object> params);
}
