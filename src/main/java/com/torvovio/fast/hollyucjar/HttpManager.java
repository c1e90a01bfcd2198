/*
 * Holds one shared OkHttp client for asynchronous requests: a GET whose string result goes to a
 * ResultCallback, and a file upload whose body reports progress as it is written. Every request
 * passes through an interceptor that can move it to another scheme, host and port taken from a
 * system property. Upload progress flows from ProgressRequestBody through ProgressForwardingSink
 * to a ProgressListener, and VoiceUploadCallback handles the upload response.
 */
package com.torvovio.fast.hollyucjar;

import com.fendatix.changan.api.BackendHostInterceptor;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;
import okio.Okio;

public class HttpManager {

    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * building a client.
     */
    private static HttpManager instance;

    private OkHttpClient client;

    private HttpManager() {
        this.client = new OkHttpClient();
        this.client.setConnectTimeout(15, TimeUnit.SECONDS);
        this.client.setWriteTimeout(15, TimeUnit.SECONDS);
        this.client.setReadTimeout(15, TimeUnit.SECONDS);
        // as every client the app builds (BackendHostInterceptor): the changan.backend setting takes the host
        this.client.interceptors().add(chain -> {
            // When the property is unset or is not a parsable URL, parse gives null and the
            // request goes out unchanged; otherwise only the scheme, host and port are replaced,
            // so the path and query stay as built.
            HttpUrl backend = HttpUrl.parse(System.getProperty(BackendHostInterceptor.PROPERTY, ""));
            Request request = chain.request();
            return chain.proceed(backend == null ? request : request.newBuilder().url(request.httpUrl().newBuilder()
                    .scheme(backend.scheme()).host(backend.host()).port(backend.port()).build()).build());
        });
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    //请求request
    public void get(String url, final ResultCallback<String> callback) {

        //构建request请求
        Request request = new Request.Builder().url(url).build();

        //开始请求
        client.newCall(request).enqueue(new JsonResponseCallback(this, callback));
    }

    //上传文件
    public void upload(String file, String url, final UploadListener listener) {
        // The file is sent as raw octet-stream bytes, and the wrapper reports each write to
        // UploadProgressListener, which is handed the upload listener.
        RequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("application/octet-stream"), new File(file)), new UploadProgressListener(this, listener));

        Request request = new Request.Builder().url(url).post(body).build();

        client.newCall(request).enqueue(new VoiceUploadCallback(this, listener));

    }

    //进度监听器
    interface ProgressListener {
        void onProgress(long current, long total, boolean done);
    }

    //上传进度回调
    public interface UploadListener {
        void onProgress(long current, long total);

        void onSuccess(String result);

        void onFailure();

    }

    //请求回调
    public interface ResultCallback<T> {

        void onSuccess2(T result);

        void onFailure();
    }


    //重写请求request
    class ProgressRequestBody extends RequestBody {

        // 实际的待包装请求体
        private RequestBody body;
        // 进度回调接口
        ProgressListener listener;
        // 包装完成的BufferedSink
        private BufferedSink bufferedSink;

        public ProgressRequestBody(RequestBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        /**
         * 重写调用实际的请求体的contentType
         *
         * @return MediaType
         */
        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        /**
         * 重写调用实际的请求体的contentLength
         *
         * @return 获取长度
         */
        @Override
        public long contentLength() {
            try {
                return body.contentLength();
            } catch (IOException e) {
                // -1 tells OkHttp the length is unknown, and ProgressForwardingSink then receives
                // -1 as its total.
                return -1;
            }
        }

        /**
         * 重写进行写入
         *
         * @param sink BufferedSink
         * @throws IOException 异常
         */
        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The wrapping sink is created on the first write and then kept, so byte counts build
            // up in one ProgressForwardingSink.
            if (bufferedSink == null) {
                //包装完成的BufferedSink
                bufferedSink = Okio.buffer(new ProgressForwardingSink(this, sink));
            }
            //写入
            body.writeTo(bufferedSink);
            //必须调用flush，否则最后一部分数据可能不会被写入
            bufferedSink.flush();
        }

    }


}
