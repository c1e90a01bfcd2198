package com.fendatix.changan.api;

import com.fendatix.changan.bean.CommonResultBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Personal orders of the official (ashx) service. The answer's data carries the order's state
 * (0 failed, 1 in use, 2 deposit to freeze) and the order id as target.
 */
public interface OrderApi {

    //个人下单
    @GET(ApiUrls.personalOrderPath)
    Observable<CommonResultBean> createInstantOrder(@QueryMap Map<String, Object> query);
}
