/*
 * The address is the same one ProtocolApi uses, so only the map in the POST body tells the two
 * requests apart.
 */
package com.fendatix.changan.api;

import com.fendatix.changan.bean.CommonResultBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Service texts of the car share host: the title and content of a service page by its type.
 */
public interface ServiceApi {

    @POST("https://carshare.example/getProtocol?appVersion=android5.5.1")
    Observable<CommonResultBean> getServiceContent(@Body Map<String, Object> bodys);
}
