/*
 * Fetches any full URL by GET, returning the response body as a String.
 */
package com.fendatix.changan.api;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DynamicUrlApi {
    @GET
    Observable<String> fetchUrl(@Url String url);
}
