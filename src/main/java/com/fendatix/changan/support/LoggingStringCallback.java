/*
 * Retrofit callback for String responses that only logs the call and its response or failure under
 * ImageUploader.TAG, with no other handling.
 */
package com.fendatix.changan.support;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class LoggingStringCallback implements Callback<String> {

    @Override public void onResponse(Call<String> call, Response<String> response) {
        Log.d(ImageUploader.TAG, "onResponse() called with: " + "call = [" + call + "], response = [" + response + "]");
    }

    @Override public void onFailure(Call<String> call, Throwable t) {
        Log.d(ImageUploader.TAG, "onFailure() called with: " + "call = [" + call + "], t = [" + t + "]");
    }
}
