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

import rx.Observable;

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
    Observable<BaseResult<LongShortRentCityBean>>  getCities(@Body Map<String, Object> params);

    //获取门店列表
    @POST("https://booking.example/book/getStores")
    Observable<BaseResult<BaseDataForBaseListBean<LongRentStoreBean>>> getStores(@Body Map<String, Object> params);

    //选择门店查询列表
    @POST("https://booking.example/book/chooseStore")
    Observable<BaseResult<BaseDataForBaseListBean<LongRentAreaBean>>> chooseStore(@Body Map<String, Object> params);

    //选择门店查询 车型 列表
    @POST("https://booking.example/book/getModels")
    Observable<BaseResult<BaseDataForBaseListBean<LongRentCarTypeDetailBean>>> getModels(@Body Map<String, Object> params);

    //获取某个时间范围内的日租价格
    @POST("https://booking.example/billing/getDailyPriceByTerm")
    Observable<BaseResult<LongRentDailyPriceBean>> getDailyPriceByTerm(@Body Map<String, Object> params);

    //更换门店查询车型列表
    @POST("https://booking.example/book/changeStore")
    Observable<BaseResult<BaseDataForBaseListBean<LongRentStoreBean>>> changeStore(@Body Map<String, Object> params);

    //获取可预定的车型，以及车型配置的详情
    @POST("https://booking.example/book/getConditions")
    Observable<BaseResult<LongRentCarTypeAttributeBean>> getBookingConditions();

    //获取时间选择规则
    @POST("https://booking.example/order/calcOrder")
    Observable<BaseResult<LongRentPaymentCycleTypeBean>> calcOrder(@Body Map<String, Object> params);

    //获取规定日期的日租价格
    @POST("https://booking.example/billing/getDailyPrice")
    Observable<CommonResultBean> getDailyPrice(@Body Map<String, Object> params);

    //根据条件及价格生成订单
    @POST("https://booking.example/order/createOrder")
    Observable<CommonResultBean<Long>> createOrder(@Body Map<String, Object> params);

    //支付回调
    @POST("https://booking.example/order/payCallback")
    Observable<CommonResultBean> payCallback(@Body Map<String, Object> params);

    //查询支付详情,获取支付调起参数
    @POST("https://booking.example/order/pay")
    Observable<BaseResult<PayBean>> payOrder(@Body Map<String, Object> params);


    //查询订单详情
    @POST("https://booking.example/order/getOrderDetail")
    Observable<BaseResult<LongRentOrderDetailBean>> getOrderDetail(@Body Map<String, Object> params);

    //查询支付详情
    @POST("https://booking.example/order/getOrderPaidDetail")
    Observable<BaseResult<BaseDataForBaseListBean<LongRentPayedBean>>> getPaidDetail(@Body Map<String, Object> params);

    //查询支付记录详情
    @POST("https://booking.example/order/pay/record")
    Observable<BaseResult<BaseDataForBaseListBean<LongRentPayedRecordBean>>> getPayRecords(@Body Map<String, Object> params);

    //查询退款详情
    @POST("https://booking.example/order/getRefundProcess")
    Observable<BaseResult<LongOrderRefundDetailBean>> getRefundProcess(@Body Map<String, Object> params);

    //申请续租
    @POST("https://booking.example/order/renewOrder")
    Observable<CommonResultBean> renewOrder(@Body Map<String, Object> params);

    //申请取消续租
    @POST("https://booking.example/order/cancel/relet")
    Observable<CommonResultBean> cancelRelet(@Body Map<String, Object> params);

    //获取日租价格列表
    @POST("https://booking.example//billing/getDailyPriceList")
    Observable<BaseResult<BaseDataForBaseListBean<LongRentHomeCarListBean>>> getDailyPriceList(@Body Map<String, Object> params);

    //取消订单
    @POST("https://booking.example/order/cancelOrder")
    Observable<BaseResult> cancelOrder(@Body Map<String, Object> params);

    //获取订单提示
    @POST("https://booking.example/order/tip")
    Observable<BaseResult<LongOrShortTipBean>> tipOrder(@Body Map<String, Object> params);

    //获取我的订单
    @POST("https://booking.example/order/getMyOrder")
    Observable<BaseResult<BaseDataForBaseListBean<OrderBean>>> getMyOrders(@Body Map<String, Object> params);

    //发送远程命令
    @POST("https://booking.example/order/remote/sendRemote")
    Observable<CommonResultBean> sendRemoteCommand(@Body Map<String, Object> params);

    //发送远程信令
    @POST("https://booking.example/order/remote/signal")
    Observable<CommonResultBean> sendRemoteSignal(@Body Map<String, Object> params);


    //获取轮播图
    @GET("https://booking.example/book/bannerList")
    Observable<BaseResult<BaseDataForBaseListBean<BannerImageBean>>> getBannerList();


    /**
     * 获取车型日租价格
     */
    @POST("https://service.example/carshare/carmodel/dayprices")
    Observable<DailyPriceBean> getCarModelDayPrices(@Body Map<String, Object> params);

    /**
     * 获取车辆日租价格
     */
    @POST("https://service.example/carshare/car/dayprices")
    Observable<DailyPriceBean> getCarDayPrices(@Body Map<String, Object> params);
}
