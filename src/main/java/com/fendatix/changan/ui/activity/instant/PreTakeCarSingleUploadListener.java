/*
 * Receives the result of one photo upload on the pre-take-car screen and stores it in the special
 * adapter. When no preview exists for the photo's type, a new one is built with the last known
 * location, a reverse-geocoded address and the current time, then added. An existing preview only
 * gets the new image URL. A failed result throws with its message; every callback dismisses the
 * loading indicator, and errors also show a toast.
 */
package com.fendatix.changan.ui.activity.instant;

import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.bean.TakeInfo;
import com.fendatix.changan.bean.UploadResult;
import com.fendatix.changan.ui.adapter.TakeCarPreviewAdapter;
import com.fendatix.common.upload.RxUploadHelper;

import java.util.List;

/**
 * 单张照片的上传监听器
 */
class PreTakeCarSingleUploadListener implements RxUploadHelper.OnUploadListener<UploadResult> {
    final PreTakeCarActivity activity;
    final TakeInfo takeInfo;

    PreTakeCarSingleUploadListener(PreTakeCarActivity activity, TakeInfo takeInfo) {
        this.activity = activity;
        this.takeInfo = takeInfo;
    }

    @Override
    public void onUpload(UploadResult uploadResult) {
        // Dismissed before the result check, so the indicator is hidden even when a failed result
        // throws below.
        activity.loadingHelper.dismissLoading();
        if (uploadResult.isSuccess()) {
            TakeCarPreviewAdapter.PreviewItem previewItem = activity.specialAdapter.findPhotoById(takeInfo.type);
            // Previews are keyed by photo type; no match means this is the first upload for that
            // type.
            if (previewItem == null) {
                previewItem = new TakeCarPreviewAdapter.PreviewItem();
                previewItem.index = takeInfo.type;
                AMapLocation location = activity.photoUploader.getLastLocation();
                // Without a last known location, the new preview has no position.
                if (location != null) {
                    previewItem.location = new LatLng(location.getLatitude(), location.getLongitude());
                }
                // A failed address lookup is printed and skipped, so the photo is still added,
                // just without a description.
                try {
                    previewItem.description = activity.photoUploader.fetchRegeocodeAddress().getFormatAddress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                previewItem.imageUrl = uploadResult.getUrl();
                previewItem.timestamp = System.currentTimeMillis();
                activity.specialAdapter.addPhoto(previewItem);
            } else {
                // A re-upload keeps the first location, description and time and only swaps the
                // image.
                previewItem.imageUrl = uploadResult.getUrl();
                activity.specialAdapter.notifyDataSetChanged();
            }
        } else {
            throw new RuntimeException(uploadResult.getMessage());
        }
    }

    @Override
    public void onUploadCompleted(List<UploadResult> uploadResults) {
        activity.loadingHelper.dismissLoading();
    }

    @Override
    public void onUploadError(Throwable throwable) {
        activity.loadingHelper.dismissLoading();
        Toast.makeText(activity, "上传图片失败！请检查您的定位设置和网络.", Toast.LENGTH_SHORT).show();
    }
}
