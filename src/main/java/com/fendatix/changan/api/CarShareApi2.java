/*
 * Declares the app's car-sharing HTTP calls as a Retrofit service: car and model lists, parking
 * lots, personal, unit and project orders, returning cars, prepayment, charging, coin and fission
 * activities, invoices, car photos and relay sharing. A caller fills a Map, Retrofit sends it as
 * the JSON body, query map or path values, and the reply is parsed into the declared wrapper
 * (BaseResult, CommonResultBean or a bare bean). The interface holds no state and enforces no call
 * order. getOrderInfo and getOrderDetail share one URL, as do reportLocation and calcOrder.
 */
package com.fendatix.changan.api;

import com.fendatix.changan.bean.ArbitraryPKBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseInvoiceOrderTicketBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CancelReasonBean;
import com.fendatix.changan.bean.CarAskBean;
import com.fendatix.changan.bean.CarConditionInfoBean;
import com.fendatix.changan.bean.CarConditionPicRequest;
import com.fendatix.changan.bean.CarFilterBean;
import com.fendatix.changan.bean.ChargeStationBean;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.CompensationDetailBean;
import com.fendatix.changan.bean.DailyPriceBean;
import com.fendatix.changan.bean.EvaluateBean;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.HomeTipListBean;
import com.fendatix.changan.bean.InstantAvailableParkingLotAndDefault;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.bean.InstantEvaluateBean;
import com.fendatix.changan.bean.InstantNeedDepositionBean;
import com.fendatix.changan.bean.InstantOneKeyCarBean;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantOutLetsAreaBean;
import com.fendatix.changan.bean.InstantPayDetailBean;
import com.fendatix.changan.bean.InstantProjectTypeBean;
import com.fendatix.changan.bean.InstantSpanOperateFeeInfo;
import com.fendatix.changan.bean.InstantUnitOrderBean;
import com.fendatix.changan.bean.InstantUnitTypeBean;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.changan.bean.InvoiceConfigBean;
import com.fendatix.changan.bean.InvoiceDetailBean;
import com.fendatix.changan.bean.InvoiceLinkOrderBean;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.changan.bean.InvoiceTicketGroupBean;
import com.fendatix.changan.bean.OrderBean;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.bean.ParkingTodaytakefeeBean;
import com.fendatix.changan.bean.PayItemBean;
import com.fendatix.changan.bean.PointServerFeeBean;
import com.fendatix.changan.bean.RelayCarPublishInfoBean;
import com.fendatix.changan.bean.RelayCarPublishResultBean;
import com.fendatix.changan.bean.RequestReturnPointBean;
import com.fendatix.changan.bean.ReturnCarBean;
import com.fendatix.changan.bean.ReturnCarInfoBean;
import com.fendatix.changan.bean.RewardBean;
import com.fendatix.changan.bean.TakeCarInfoBean;
import com.fendatix.changan.bean.TakeCarStatus;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime from these annotations, and every method returns
 * an RxJava 1 Observable, which with an RxJava call adapter sends its request when subscribed.
 * Nearly every annotation holds a full URL, which Retrofit uses in place of the base URL; hosts
 * are rental.example and, for the relay calls, pooling.example. checkOrder is the one exception:
 * its target comes from ApiUrls.checkOrderPath, so the base URL matters only there. Many URLs also
 * carry a fixed appVersion query parameter inside the string, so changing it means editing each
 * annotation separately.
 */
public interface CarShareApi2 {

    //获取筛选车型列表
    @POST("https://rental.example//carshare/car/carfilter?appVersion=android5.5.1")
    Observable<BaseResult<CarFilterBean>> getCarFilter(@Body Map<String, Object> map);

    //通过车型获取车型列表
    @POST("https://rental.example/carshare/car/carModellist/v3?appVersion=android5.5.1")
    Observable<BaseResult<InstantCarBaseListBean<InstantCarDetailBean>>> getCarModelList(@Body Map<String, Object> map);

    //获取所有车型列表
    @POST("https://rental.example/carshare/car/carlist/v2?appVersion=android5.5.1")
    Observable<BaseResult<InstantCarBaseListBean<InstantCarDetailBean>>> getCarList(@Body Map<String, Object> map);

    /**
     * Posts the caller's map to the onekeycar endpoint and parses the reply as a BaseResult
     * wrapping an InstantOneKeyCarBean. The body keys are not fixed by this interface, so the map
     * built at each call site alone decides what the server receives.
     */
    @POST("https://rental.example/carshare/onekeycar?appVersion=android5.5.1")
    Observable<BaseResult<InstantOneKeyCarBean>> oneKeyCar(@Body Map<String, Object> map);

    // 获取车型信息
    @POST("https://rental.example/carshare/car/model?appVersion=android5.5.1")
    Observable<BaseResult<InstantCarDetailBean>> getCarModel(@Body Map<String, Object> map);

    //获取停车场限行区域
    @GET("https://rental.example/carshare/parkinglotLimitArea/{parkinglotId}")
    Observable<BaseResult<InstantOutLetsAreaBean>> getParkingLotLimitArea(@Path("parkinglotId") long parkinglotId);

    //获取车型详情
    @POST("https://rental.example/carshare/car/detail/v2?appVersion=android5.5.1")
    Observable<BaseResult<InstantCarDetailBean>> getCarDetail(@Body Map<String, Object> map);

    //立即租车申请
    @POST("https://rental.example/carshare/order/immediate?appVersion=android5.5.1")
    Observable<CommonResultBean> placeImmediateOrder(@Body Map<String, Object> map);

    //租车订单详情
    @POST("https://rental.example/carshare/order/v2/detail?appVersion=android5.5.1")
    Observable<BaseResult<InstantOrderDetailBean>> getOrderDetail(@Body Map<String, Object> map);

    /**
     * Shares its URL and result type with reportLocation at the end of the interface: both post to
     * order/v2/calc and yield BaseResult<InstantUsingCarMessageBean>. A change to this path or
     * result type has to be made to both methods, or the two will start reaching different
     * endpoints.
     */
    @POST("https://rental.example/carshare/order/v2/calc?appVersion=android5.5.1")
    Observable<BaseResult<InstantUsingCarMessageBean>> calcOrder(@Body Map<String, Object> map);

    //获取结束点的停车场
    @POST("https://rental.example/carshare/parkinglot/getRetList?appVersion=android5.5.1")
    Observable<BaseResult<InstantDotsCarParkingBean>> getReturnParkingLots(@Body Map<String, Object> map);

    // 获取取车点的停车场
    @POST("https://rental.example/carshare/parkinglot/getPickList?appVersion=android5.5.1")
    Observable<BaseResult<InstantDotsCarParkingBean>> getPickParkingLots(@Body Map<String, Object> map);

    //还车
    @POST("https://rental.example/carshare/order/retcar?appVersion=android5.5.1")
    Observable<CommonResultBean> returnCar(@Body Map<String, Object> map);

    //获取点赞、差评标签
    @GET("https://rental.example/carshare/order/lable")
    Observable<CommonResultBean<List<EvaluateBean>>> getEvaluationLabels();

    /**
     * Returns a raw CommonResultBean with no type argument, unlike getEvaluationLabels above,
     * which declares CommonResultBean<List<EvaluateBean>>. Callers therefore get no typed payload
     * from submitting an evaluation and can only read the wrapper's own fields.
     */
    @POST("https://rental.example/carshare/order/putEvaluation?appVersion=android5.5.1")
    Observable<CommonResultBean> putEvaluation(@Body Map<String, Object> map);

    // 获取订单评价详情
    @POST("https://rental.example/carshare/order/evaluationDetail?appVersion=android5.5.1")
    Observable<BaseResult<InstantEvaluateBean>> getEvaluationDetail(@Body Map<String, Object> map);

    //订单取消
    @POST("https://rental.example/carshare/order/cancel?appVersion=android5.5.1")
    Observable<CommonResultBean> cancelOrder(@Body Map<String, Object> map);

    //订单取消
    @POST("https://rental.example//carshare/order/cancel")
    Observable<CommonResultBean> cancelOrderLegacy(@Body Map<String, Object> map);

    // 取消预约
    @POST("https://rental.example/carshare/order/unbook?appVersion=android5.5.1")
    Observable<CommonResultBean> unbookOrder(@Body Map<String, Object> map);

    //单位用车申请
    @POST("https://rental.example/carshare/unit/order/booking?appVersion=android5.5.1")
    Observable<BaseResult<CarAskBean>> bookUnitOrder(@Body Map<String, Object> map);

    //单位直接用车申请
    @POST("https://rental.example/carshare/unit/order/precontract?appVersion=android5.5.1")
    Observable<BaseResult<CarAskBean>> precontractUnitOrder(@Body Map<String, Object> map);

    // 单位立即用车
    @POST("https://rental.example/carshare/unit/order/immediate?appVersion=android5.5.1")
    Observable<BaseResult<CarAskBean>> placeUnitImmediateOrder(@Body Map<String, Object> map);

    //单位用车，取消预约
    @POST("https://rental.example/carshare/unit/order/cancel?appVersion=android5.5.1")
    Observable<CommonResultBean> cancelUnitOrder(@Body Map<String, Object> map);

    //获取项目类型列表
    @POST("https://rental.example/carshare/project/list?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<InstantProjectTypeBean>>> getProjectList(@Body Map<String, Object> map);

    /**
     * Posts to project/checkFlag and returns an untyped CommonResultBean. Whatever the server puts
     * in the payload is not bound to a bean here, so callers read only the wrapper's fields.
     */
    @POST("https://rental.example/carshare/project/checkFlag?appVersion=android5.5.1")
    Observable<CommonResultBean> checkProjectFlag(@Body Map<String, Object> map);

    //项目申请用车
    @POST("https://rental.example/carshare/project/order/booking?appVersion=android5.5.1")
    Observable<BaseResult<CarAskBean>> bookProjectOrder(@Body Map<String, Object> map);

    //项目取消预约
    @POST("https://rental.example/carshare/project/order/cancel?appVersion=android5.5.1")
    Observable<CommonResultBean> cancelProjectOrder(@Body Map<String, Object> map);

    //审核列表
    @POST("https://rental.example/carshare/unit/order/auditlist?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<InstantUnitOrderBean>>> getUnitAuditList(@Body HashMap<String, Object> map);

    //项目审核列表
    @POST("https://rental.example/carshare/project/order/auditlist?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<InstantUnitOrderBean>>> getProjectOrderAuditList(@Body HashMap<String, Object> map);

    //审核通过（或者拒绝）
    @POST("https://rental.example/carshare/unit/order/approve?appVersion=android5.5.1")
    Observable<CommonResultBean> approveUnitOrder(@Body HashMap<String, Object> map);

    //项目审核通过（或者拒绝）
    @POST("https://rental.example/carshare/project/order/approve?appVersion=android5.5.1")
    Observable<CommonResultBean> approveProjectOrder(@Body HashMap<String, Object> map);

    //获取用车申请的用途
    @POST("https://rental.example/carshare/unit/order/usagelist?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<InstantUnitTypeBean>>> getUnitUsageTypes();

    /**
     * Its URL has no appVersion parameter, yet the reply is parsed into the same
     * InstantDotsCarParkingBean as getReturnParkingLots and getPickParkingLots. A change to that
     * bean therefore affects the parsing of all three responses.
     */
    @POST("https://rental.example/carshare/parkinglot/aggr")
    Observable<BaseResult<InstantDotsCarParkingBean>> getParkingLotAggr(@Body Map<String, Object> map);

    //立即租车预约取消
    @POST("https://rental.example/carshare/order/cancelSubscribe")
    Observable<BaseResult<Object>> cancelSubscribe(@Body Map<String, Object> map);

    /**
     * The payload is declared as Object, so no bean class constrains it, and callers can rely only
     * on the BaseResult wrapper, not on a particular payload shape. The sibling cancelSubscribe is
     * declared the same way.
     */
    @POST("https://rental.example/carshare/order/cancelCarUse")
    Observable<BaseResult<Object>> cancelCarUse(@Body Map<String, Object> map);

    //租车订单建立提醒
    @POST("https://rental.example/carshare/remind/addRemind")
    Observable<BaseResult> addRemind(@Body Map<String, Object> map);

    //租车订单关闭提醒
    @POST("https://rental.example/carshare/remind/close")
    Observable<BaseResult> closeRemind(@Body Map<String, Object> map);

    // 获取可还车的可用停车点信息
    @GET("https://rental.example/carshare/retcarinfo/{orderId}/{orderType}/{retParkingLot}")
    Observable<BaseResult<ReturnCarInfoBean>> getReturnCarInfoByParkingLot(@Path("orderId") long orderId, @Path("orderType") int orderType,
                                                       @Path("retParkingLot") long retParkingLot, @Query("access_token") String token);

    // 提交还车信息
    @POST("https://rental.example/carshare/retcarinfo")
    Observable<BaseResult<Object>> getReturnCarInfo(@Body Map<String, Object> map);

    // 获取租车操作费用
    @POST("https://rental.example/carshare/order/getServicePrice")
    Observable<BaseResult<InstantCarServicePriceBean>> getServicePrice(@Body Map<String, Object> map);

    // 获取附近的还车停车场
    @POST("https://rental.example/carshare/getNearRetParkinglot?appVersion=android5.5.1")
    Observable<RequestReturnPointBean> getNearReturnPoint(@Body Map<String, Object> map);

    // 获取可用停车场及默认停车场
    @POST("https://rental.example/carshare/order/availableParkinglot")
    Observable<BaseResult<InstantAvailableParkingLotAndDefault>> getAvailableParkingLots(@Body Map<String, Object> map);

    // 获取订单列表
    @POST("https://rental.example/carshare/order/orderlist/byplatform?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<OrderBean>>> getOrderListByPlatform(@Body Map<String, Object> map);

    // 获取订单状态
    @POST("https://rental.example/carshare/order/ordstate?appVersion=android5.5.1")
    Observable<CommonResultBean> getOrderState(@Body Map<String, Object> map);

    /**
     * Returns a single ParkingDotDetailBean from parkinglot/getAllMsg. The neighbouring
     * getParkingDetailMsg instead returns a list of plain strings inside BaseDataForBaseListBean,
     * so the two lot-detail calls are parsed differently.
     */
    @POST("https://rental.example/carshare/parkinglot/getAllMsg?appVersion=android5.5.1")
    Observable<BaseResult<ParkingDotDetailBean>> getParkingLotAllMsg(@Body Map<String, Object> map);

    // 获取停车场详细信息
    @POST("https://rental.example/carshare/parkinglot/getDetailMsg?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<String>>> getParkingDetailMsg(@Body Map<String, Object> map);

    // 获取充电信息
    @POST("https://rental.example/carshare/charge/getChargeInfo?appVersion=android5.5.1")
    Observable<CommonResultBean> getChargeInfo(@Body Map<String, Object> map);

    /**
     * Unlike most calls here, the reply is parsed straight into ReturnCarBean rather than into a
     * BaseResult or CommonResultBean wrapper. ReturnCarBean itself must therefore match the
     * top-level JSON the server sends for retCarJudge.
     */
    @POST("https://rental.example//carshare/order/retCarJudge?appVersion=android5.5.1")
    Observable<ReturnCarBean> judgeReturnCar(@Body Map<String, Object> map);

    /**
     * Posts to order/verifyRetCar without the appVersion parameter and wraps the reply in
     * BaseResult<InstantCheckReturnCar>. This is a separate request and result type from
     * judgeReturnCar above.
     */
    @POST("https://rental.example/carshare/order/verifyRetCar")
    Observable<BaseResult<InstantCheckReturnCar>> verifyReturnCar(@Body Map<String, Object> map);

    // 获取还车详情
    @POST("https://rental.example/carshare/returncar/detail")
    Observable<BaseResult<BaseDataForBaseListBean<String>>> getReturnCarDetail(@Body Map<String, Object> map);

    //获取分享优惠券倒计时
    @POST("https://rental.example/carshare/activity/fission/countdouwn?appVersion=android5.5.1")
    Observable<BaseResult<RewardBean>> getFissionCountdown(@Body Map<String, Object> map);

    // 获取待支付列表
    @POST("https://rental.example/carshare/waitpay/getPayList?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<PayItemBean>>> getPayList(@Body Map<String, Object> map);

    /**
     * The three prepay calls share the result type BaseResult<InstantPayDetailBean> and differ
     * only in path: order/preday/prepay here, order/day/prepay next, and order/prepay last.
     * Picking the wrong method sends the request to a different endpoint while still parsing into
     * the same bean, so the mistake would not show at compile time.
     */
    @POST("https://rental.example/carshare/order/preday/prepay?appVersion=android5.5.1")
    Observable<BaseResult<InstantPayDetailBean>> getPendingOrders(@Body Map<String, Object> map);

    /**
     * Targets order/day/prepay, the middle one of the three prepay paths. It is parsed into the
     * same InstantPayDetailBean as its two neighbours.
     */
    @POST("https://rental.example/carshare/order/day/prepay?appVersion=android5.5.1")
    Observable<BaseResult<InstantPayDetailBean>> prepayDailyOrder(@Body Map<String, Object> map);

    /**
     * Targets order/prepay, the path without a day segment. Its result type is the same
     * BaseResult<InstantPayDetailBean> as the two calls above.
     */
    @POST("https://rental.example/carshare/order/prepay?appVersion=android5.5.1")
    Observable<BaseResult<InstantPayDetailBean>> prepayOrder(@Body Map<String, Object> map);

    // 获取订单押金
    @POST("https://rental.example/carshare/order/getNeedDeposit?appVersion=android5.5.1")
    Observable<BaseResult<InstantNeedDepositionBean>> getNeedDeposit(@Body Map<String, Object> map);

    // 远程控制车辆
    @POST("https://rental.example/car/remoteOperate?appVersion=android5.5.1")
    Observable<CommonResultBean> remoteOperateCar(@Body Map<String, Object> map);

    /**
     * Posts to order/get and returns an untyped CommonResultBean. Any order data in the payload is
     * not bound to a bean here, unlike getOrderDetail, which yields an InstantOrderDetailBean.
     */
    @POST("https://rental.example/carshare/order/get?appVersion=android5.5.1")
    Observable<CommonResultBean> getOrder(@Body Map<String, Object> map);

    // 立即租车/申请 判断是否有审核中的订单
    @POST("https://rental.example/carshare/order/booking/haveaudit?appVersion=android5.5.1")
    Observable<CommonResultBean> hasPendingAudit(@Body Map<String, Object> map);

    // 获取充电站集合
    @POST("https://rental.example/carshare/powerpile/newStations?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<ChargeStationBean>>> getNewChargeStations(@Body Map<String, Object> map);

    // 获取充电站详情
    @POST("https://rental.example/carshare/powerpile/newStationInfo?appVersion=android5.5.1")
    Observable<BaseResult<ChargeStationBean>> getNewChargeStationInfo(@Body Map<String, Object> map);

    // 取消充电
    @POST("https://rental.example/carshare/charge/stopCharge?appVersion=android5.5.1")
    Observable<CommonResultBean> stopCharge(@Body Map<String, Object> map);

    // 启动充电
    @POST("https://rental.example/carshare/charge/startCharge?appVersion=android5.5.1")
    Observable<CommonResultBean> startCharge(@Body Map<String, Object> map);

    // 获取车型日租价格
    @POST("https://rental.example/carshare/car/dayprices")
    Observable<DailyPriceBean> getDailyPrices(@Body Map<String, Object> map);

    // 获取首页提示
    @POST("https://rental.example/carshare/member/getHomeTip2?appVersion=android5.5.1")
    Observable<BaseResult<HomeTipListBean<HomeTipBean>>> getHomeTips(@Body Map<String, Object> map);

    // 获取车币活动
    @POST("https://rental.example/carshare/coin/activity?appVersion=android5.5.1")
    Observable<CommonResultBean> getCoinActivity(@Body Map<String, Object> map);

    // 获取推荐点
    @POST("https://rental.example/carshare/recommondPoint?appVersion=android5.5.1")
    Observable<CommonResultBean> recommendPoint(@Body Map<String, Object> map);

    /**
     * Posts to coin/checkMemberShip without the appVersion query parameter and returns an untyped
     * CommonResultBean. It sits between the coin activity and coin receive calls, which both carry
     * the appVersion parameter.
     */
    @POST("https://rental.example/carshare/coin/checkMemberShip")
    Observable<CommonResultBean> checkMemberShip(@Body Map<String, Object> map);

    // 领取车币
    @POST("https://rental.example/carshare/coin/receive?appVersion=android5.5.1")
    Observable<CommonResultBean> receiveCoin(@Body Map<String, Object> map);

    /**
     * Sends a POST with a body to activity/fission/check. The next method, checkFissionExists, is
     * a GET with no parameters at all to activity/fission/isExist, so the two fission checks
     * differ in both HTTP method and input.
     */
    @POST("https://rental.example/carshare/activity/fission/check")
    Observable<CommonResultBean> checkFission(@Body Map<String, Object> map);

    // 检查裂变活动是否存在
    @GET("https://rental.example/carshare/activity/fission/isExist")
    Observable<CommonResultBean> checkFissionExists();

    // 获取自主发票配置
    @POST("https://rental.example/carshare/member/invoice/getConfig?appVersion=android5.5.1")
    Observable<BaseResult<InvoiceConfigBean>> getInvoiceConfig(@Body Map<String, Object> map);

    // 获取发票抬头分类
    @POST("https://rental.example/carshare/member/invoice/getGroup?appVersion=android5.5.1")
    Observable<BaseResult<InvoiceTicketGroupBean>> getInvoiceGroup(@Body Map<String, Object> map);

    /**
     * Returns invoice history as a list of InvoiceOrderTicketBean inside BaseDataForBaseListBean.
     * The same element type is used in getInvoiceRecord below, but there it sits in a different
     * container.
     */
    @POST("https://rental.example/carshare/member/invoice/history?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<InvoiceOrderTicketBean>>> getInvoiceHistory(@Body Map<String, Object> map);

    /**
     * Parses invoice/content into a list of InvoiceLinkOrderBean. This is the same container and
     * element type that getInvoiceRecords uses further down.
     */
    @POST("https://rental.example/carshare/member/invoice/content?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<InvoiceLinkOrderBean>>> getInvoiceContent(@Body Map<String, Object> map);

    /**
     * Posts to invoice/getRecord and wraps the result in BaseInvoiceOrderTicketBean rather than
     * BaseDataForBaseListBean. The path differs from the getRecods path used by getInvoiceRecords
     * just below, so the two invoice-record methods reach different endpoints and use different
     * containers.
     */
    @POST("https://rental.example/carshare/member/invoice/getRecord?appVersion=android5.5.1")
    Observable<BaseResult<BaseInvoiceOrderTicketBean<InvoiceOrderTicketBean>>> getInvoiceRecord(@Body Map<String, Object> map);

    // 获取发票记录
    @POST("https://rental.example/carshare/member/invoice/getRecods?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<InvoiceLinkOrderBean>>> getInvoiceRecords(@Body Map<String, Object> map);

    // 获取发票详情
    @POST("https://rental.example/carshare/member/invoice/detail?appVersion=android5.5.1")
    Observable<BaseResult<InvoiceDetailBean>> getInvoiceDetail(@Body Map<String, Object> map);

    // 提交发票
    @POST("https://rental.example/carshare/member/invoice/commit?appVersion=android5.5.1")
    Observable<CommonResultBean> commitInvoice(@Body Map<String, Object> map);

    // 车辆状况图片/上传图片
    @POST("https://rental.example/carshare/car/submitCarIssuePic")
    Observable<BaseResult<Object>> submitCarIssuePic(@Body CarConditionPicRequest carConditionPicRequest);

    // 预估费用
    @POST("https://rental.example/carshare/order/precalc?appVersion=android5.5.1")
    Observable<CommonResultBean> precalc(@Body Map<String, Object> map);

    // 单位用车预估费用
    @POST("https://rental.example/carshare/unit/order/precalc?appVersion=android5.5.1")
    Observable<CommonResultBean> precalcUnitOrder(@Body Map<String, Object> map);

    //==================还车点配置相关针对前端部分开始=================================
    //获取可还车的可用停车点信息
    @GET("https://rental.example/carshare/retcarinfo/{orderId}/{orderType}")
    Observable<BaseResult<ReturnCarInfoBean>> getReturnCarInfoByOrder(@Path("orderId") long orderId, @Path("orderType") int orderType, @Query("access_token") String token);

    //对选中的还车点进行操作
    @POST("https://rental.example/carshare/order/selfRetCar")
    Observable<BaseResult<HashMap<String,Long>>> selfReturnCar(@Body Map<String, Object> map);

    /**
     * Posts to order/cancelOrder and returns BaseResult<Object>. This is a different endpoint from
     * both cancelOrder (order/cancel with appVersion) and cancelOrderLegacy (order/cancel without
     * appVersion), which return CommonResultBean.
     */
    @POST("https://rental.example/carshare/order/cancelOrder")
    Observable<BaseResult<Object>> cancelOrderRecord(@Body Map<String, Object> map);

    //上传车辆照片
    @POST("https://rental.example/car/submitTakeCarPic")
    Observable<BaseResult<Object>> submitTakeCarPic(@Body Map<String, Object> map);
    //获取接车必传图片
    @POST("https://rental.example/car/hasOrderTakenPic")
    Observable<BaseResult<TakeCarStatus>> hasOrderTakenPic(@Body Map<String, Object> map);
    //获取接车待提交状况图片
    @POST("https://rental.example/carshare/car/getCarIssueH5")
    Observable<BaseResult<CarConditionInfoBean>> getCarIssueH5(@Body Map<String, Object> map);
    //是否打开免费取车图片
    @POST("https://rental.example/car/hasPhotoFree")
    Observable<CommonResultBean<Boolean>> hasPhotoFree(@Body Map<String, Object> map);

    //================================还车点配置相关针对前端部分结束=======================

    //忽略异常图片
    @POST("https://rental.example/carshare/car/ignoreCarIssuePic")
    Observable<BaseResult<Object>> ignoreCarIssuePic(@Body Map<String, Object> map);

    //根据订单类型查询该类型订单对应的取消预约原因
    @POST("https://rental.example/carshare/order/getCancelReason")
    Observable<BaseResult<List<CancelReasonBean>>> getCancelReasons(@Body Map<String, Object> map);
    //限时赔付
    @POST("https://rental.example/carshare/getParkingCompensationInform")
    Observable<BaseResult<HashMap<String,Object>>> getParkingCompensationInfo(@Body Map<String, Object> map);
    //获取赔付相关说明
    @POST("https://rental.example/carshare/getParkingCompensationExplain")
    Observable<BaseResult<CompensationDetailBean>> getParkingCompensationExplain(@Body Map<String, Object> map);

    //获取取车信息
    @POST("https://rental.example/car/getTakeCarInfo")
    Observable<BaseResult<TakeCarInfoBean>> getTakeCarInfo(@Body Map<String,Object> map);

    //获取停车场今日取车费用
    @POST("https://rental.example/carshare/parkinglot/getTodayTakeFee?appVersion=android5.5.1")
    Observable<BaseResult<ParkingTodaytakefeeBean>> getTodayTakeFee(@Body Map<String,Object> map);

    /**
     * Posts to order/freeSelfRetcar, and its payload is typed as Object. By contrast,
     * selfReturnCar returns a HashMap<String,Long> payload, so the two self-return calls hand
     * callers differently typed results.
     */
    @POST("https://rental.example//carshare/order/freeSelfRetcar?appVersion=android5.5.1")
    Observable<BaseResult<Object>> freeSelfReturnCar(@Body Map<String,Object> map);

    // 获取任意停车场列表
    @POST("https://rental.example/carshare/parkinglot/arbitraryList")
    Observable<BaseResult<List<ArbitraryPKBean>>> getArbitraryParkingList(@Body Map<String, Object> map);

    //======================挪车相关接口==================================
    //根据条件判断，挪车需要花费的金额
    @POST("https://rental.example/carshare/takeCarChargeFee/check")
    Observable<CommonResultBean<Double>> checkTakeCarChargeFee(@Body Map<String,Object> map);

    /**
     * The payload is declared as the concrete ArrayList<PointServerFeeBean> rather than List.
     * Callers receive an ArrayList directly and need no cast to use it as one.
     */
    @POST("https://rental.example/carshare/takeCarChargeFee/config")
    Observable<CommonResultBean<ArrayList<PointServerFeeBean>>> getChargeFeeConfig(@Body Map<String,Object> map);

    /**
     * The payload is a boxed Double. Unboxing it into a primitive double throws
     * NullPointerException if the wrapper carries no value, so callers should check for null
     * first. checkTakeCarChargeFee returns the same type.
     */
    @POST("https://rental.example//carshare/order/getOilFee?appVersion=android5.5.1")
    Observable<CommonResultBean<Double>> getOilFee(@Body Map<String,Object> map);

    /**
     * Targets order/freeRetcar, which differs from order/freeSelfRetcar above only by the missing
     * "Self". Both return BaseResult<Object>, so choosing the wrong method would not show up as a
     * type error.
     */
    @POST("https://rental.example//carshare/order/freeRetcar?appVersion=android5.5.1")
    Observable<BaseResult<Object>> freeReturnCar(@Body Map<String,Object> map);

    /**
     * Posts to order/finishCheck without the appVersion parameter. Its payload is untyped Object,
     * so callers read only the BaseResult wrapper.
     */
    @POST("https://rental.example/carshare/order/finishCheck")
    Observable<BaseResult<Object>> finishCheck(@Body Map<String,Object> map);

    /**
     * Posts to powerpile/checkBindStation and returns an untyped CommonResultBean. The
     * charge-station list and detail calls use the same powerpile path prefix.
     */
    @POST("https://rental.example/carshare/powerpile/checkBindStation?appVersion=android5.5.1")
    Observable<CommonResultBean> checkBindStation(@Body Map<String,Object> map);

    //根据条件判断，选择停车场会不会跨区
    @POST("https://rental.example/carshare/order/getSpanOperateFee")
    Observable<BaseResult<InstantSpanOperateFeeInfo>> getSpanOperateFee(@Body Map<String,Object> map);

    // 重新发布合乘信息
    @POST("https://pooling.example/relay/rePublish")
    Observable<BaseResult<RelayCarPublishResultBean>> republishRelayCar(@Body Map<String, Object> map);
    // 取消发布合乘信息
    @POST("https://pooling.example/relay/cancelPublish")
    Observable<BaseResult<Object>> cancelRelayPublish(@Body Map<String, Object> map);
    // 获取合乘状态
    @POST("https://pooling.example/relay/shareState")
    Observable<BaseResult<Object>> getRelayShareState(@Body Map<String, Object> map);
    // 分享合乘
    @POST("https://pooling.example/relay/share")
    Observable<BaseResult<RelayCarPublishResultBean>> shareRelayCar(@Body Map<String, Object> map);
    // 查询合乘的分享信息
    @GET("https://pooling.example/relay/selectShareInfo")
    Observable<BaseResult<RelayCarPublishResultBean>> getRelayShareInfo(@QueryMap Map<String, Object> param);
    // 获取取消合乘的原因
    @POST("https://pooling.example/relay/getCancelReason")
    Observable<BaseResult<List<CancelReasonBean>>> getRelayCancelReasons(@Body Map<String, Object> map);
    // 查询合乘发布信息
    @POST("https://pooling.example/relay/selectPublishInfoByIdApp")
    Observable<BaseResult<RelayCarPublishInfoBean>> getRelayPublishInfo(@Body Map<String, Object> map);

    /**
     * 校验订单
     */
    @GET(ApiUrls.checkOrderPath)
    Observable<CommonResultBean> checkOrder(@QueryMap Map<String, Object> map);

    /**
     * 订单信息（同订单详情）
     */
    @POST("https://rental.example/carshare/order/v2/detail?appVersion=android5.5.1")
    Observable<BaseResult<InstantOrderDetailBean>> getOrderInfo(@Body Map<String, Object> map);

    /**
     * 上报用车位置，返回用车信息
     */
    @POST("https://rental.example/carshare/order/v2/calc?appVersion=android5.5.1")
    Observable<BaseResult<InstantUsingCarMessageBean>> reportLocation(@Body Map<String, Object> map);
}
