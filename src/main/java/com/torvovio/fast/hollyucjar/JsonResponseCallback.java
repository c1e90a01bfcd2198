/*
 * Turns an HTTP response into a ResultCallback outcome. Only a successful status whose JSON body
 * has success set to true and a non-empty interface string reaches onSuccess2, which receives that
 * string; every other case, including network failures, calls onFailure.
 */
package com.torvovio.fast.hollyucjar;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class JsonResponseCallback implements Callback {
    final HttpManager manager;
    final HttpManager.ResultCallback callback;

    JsonResponseCallback(HttpManager manager, HttpManager.ResultCallback callback){
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        callback.onFailure();
    }

    @Override
    public void onResponse(Response response) throws IOException {
        if (response.isSuccessful()) {
            JSONObject data = JSON.parseObject(response.body().string());
            // A missing or null success field fails this test, since Boolean.TRUE.equals(null) is
            // false; for example, a body with success true and interface abc passes abc on.
            if (Boolean.TRUE.equals(data.getBoolean("success"))) {
                if (!TextUtils.isEmpty(data.getString("interface"))) {
                    callback.onSuccess2(data.getString("interface"));
                } else {
                    callback.onFailure();
                }
            } else {
                callback.onFailure();
            }
        } else {
            callback.onFailure();
        }
    }
}
