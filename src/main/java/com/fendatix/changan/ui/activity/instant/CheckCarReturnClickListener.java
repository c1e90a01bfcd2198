/*
 * Handles two buttons in the return-car dialog. Refresh re-requests host info and closes the
 * dialog. Return car reads the parking number and floor from the dialog, checks them for
 * multi-layer lots, then submits the location and closes the dialog.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;
import android.widget.Toast;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.common.utils.android.LogUtils;

class CheckCarReturnClickListener implements View.OnClickListener {
    private final CheckCarActivity activity;
    private final ParkingDotDetailBean bean;

    CheckCarReturnClickListener(CheckCarActivity activity, ParkingDotDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivIconRefresh:
                activity.requestHostInfo();
                activity.differentDialog.dismiss();
                break;
            case R.id.tvReturnCar:
                // Both dialog values are stored on the activity before validation, so they remain
                // there even when a check below rejects them.
                activity.orderNo = activity.differentDialog.getParkingNumber();
                activity.imageList = activity.differentDialog.getFloor();
                // Both checks apply only when the lot's multi-layer flag is 1. The floor is
                // checked before the space number, and null counts as empty.
                if (bean.getParkinglot().getCspIsMultiLayer() == 1 && (activity.imageList == null || activity.imageList.isEmpty())) {
                    Toast.makeText(activity, "请选停车楼层", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getParkinglot().getCspIsMultiLayer() == 1 && (activity.orderNo == null || activity.orderNo.isEmpty())) {
                    Toast.makeText(activity, "请填写具体车位", Toast.LENGTH_SHORT).show();
                    return;
                }
                LogUtils.e("", "车位：" + activity.orderNo + "  楼层" + String.valueOf(activity.imageList));
                activity.submitLocation();
                activity.differentDialog.dismiss();
                break;
        }
    }
}
