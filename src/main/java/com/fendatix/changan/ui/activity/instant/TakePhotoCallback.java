/*
 * Finishes a capture after the photo is saved. It hides the loading indicator and fills the
 * activity's TakeInfo with the file URI, last known position, formatted address and capture time,
 * then returns the result. On error it logs the failure and shows a toast.
 */
package com.fendatix.changan.ui.activity.instant;

import android.net.Uri;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.fendatix.changan.bean.TakeInfo;
import com.fendatix.changan.utils.LocationPhotoHelper;
import com.fendatix.common.utils.android.LogUtils;

import java.io.File;

class TakePhotoCallback implements LocationPhotoHelper.SaveCallback {
    /**
     * All state is reached through the camera callback's activity, so this class keeps none of its
     * own.
     */
    final TakePhotoCameraCallback cameraCallback;

    TakePhotoCallback(TakePhotoCameraCallback cameraCallback) {
        this.cameraCallback=cameraCallback;
    }

    @Override
    public void onSaved(File file) {
        cameraCallback.activity.permissionHelper.dismissLoading();
        Uri uri = Uri.fromFile(file);
        // TakeInfo is created only on first use. A reused one has its fields overwritten, but
        // position and address keep their earlier values when no new location or address is
        // available.
        if (cameraCallback.activity.takeInfo == null) {
            cameraCallback.activity.takeInfo = new TakeInfo();
        }
        cameraCallback.activity.takeInfo.imageUri = uri;
        AMapLocation lastLocation = cameraCallback.activity.photoHelper.getLastLocation();
        if (lastLocation != null) {
            cameraCallback.activity.takeInfo.position = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

        }
        RegeocodeAddress regeocodeAddress = cameraCallback.activity.photoHelper.fetchRegeocodeAddress();
        if (regeocodeAddress != null) {
            // A failure while reading the formatted address is printed and skipped, so the result
            // is still returned.
            try {
                cameraCallback.activity.takeInfo.address = regeocodeAddress.getFormatAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cameraCallback.activity.takeInfo.time=System.currentTimeMillis();
        cameraCallback.activity.returnResult();
    }

    @Override
    public void onError(Exception e) {
        cameraCallback.activity.permissionHelper.dismissLoading();
        LogUtils.e("TakePhotoActivity", "onProcessFailed : " + e);
        Toast.makeText(cameraCallback.activity, "发生错误:请返回重试！", Toast.LENGTH_SHORT).show();
    }
}
