/*
 * Turns the voice upload response into an outcome for the upload listener. An I/O failure, a
 * non-success HTTP status, or a JSON body without Succeed true gives onFailure; otherwise
 * onSuccess receives a small JSON string.
 */
package com.torvovio.fast.hollyucjar;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class VoiceUploadCallback implements Callback {

    final HttpManager manager;
    final HttpManager.UploadListener listener;

    VoiceUploadCallback(HttpManager manager, HttpManager.UploadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        this.listener.onFailure();
    }

    @Override
    public void onResponse(Response response) throws IOException {
        if (response.isSuccessful()) {
            JSONObject json = JSON.parseObject(response.body().string());
            // Boolean.TRUE.equals treats a missing or null Succeed as a failure.
            if (Boolean.TRUE.equals(json.getBoolean("Succeed"))) {
                Map<String, String> result = new HashMap<>();
                // Missing or empty fields become empty strings, so a body with Succeed true and
                // only VoiceUrl u yields a JSON object with VoiceUrl u and an empty
                // VoiceTimelength.
                result.put("VoiceUrl", TextUtils.isEmpty(json.getString("VoiceUrl")) ? "" : json.getString("VoiceUrl"));
                result.put("VoiceTimelength", TextUtils.isEmpty(json.getString("VoiceTimelength")) ? "" : json.getString("VoiceTimelength"));
                this.listener.onSuccess(JSON.toJSONString(result));
            } else {
                this.listener.onFailure();
            }
        } else {
            this.listener.onFailure();
        }

    }
}
