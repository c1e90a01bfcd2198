package com.fendatix.changan.api;

import com.fendatix.changan.bean.AddressFavBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.SpecialsOrderBean;
import com.fendatix.changan.bean.YueAddressBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The official (ashx) service: special rent orders with a driver, their destinations, and the
 * user's favourite addresses.
 */
public interface ApiService {

    //专车订单取消费用
    @GET(ApiUrls.calcCancelRentOrderPath)
    Observable<CommonResultBean> calcCancelRentOrder(@Query("access_token") String token, @Query("specialId") String specialId);

    //取消专车订单
    @GET(ApiUrls.cancelRentOrderPath)
    Observable<CommonResultBean> cancelRentOrder(@QueryMap Map<String, Object> query);

    //专车订单的位置
    @GET(ApiUrls.localityPath)
    Observable<CommonResultBean> getSpecialOrderLocale(@Query("access_token") String token, @Query("specialId") String specialId);

    //专车订单列表
    @GET(ApiUrls.specialsPath)
    Observable<BaseResult<BaseDataForBaseListBean<SpecialsOrderBean>>> getSpecials(@Query("access_token") String token, @Query("page") String page);

    //专车下单配置
    @GET(ApiUrls.rentConfigPath)
    Observable<CommonResultBean> getRentConfig(@Query("access_token") String token);

    //提交专车订单
    @GET(ApiUrls.submitRentOrderPath)
    Observable<CommonResultBean> submitRentOrder(@QueryMap Map<String, String> query);

    //专车目的地，按区域分组
    @GET(ApiUrls.rentGoalAddressPath)
    Observable<CommonResultBean<List<YueAddressBean>>> getRentGoalAddresses(@Query("access_token") String token);

    //常用地址
    @GET(ApiUrls.favoriteAddressPath)
    Observable<BaseResult<BaseDataForBaseListBean<AddressFavBean>>> getFavoriteAddresses(@Query("access_token") String token);

    //保存常用地址
    @GET(ApiUrls.saveFavoriteAddressPath)
    Observable<CommonResultBean> saveFavoriteAddress(@QueryMap Map<String, String> query);

    //删除常用地址
    @GET(ApiUrls.deleteFavoriteAddressPath)
    Observable<CommonResultBean> deleteFavoriteAddress(@Query("access_token") String token, @Query("csfaId") String csfaId);
}
