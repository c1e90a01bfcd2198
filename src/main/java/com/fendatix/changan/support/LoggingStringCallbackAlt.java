/*
 * Retrofit String callback that does nothing but log the call together with its response, or with
 * the failure's Throwable, under ImageUploader.TAG.
 */
package com.fendatix.changan.support;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class LoggingStringCallbackAlt implements Callback<String> {
  LoggingStringCallbackAlt() {
  }

  @Override public void onResponse(Call<String> call, Response<String> response) {
    Log.d(ImageUploader.TAG, "onResponse() called with: " + "call = [" + call + "], response = ["
        + response
        + "]");
  }

  @Override public void onFailure(Call<String> call, Throwable t) {
    Log.d(ImageUploader.TAG, "onFailure() called with: " + "call = [" + call + "], t = [" + t + "]");
  }
}
