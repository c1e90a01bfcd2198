/*
 * Handles the result of a parking-photo upload for a self-return. Every callback first closes the
 * activity's modal loading. A successful result sends the order, location, photo URL and the
 * bean's parking lot to the presenter's freeSelfReturnCar, and an upload error shows a long toast
 * instead.
 */
package com.fendatix.changan.ui.activity.instant;

import android.widget.Toast;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.UploadResult;
import com.fendatix.common.upload.RxUploadHelper;
import com.fendatix.common.utils.android.ToastUtils;

import java.util.HashMap;
import java.util.List;

class CheckCarUploadListener implements RxUploadHelper.OnUploadListener<UploadResult> {
    final CheckCarActivity activity;
    final InstantAutoParkLotBean bean;

    CheckCarUploadListener(CheckCarActivity activity, InstantAutoParkLotBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onUpload(UploadResult result) {
        activity.closeModalLoading();
        // The uploaded URL becomes parkingImage, and the order fields are read from
        // activity.orderDetail when the callback runs, so the order detail must already be loaded
        // by then.
        if (result.isSuccess()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("orderId", activity.orderId);
            params.put("orderCode", activity.orderDetail.getOrderNo());
            params.put("latitude", activity.orderDetail.getLat());
            params.put("longitude", activity.orderDetail.getLon());
            params.put("orderType", activity.orderType);
            params.put("parkingImage", result.getUrl());
            params.put("parkinglot", bean.getParkinglot());
            activity.presenter.freeSelfReturnCar(params);
        } else {
            // A failed result does not show a toast; it raises an unchecked exception that carries
            // the result's message.
            throw new RuntimeException(result.getMessage());
        }
    }

    @Override
    public void onUploadCompleted(List<UploadResult> results) {
        activity.closeModalLoading();
    }

    @Override
    public void onUploadError(Throwable error) {
        activity.closeModalLoading();
        ToastUtils.showToast(activity, "上传图片失败", Toast.LENGTH_LONG);
    }
}
