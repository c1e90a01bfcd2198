/*
 * Receives upload results for RelayCarCancelOrderActivity. Each uploaded item's "url" field is
 * appended to the activity's photoAdapter as a pair tagged 0. The modal loader opened by
 * uploadImages is closed when uploads complete or fail, with a failure toast on error.
 */
package com.fendatix.changan.ui.activity.instant;

import android.util.Pair;
import android.widget.Toast;

import com.fendatix.common.upload.RxUploadHelper;
import com.google.gson.JsonObject;

import java.util.List;

class UploadResultListener implements RxUploadHelper.OnUploadListener<JsonObject> {

    final RelayCarCancelOrderActivity activity;

    UploadResultListener(RelayCarCancelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpload(JsonObject jsonObject) {
        String url = jsonObject.get("url").getAsString();
        activity.photoAdapter.appendItem(Pair.create(0, url));
    }

    @Override
    public void onUploadCompleted(List<JsonObject> jsonObjects) {
        activity.closeModalLoading();
    }

    @Override
    public void onUploadError(Throwable e) {
        activity.closeModalLoading();
        Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
    }
}
