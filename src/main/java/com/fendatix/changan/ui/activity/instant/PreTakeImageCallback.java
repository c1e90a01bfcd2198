/*
 * Handles the outcome of saving a photo: on success it wraps the file as a file URI, together with
 * the activity's tagType read at save time, in a TakeInfo and passes it to uploadPhoto; on error
 * it only dismisses the loading indicator.
 */
package com.fendatix.changan.ui.activity.instant;

import android.net.Uri;

import com.fendatix.changan.bean.TakeInfo;
import com.fendatix.changan.utils.LocationPhotoHelper;

import java.io.File;

class PreTakeImageCallback implements LocationPhotoHelper.SaveCallback {

    final PreTakeCarActivity activity;

    PreTakeImageCallback(PreTakeCarActivity preTakeCarActivity) {
        this.activity = preTakeCarActivity;
    }

    @Override
    public void onSaved(File file) {
        TakeInfo takeInfo = new TakeInfo();
        takeInfo.imageUri = Uri.fromFile(file);
        takeInfo.type = activity.tagType;
        activity.uploadPhoto(takeInfo);
    }

    @Override
    public void onError(Exception e) {
        activity.loadingHelper.dismissLoading();
    }
}
