/*
 * Handles photo upload events for RelayCarReturnPublishActivity. The URL of each uploaded photo is
 * appended to the activity's photo adapter. Completion and error both close the modal loading
 * indicator, and an error also shows a short upload-failed toast.
 */
package com.fendatix.changan.ui.activity.instant;

import android.util.Pair;
import android.widget.Toast;

import com.fendatix.common.upload.RxUploadHelper;
import com.google.gson.JsonObject;

import java.util.List;

class RelayCarReturnPublishUploadListener implements RxUploadHelper.OnUploadListener<JsonObject> {
    private final RelayCarReturnPublishActivity activity;

    RelayCarReturnPublishUploadListener(RelayCarReturnPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpload(JsonObject result) {
        // Each response must hold a string "url" member, and the adapter item pairs it with 0.
        String photoUrl = result.get("url").getAsString();
        activity.photoAdapter.appendItem(Pair.create(0, photoUrl));
    }

    @Override
    public void onUploadCompleted(List<JsonObject> results) {
        activity.closeModalLoading();
    }

    @Override
    public void onUploadError(Throwable e) {
        activity.closeModalLoading();
        Toast.makeText(activity, "上传图片失败", Toast.LENGTH_SHORT).show();
    }
}
