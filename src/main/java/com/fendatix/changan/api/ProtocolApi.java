/*
 * Retrofit sends the map as the POST body to the full address in the annotation, which takes the
 * place of the base URL.
 */
package com.fendatix.changan.api;

import com.fendatix.changan.bean.CommonResultBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Protocol texts of the car share host: the title and content of an agreement by its type.
 */
public interface ProtocolApi {

    @POST("https://carshare.example/getProtocol?appVersion=android5.5.1")
    Observable<CommonResultBean> getProtocol(@Body Map<String, Object> bodys);
}
