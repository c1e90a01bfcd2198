/*
 * Declares a Retrofit GET that takes a full URL per call and streams the body instead of buffering
 * it.
 */
package com.fendatix.common.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载接口
 */
public interface RetrofitDownloadService {
    @GET
    @Streaming
    public Call<ResponseBody> downloadFile(@Url String fileUrl);
}
