package com.fendatix.changan.api;

import com.fendatix.changan.bean.CommonResultBean;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 车辆远程控制的api
 */

public interface VehicleRemoteApi {
    //查询订单操作状态
    @GET("app/personal/getOrderOperSta.ashx")
    Observable<CommonResultBean> getOrderOperState(@Query("access_token") String accessToken, @Query("opId") long opId, @Query("orderId") String orderId);

    //远程车辆控制
    @GET("https://service.example/app/official/remoteOperate.ashx")
    Observable<CommonResultBean<String>> remoteOperate(@Query("access_token") String accessToken, @Query("orderId") String orderId, @Query("type") String type, @Query("appVersion") String appVersion);

    //定位车辆
    @GET("app/official/locateCar.ashx")
    Observable<CommonResultBean<String>> locateCar(@Query("access_token") String accessToken, @Query("carId") String carId, @Query("orderId") String orderId);


}
