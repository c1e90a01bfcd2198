package com.fendatix.changan.api;

import com.fendatix.changan.bean.BaseListResult;
import com.fendatix.changan.bean.BaseListTrackBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.InstantEvaluateBean;
import com.fendatix.changan.bean.IntelligentBoundFaceBean;
import com.fendatix.changan.bean.IntelligentCallDetailBean;
import com.fendatix.changan.bean.IntelligentCallForUser;
import com.fendatix.changan.bean.IntelligentCarInfoBean;
import com.fendatix.changan.bean.IntelligentCipBesBean;
import com.fendatix.changan.bean.IntelligentConfirmDataBean;
import com.fendatix.changan.bean.IntelligentCreateCallBean;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedBean;
import com.fendatix.changan.bean.IntelligentGetPointInfoRouterBean;
import com.fendatix.changan.bean.IntelligentGetUserBean;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.bean.IntelligentPICmotionBean;
import com.fendatix.changan.bean.IntelligentPicSubInfo;
import com.fendatix.changan.bean.IntelligentPrePayBean;
import com.fendatix.changan.bean.IntelligentSwitchBean;
import com.fendatix.changan.bean.IntelligentUserFaceBean;
import com.fendatix.changan.bean.IntelligentUserPrivilegeBean;
import com.fendatix.changan.bean.IntelligentVehicleTrackBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.bean.OrderForSureBean;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.bean.PayCallBackBean;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 智能相关的
 */
public interface SelfDrivingApi {

    /**
     * 获取自动驾驶显示开关
     */
    @GET("https://sdcapi.example/selfdriving/api/SelfDrivingShow")
    Observable<BaseResult<IntelligentSwitchBean>> getSelfDrivingShow();


    /**
     * 获取运行信息
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/pc/getCipRunInfo")
    Observable<BaseResult<List<IntelligentPICmotionBean>>> getCipRunInfo(@Field("access_token") String access_token);

    /**
     * 获取人脸采集的基础信息
     * @param access_token 个人码
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/getFaceCollectBaseInfo")
    Observable<BaseResult<HashMap<String,String>>> getFaceAuthSign(@Field("access_token") String access_token, @Field("isMember") Boolean isMember);

    /**
     * 进行取消智能呼叫操作调用的方法
     * @param access_token 个人码
     * @param callId  创建呼叫时返回的id
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/pc/cancelCreateCallOrder")
    Observable<BaseResult> cancelCreateCallOrder(@Field("access_token") String access_token, @Field("callId") String callId);

    /**
     * 订单进行下车接口
     * @param access_token 个人码
     * @param endPointId 下车点id
     * @param orderId 订单号
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/oc/getOff")
    Observable<BaseResult> getOff(@Field("access_token") String access_token, @Field("endPointId") String endPointId, @Field("orderId") String orderId);

    /**
     * 实时车辆的轨迹信息
     * @param access_token 个人码
     * @param duration 查询时间的范围
     * @param routeIds 线路的id
     * @param vehicleIds 车辆信息id
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/findVehicleTrack")
    Observable<BaseListTrackBean<IntelligentVehicleTrackBean>> findVehicleTrack(@Field("access_token") String access_token, @Field("duration") String duration,@Field("routeIds") String routeIds,@Field("vehicleIds") String vehicleIds);

    /**
     * 确认呼叫订单
     * @param access_token  个人码
     * @param bookNo 预订编号
     * @param mobile 联系电话
     * @param userid 调用方的ID
     * @param username 调用方名称(名字)
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/pc/confirmCallOrder")
    Observable<BaseResult<IntelligentConfirmDataBean>> confirmCallOrder(@Field("access_token") String access_token, @Field("bookNo") String bookNo,@Field("mobile") String mobile,@Field("userid") String userid,@Field("username") String username);

    /**
     * 人脸注册（绑定）
     * @param access_token 个人码
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/faceRegister")
    Observable<BaseResult<IntelligentBoundFaceBean>> bindFace(@Field("access_token") String access_token, @Field("agreementNo") String agreementNo,@Field("flag") boolean flag,@Field("isMember") boolean isMember);

    /**
     * 订单评价
     * @param params 传递具体参数的集合
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/oc/orderComment")
    Observable<BaseResult> orderComment(@FieldMap Map<String, Object> params);

    /**
     * 是否需要引导
     * @param access_token 个人码
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/isNeedGuide")
    Observable<BaseResult<IntelligentUserPrivilegeBean>> isNeedGuide(@Field("access_token") String access_token);
    /**
     * 根据id查询订单信息
     * @param access_token 个人码
     * @param orderId 订单号
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/findOrderById")
    Observable<BaseResult<IntelligentOrderInfoBean>> findOrderById(@Field("access_token") String access_token, @Field("orderId") String orderId);

    /**
     * 确认订单
     * @param access_token 个人码
     * @param passengerNumber    乘车人数
     * @param vehicleId      车辆id
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/confirmOrder")
    Observable<BaseResult<OrderForSureBean>> confirmOrder(@Field("access_token") String access_token, @Field("passengerNumber") String passengerNumber,@Field("vehicleId") String vehicleId);

    /**
     * 创建上车呼叫订单
     * @param access_token 个人码
     * @param routeId      路线id
     * @param passengerNumber    乘车人数
     * @param callPointId      呼叫上车的点id
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/pc/createCallOrder")
    Observable<BaseResult<IntelligentCallForUser>> createCallOrder(@Field("access_token") String access_token, @Field("routeId") String routeId,@Field("passengerNumber") String passengerNumber,@Field("callPointId") String callPointId);

    /**
     * 获取车辆信息
     * @param access_token 个人码
     * @param vehicleIds 车辆id
     * @param routeIds 路线id
     * @param pageSize 每页数量
     * @param page 当前页数
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/vc/findVehicleInfo")
    Observable<BaseResult<List<IntelligentCarInfoBean>>> findVehicleInfo(@Field("access_token") String access_token, @Field("vehicleIds") String vehicleIds,@Field("routeIds") String routeIds,@Field("pageSize") String pageSize,@Field("page") String page);

    /**
     * 获取即时点评
     * @param params 即时点评必须传递的参数
     */
    @POST("https://carshare.example/carshare/order/evaluationDetail?appVersion=android5.5.1")
    Observable<BaseResult<InstantEvaluateBean>> getInstantEvaluationDetail(@Body Map<String,Object> params);
    /**
     * 查询用户角色
     * @param access_token 个人码
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/findUserRoleById")
    Observable<BaseResult<IntelligentGetUserBean>> findUserRoleById(@Field("access_token") String access_token);

    /**
     * 查询预约
     * @param access_token 个人码
     * @param planCode 预约编码
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/findAppointment")
    Observable<BaseResult<IntelligentCipBesBean>> findAppointment(@Field("access_token") String access_token, @Field("planCode") String planCode);




    /**
     * 智能找到路线上的点
     * @param access_token 个人码
     * @param routeIds 路线id
     * @param lat  纬度
     * @param lon  经度
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/findPointByRouteId")
    Observable<BaseListResult<List<IntelligentFindPointByRoutedBean>>> findPointByRouteId(@Field("access_token") String access_token, @Field("routeIds") String routeIds,@Field("lat") String lat,@Field("lon") String lon);

    /**
     * 确认上车预约订单
     * @param access_token 个人码
     * @param bookNo 预订编号
     * @param mobile 电话
     * @param userid 调用方的ID
     * @param username 调用方名称
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/pc/confirmCallOrder")
    Observable<BaseResult<String>> confirmCallOrderResult(@Field("access_token") String access_token, @Field("bookNo") String bookNo, @Field("mobile") String mobile, @Field("userid") String userid,@Field("username") String username);

    /**
     * 获取支付校验结果
     * @param params 查询的集合
     */
    @POST("https://carshare.example/carshare/pay/verify?appVersion=android5.5.1")
    Observable<BaseResult<PayCallBackBean>> getPayVerify(@Body Map<String,Object> params);

    /**
     * 提示消息
     * @param access_token 个人码
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/oc/getTopMessage")
    Observable<BaseResult<HomeTipBean>> getTopMessage(@Field("access_token") String access_token);

    /**
     * 获取预付信息
     * @param access_token 个人码
     * @param orderId 订单号
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/prePay")
    Observable<BaseResult<IntelligentPrePayBean>> prePay(@Field("access_token") String access_token, @Field("orderId") String orderId);

    /**
     * 根据城市查找路线信息
     * @param access_token 个人码
     * @param cityId 城市id
     * @param lat 纬度
     * @param lon 经度
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/findRoutesByCityId")
    Observable<BaseResult<List<IntelligentGetPointInfoRouterBean>>> findRoutesByCityId(@Field("access_token") String access_token, @Field("cityId") String cityId,@Field("lat") String lat,@Field("lon") String lon);

    /**
     * @param params 参数必须的集合
     */
    @POST("https://carshare.example/carshare/getHost?appVersion=android5.5.1")
    Observable<BaseResult<LongShortRentCityBean>> getHostInfo(@Body Map<String,Object> params);

    /**
     * 下单人脸验证
     * @param access_token 个人码
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/PlaceAnOrder")
    Observable<BaseResult<IntelligentUserFaceBean>> placeAnOrder(@Field("access_token") String access_token);


    /**
     *  智能取消预约接口
     * @param access_token 个人码
     * @param planCode 预约编码
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/pc/cancelCipOrder")
    Observable<BaseResult> cancelCipOrder(@Field("access_token") String access_token, @Field("planCode") String planCode);

    /**
     * 进行支付操作
     * @param bodys 传递支付必须的参数
     */
    @POST("https://sdcapi.example/selfdriving/api/pay")
    Observable<BaseResult<PayBean>> pay(@Body Map<String ,Object> bodys);

    /**
     * 上车订单预约
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/pc/cipOrder")
    Observable<BaseResult<IntelligentPicSubInfo>> getCipOrder(@Field("access_token") String access_token, @Field("planId") String planId);


    /**
     * 意见反馈
     * @param access_token 个人码
     * @param content 意见内容
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api")
    Observable<BaseResult> submitFeedback(@Field("access_token") String access_token, @Field("content") String content);

    /**
     * 关闭智能呼叫；
     * @param access_token 个人码
     * @param callId 呼叫id
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/oc/callOff")
    Observable<BaseResult<OrderForSureBean>> callOff(@Field("access_token") String access_token, @Field("callId") String callId);

    /**
     * 智能呼叫详情
     * @param access_token 个人码
     * @param callId 呼叫id
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/queryCall")
    Observable<BaseResult<IntelligentCallDetailBean>> queryCall(@Field("access_token") String access_token, @Field("callId") String callId);

    /**
     * 获取呼叫的订阅信息
     * @param access_token 个人码
     * @param callId 呼叫id
     */
    @FormUrlEncoded
    @POST("https://sdcapi.example/selfdriving/api/pc/subscribeInfo")
    Observable<BaseResult<IntelligentCreateCallBean>> subscribeInfo(@Field("access_token") String access_token, @Field("callId") String callId);
}
