/*
 * Declares Retrofit endpoints that return RxJava Observables for app configuration, sharing,
 * complaints, banners, guide pages, help menus, host lookup, map outlet search, protocols and
 * billing text. Most paths are absolute URLs that override the Retrofit base URL, and many fix the
 * app version in the query string. The two getAppConfig calls use relative paths resolved against
 * the base URL and add access_token as a query parameter. Request bodies are maps serialized by
 * the configured converter, and a request is sent only when its Observable is subscribed.
 */
package com.fendatix.changan.api;

import com.fendatix.changan.bean.AppVersonAndImgUrlResultBean;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ChargeRuleBean;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.DataListServiceBean;
import com.fendatix.changan.bean.HelpForUserBean;
import com.fendatix.changan.bean.HolidayIconBean;
import com.fendatix.changan.bean.LimitTimeBean;
import com.fendatix.changan.bean.ListBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.bean.OutletSearchItem;
import com.fendatix.changan.bean.ShareMessageBean;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 配置、分享、节假日图标、轮播图和引导页等网络请求
 */
public interface CarShareApi {




    /**
     * The version query is hard-coded, so it has to be edited in every such URL when the app
     * version changes.
     */
    @GET("https://carshare.example/icon/get?appVersion=android5.5.1")
    Observable<BaseResult<HolidayIconBean>> getHolidayIcon();


    /**
     * 获取应用配置（type=2）
     */
    @GET("app/official/getAppConfig.ashx?type=2")
    Observable<CommonResultBean<HashMap<String,String>>> getLicenseAgreement(@Query("access_token") String memberId);

    /**
     * 分享接口
     */

    @POST("https://carshare.example/carshare/activity/share?appVersion=android5.5.1")
    Observable<BaseResult<ShareMessageBean>> shareActivity(@Body HashMap<String ,Object> body);


    /**
     * 提交投诉
     */
    @POST("https://carshare.example/putComplain?appVersion=android5.5.1")
    Observable<CommonResultBean> getAccountInfo(@Body Map<String ,Object>bodys);

        /**
         * Points at a different host and carries no appVersion parameter, unlike the carshare
         * calls.
         */
        @GET("https://rent.example/book/bannerList")
    Observable<BaseResult<BaseDataForBaseListBean<BannerImageBean>>> getBannerList();

    /**
     * 获取应用配置（type=4）
     */
    @GET("app/official/getAppConfig.ashx?type=4")
    Observable<CommonResultBean<LimitTimeBean>> getAppConfigType4(@Query("access_token") String memberId);


    /**
     * 获取版本信息和启动页信息
     */

    @POST("https://carshare.example/startManage?appVersion=android5.5.1")
    Observable<BaseResult<AppVersonAndImgUrlResultBean>> startManage(@Body HashMap<String, Object> bodys);



    /**
     * Returns the raw CommonResultBean, so callers read the result without a generic payload type.
     */
    @POST("https://carshare.example/carshare/commissionUrl?appVersion=android5.5.1")
    Observable<CommonResultBean> getCommissionUrl(@Body HashMap<String, Object> bodys);
    /**
     * 获得帮助菜单
     */
    @POST("https://carshare.example/carshare/getHelpMenu?appVersion=android5.5.1")
    Observable<BaseResult<DataListServiceBean<HelpForUserBean>>>getHelpList(@Body HashMap<String, Object> bodys);

    /**
     * Posts to the same URL as getHostInfo in SelfDrivingApi.
     */
    @POST("https://carshare.example/carshare/getHost?appVersion=android5.5.1")
    Observable<BaseResult<LongShortRentCityBean>> getHost(@Body Map<String,Object> bodys);
    /**
     * 请求启动引导页的接口
     */
    @POST("https://carshare.example/guidePage?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<BannerImageBean>>> getGuidePage(@Body HashMap<String,Object> bodys);




    /**
     * Sent without the appVersion query that most carshare calls carry.
     */
    @POST("https://carshare.example/carshare/map/search")
    Observable<BaseResult<ListBean<OutletSearchItem>>> searchMapOutlets(@Body Map<String, Object> body);
    /**
     * Returns a typed list of ChargeRuleBean, unlike the untyped CommonResultBean of getProtocol.
     */
    @POST("https://carshare.example/getUserProtocol?appVersion=android5.5.1")
    Observable<BaseResult<BaseDataForBaseListBean<ChargeRuleBean>>> getUserProtocol(@Body HashMap<String, Object> bodys);

    /**
     * Same endpoint as getServiceContent; the two differ only in method name.
     */
    @POST("https://carshare.example/getProtocol?appVersion=android5.5.1")
    Observable<CommonResultBean> getProtocol(@Body Map<String ,Object> bodys );


    @POST("https://carshare.example/carshare/car/billing/describe")
    Observable<BaseResult<String>> getBillingDescription(@Body Map<String, Object> body);

    /**
     * 服务说明内容（按type取标题与正文）
     */
    @POST("https://carshare.example/getProtocol?appVersion=android5.5.1")
    Observable<CommonResultBean> getServiceContent(@Body Map<String, Object> bodys);
}
