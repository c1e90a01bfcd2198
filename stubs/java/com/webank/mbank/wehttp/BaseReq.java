package com.webank.mbank.wehttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.webank.normal.net.BaseParam;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the face vendor's HTTP request with a body: a JSON body ({@link #bodyJson}) or a
 * multipart form of an object's public fields ({@link #body}), sent through OkHttp.
 */
public class BaseReq implements WeReq {
    /** {@link WeReq.WeCallback#onFailed} code: no answer came (connection, timeout). */
    public static final int ERROR_NETWORK = -1;
    /** {@link WeReq.WeCallback#onFailed} code: the answer was not the JSON expected. */
    public static final int ERROR_PARSE = -2;

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");
    private static final Gson GSON = new Gson();

    private final WeHttp.Config config;
    private final String url;
    private RequestBody body = RequestBody.create(null, new byte[0]);

    BaseReq(WeHttp.Config config, String url) {
        this.config = config;
        this.url = url;
    }

    /** Sends {@code param} as JSON: a {@link BaseParam} as it writes itself, anything else by Gson. */
    public BaseReq bodyJson(Object param) {
        String json = param instanceof BaseParam ? ((BaseParam) param).toJson() : GSON.toJson(param);
        body = RequestBody.create(JSON, json);
        return this;
    }

    /**
     * Sends {@code param}'s public fields, its own and inherited, as a multipart form: each
     * {@link File} as a file part, every other non-null value as text.
     */
    public BaseReq body(Object param) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean anyPart = false;
        for (Field field : param.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value;
            try {
                value = field.get(param);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value instanceof File) {
                File file = (File) value;
                form.addFormDataPart(field.getName(), file.getName(), RequestBody.create(OCTET_STREAM, file));
                anyPart = true;
            } else if (value != null) {
                form.addFormDataPart(field.getName(), String.valueOf(value));
                anyPart = true;
            }
        }
        // A form needs a part; an object with nothing to send keeps the empty body.
        if (anyPart) {
            body = form.build();
        }
        return this;
    }

    @Override
    public <T> void execute(Class<T> type, WeCallback<T> callback) {
        Request request = new Request.Builder().url(config.resolve(url)).post(body).build();
        config.log(WeLog.Level.BASIC, "--> POST " + request.url());
        Handler main = new Handler(Looper.getMainLooper());
        config.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                config.log(WeLog.Level.BASIC, "<-- failed " + request.url() + ": " + e);
                main.post(() -> callback.onFailed(ERROR_NETWORK, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    config.log(WeLog.Level.BASIC, "<-- " + response.code() + " " + request.url());
                    config.log(WeLog.Level.BODY, text);
                    if (!response.isSuccessful()) {
                        main.post(() -> callback.onFailed(response.code(), response.message()));
                        return;
                    }
                    T result = GSON.fromJson(text, type);
                    if (result == null) {
                        main.post(() -> callback.onFailed(ERROR_PARSE, "empty answer"));
                    } else {
                        main.post(() -> callback.onSuccess(result));
                    }
                } catch (IOException e) {
                    main.post(() -> callback.onFailed(ERROR_NETWORK, e.toString()));
                } catch (JsonParseException e) {
                    main.post(() -> callback.onFailed(ERROR_PARSE, e.toString()));
                } finally {
                    response.close();
                }
            }
        });
    }
}
