/*
 * Handles the result of uploading a parking photo when returning a car in SelfReturnCarActivity.
 * On success it builds parameters from the order detail's stored coordinates, the uploaded image
 * URL and the chosen parking lot. The activity's isCheckCar flag then picks returnCar or
 * freeSelfReturnCar on the presenter. An upload error shows a failure toast.
 */
package com.fendatix.changan.ui.activity.instant;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.UploadResult;
import com.fendatix.common.upload.RxUploadHelper;
import com.fendatix.common.utils.android.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 上传图片的回调
 */

class SelfReturnCarUploadListener implements RxUploadHelper.OnUploadListener<UploadResult> {

    final SelfReturnCarActivity activity;
    final InstantAutoParkLotBean bean;

    SelfReturnCarUploadListener(SelfReturnCarActivity selfReturnCarActivity, InstantAutoParkLotBean instantAutoParkLotBean) {
        activity = selfReturnCarActivity;
        bean = instantAutoParkLotBean;
    }


    @Override
    public void onUpload(UploadResult result) {
        if (result.isSuccess()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("orderId", activity.orderId);
            params.put("orderCode", activity.orderDetailBean.getOrderNo());
            // The coordinates come from the order detail bean, not from a live location, so the
            // request reports the position stored with the order.
            params.put("latitude", activity.orderDetailBean.getLat());
            params.put("longitude", activity.orderDetailBean.getLon());
            params.put("orderType", activity.orderType);
            params.put("parkingImage", result.getUrl());
            params.put("parkinglot", bean.getParkinglot());
            // Only an isCheckCar of 0 uses returnCar; any other value, such as 1, goes to
            // freeSelfReturnCar.
            if (activity.isCheckCar == 0) {
                activity.presenter.returnCar(params);
            } else {
                activity.presenter.freeSelfReturnCar(params);
            }
        } else {
            // A failed result is raised as a RuntimeException with the server message.
            throw new RuntimeException(result.getMessage());
        }
    }

    @Override
    public void onUploadCompleted(List<UploadResult> list) {

    }

    @Override
    public void onUploadError(Throwable e) {
        ToastUtils.showToast(activity, "上传图片失败", 1);
    }
}
