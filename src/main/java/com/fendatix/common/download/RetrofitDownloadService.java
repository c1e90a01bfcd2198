package com.fendatix.common.download;

import h.X;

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
    public Call<X> downloadFile(@Url String fileUrl);
}
