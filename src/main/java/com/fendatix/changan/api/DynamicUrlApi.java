package com.fendatix.changan.api;

import j.ia;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DynamicUrlApi {
    @GET
    ia<String> fetchUrl(@Url String url);
}
