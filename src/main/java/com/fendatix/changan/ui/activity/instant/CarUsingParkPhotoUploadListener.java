/*
 * Handles the result of uploading a parking photo during an instant car-use order. On success it
 * builds the submit parameters from the activity's order state, the uploaded image URL and the
 * chosen parking lot, then passes them to presenter.submitOrderData. On error it shows a failure
 * toast. Each of the three callbacks first dismisses the activity's loading indicator.
 */
package com.fendatix.changan.ui.activity.instant;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.UploadResult;
import com.fendatix.common.upload.RxUploadHelper;
import com.fendatix.common.utils.android.ToastUtils;

import java.util.HashMap;
import java.util.List;

class CarUsingParkPhotoUploadListener implements RxUploadHelper.OnUploadListener<UploadResult> {
    final InstantCarUsingActivity activity;
    final InstantAutoParkLotBean bean;

    CarUsingParkPhotoUploadListener(InstantCarUsingActivity activity, InstantAutoParkLotBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onUpload(UploadResult uploadResult) {
        activity.dismissLoading();
        if (uploadResult.isSuccess()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("orderId", activity.instantOrderId);
            params.put("orderCode", activity.orderDetail.getOrderNo());
            // Fixed coordinates are sent only when both are nonzero. If either is 0, for example
            // latitude 29.5 with longitude 0, the userLat/userLon pair is sent instead, so
            // latitude and longitude always come from the same pair.
            if (activity.userLatFixed != 0 && activity.userLonFixed != 0) {
                params.put("latitude", activity.userLatFixed);
                params.put("longitude", activity.userLonFixed);
            } else {
                params.put("latitude", activity.userLat);
                params.put("longitude", activity.userLon);
            }
            params.put("orderType", activity.orderType);
            params.put("publishId", activity.publishId);
            params.put("parkingImage", uploadResult.getUrl());
            params.put("parkinglot", bean.getParkinglot());
            activity.presenter.submitOrderData(params);
        } else {
            // An unsuccessful result is raised as a RuntimeException carrying the server message.
            throw new RuntimeException(uploadResult.getMessage());
        }
    }

    @Override
    public void onUploadError(Throwable e) {
        activity.dismissLoading();
        ToastUtils.showToast(activity, "上传图片失败", 1);
    }

    @Override
    public void onUploadCompleted(List<UploadResult> list) {
        // Runs after the uploads finish; it only hides the loading indicator, which onUpload may
        // already have hidden.
        activity.dismissLoading();
    }
}
