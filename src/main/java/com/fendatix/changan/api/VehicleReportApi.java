package com.fendatix.changan.api;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarReportAndMeListBean;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.InstantUnitOrderBean;
import com.fendatix.changan.bean.ReportPartBean;
import com.fendatix.changan.bean.TickReviewStatusBean;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 描述：车辆上报相关的Api
 */

public interface VehicleReportApi {
    /**
     * 车辆问题上报
     */
    @POST("https://service.example/carshare/car/putMemberIssue?appVersion=android5.5.1")
    Observable<BaseResult> putMemberIssue(@Body Map<String, Object> params);

    /**
     * 查询上报信息
     */
    @POST("https://service.example/carshare/car/getCarIssue?appVersion=android5.5.1")
    Observable<BaseResult<CarReportAndMeListBean>> getCarIssue(@Body HashMap<String, Object> params);

    /**
     * 查询车辆部件
     */
    @POST("https://service.example/carshare/car/getCarParts?appVersion=android5.5.1")
    Observable<CommonResultBean<List<ReportPartBean>>> getCarParts(@Body Map<String, Object> params);


    //查询项目订单详情
    @POST("https://service.example/carshare/project/order/detail?appVersion=android5.5.1")
    Observable<BaseResult<InstantUnitOrderBean>> getProjectOrderDetail(@Body HashMap<String, Object> params);


    /*
      * 查询单位订单审核详情
      */
    @POST("https://service.example/carshare/unit/order/auditDetail?appVersion=android5.5.1")
    Observable<BaseResult<InstantUnitOrderBean>> getAuditDetail(@Body HashMap<String, Object> params);


    //根据订单查询接力单信息
    @POST("https://booking.example/relay/getRelayBillInfoByOrderId")
    Observable<BaseResult<TickReviewStatusBean>> getRelayBillInfo(@Body Map<String, Object> params);

    //上传票据
    @POST("https://booking.example/relay/upload-ticket")
    Observable<BaseResult> uploadTicket(@Body Map<String, Object> params);
}
