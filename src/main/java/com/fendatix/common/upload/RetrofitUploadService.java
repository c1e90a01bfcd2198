package com.fendatix.common.upload;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * File upload service.
 */
public interface RetrofitUploadService {

    /**
     * @param url
     * @param multipartBody 通过 MultipartBody.Builder 构建的 body
     * @return
     */
    @POST
    Call<ResponseBody> uploadFileWithParams(@Url String url,
                                            @QueryMap Map<String, Object> params,
                                            @Body MultipartBody multipartBody);

    /**
     * @param url         url info
     * @param params      query parameters
     * @param description form parameters
     * @param file        single File name by key
     * @return Call
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFileWithParams(@Url String url,
                                            @QueryMap Map<String, Object> params,
                                            @Part("description") RequestBody description,
                                            @Part MultipartBody.Part file);


    /**
     * Same multipart upload as the overload above but without a query map. Only the "description"
     * part and the file part are sent, and the file part carries its own form name and filename
     * from MultipartBody.Part.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFileWithoutParams(@Url String url,
                                               @Part("description") RequestBody description,
                                               @Part MultipartBody.Part file);
}
