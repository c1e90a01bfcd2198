package com.fendatix.changan.api;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarReportTroubleBean;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.ViolationAndSummaryResultBean;
import com.fendatix.changan.bean.ViolationBean;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @description 车辆违章相关接口
 */
public interface CarViolationApi {


    /**
     * description 查询车辆故障上报
     */
    @POST("https://rental.example/carshare/car/getCartrouble?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<CarReportTroubleBean>>> getCarTrouble(@Body Map<String, Object> query);

    /**
     * description 提交故障上报接口
     */
    @POST("https://rental.example/carshare/car/troubleReport?appVersion=android5.5.1")
    Observable<CommonResultBean> reportTrouble(@Body Map<String, Object> query);

    /**
     * description 全部违章及罚款信息查询接口
     */
    @POST("https://rental.example/carshare/car/getViolat?appVersion=android5.5.1")
    Observable<BaseResult<ViolationAndSummaryResultBean>> getViolations(@Body HashMap<String, Object> query);

    /**
     * description 单个违章详情接口
     */
    @POST("https://rental.example/carshare/car/violatDetail?appVersion=android5.5.1")
    Observable<BaseResult<ViolationBean>> getViolationDetail(@Body HashMap<String, Object> query);

    /**
     * description 更新身份证正反面接口
     */
    @POST("https://rental.example/carshare/car/updateIdentifyImage?appVersion=android5.5.1")
    Observable<CommonResultBean> updateIdentifyImage(@Body Map<String, Object> query);


    /**
     * description 绑定/更新邮箱
     */
    @POST("https://rental.example/carshare/email/bindEmail?appVersion=android5.5.1")
    Observable<CommonResultBean> bindEmail(@Body Map<String, Object> query);

    /**
     * description 计算费用接口
     */
    @POST("https://rental.example/carshare/car/calculation?appVersion=android5.5.1")
    Observable<CommonResultBean> calculate(@Body HashMap<String, Object> query);

    /**
     * description 驾照申请提交接口
     */
    @POST("https://rental.example/carshare/car/driLicApply?appVersion=android5.5.1")
    Observable<BaseResult> applyDriverLicense(@Body HashMap<String, Object> query);

    /**
     * description 驾照申请取消接口
     */
    @POST("https://rental.example/carshare/car/driLicCancel?appVersion=android5.5.1")
    Observable<BaseResult> cancelDriverLicense(@Body HashMap<String, Object> query);

    /**
     * description 更新用户头像
     */
    @POST("https://rental.example/updateUserAvatar?appVersion=android5.5.1")
    Observable<CommonResultBean> updateHeaderImage(@Body HashMap<String, Object> query);
}
