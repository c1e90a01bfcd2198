/*
 * Feeds upload results back into TicketUploadActivity. Each uploaded item's "url" is appended to
 * the photo adapter, and completion or failure closes the loading dialog, with a toast on failure.
 */
package com.fendatix.changan.ui.activity.ticket;

import android.util.Pair;
import android.widget.Toast;

import com.fendatix.common.upload.RxUploadHelper;
import com.google.gson.JsonObject;

import java.util.List;

class TicketUploadListener implements RxUploadHelper.OnUploadListener<JsonObject> {
    TicketUploadListener(TicketUploadActivity activity) {
        this.activity = activity;
    }

    final TicketUploadActivity activity;

    @Override
    public void onUpload(JsonObject jsonObject) {
        // Each response object is expected to contain a string "url" member.
        String path = jsonObject.get("url").getAsString();
        activity.adapter.appendItem(Pair.create(0, path));
    }

    @Override
    public void onUploadCompleted(List<JsonObject> list) {
        activity.closeModalLoading();
    }

    @Override
    public void onUploadError(Throwable e) {
        activity.closeModalLoading();
        Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
    }
}
