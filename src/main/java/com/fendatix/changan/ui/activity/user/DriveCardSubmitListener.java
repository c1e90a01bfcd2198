/*
 * Validates the driver's-licence form of IdentifyDriveCardDetailActivity when the submit view is
 * clicked, then copies the entered values into the supplied map and passes it to the activity's
 * presenter. The checks run in a fixed order. The first one that fails shows a long toast and
 * returns, so nothing is submitted until every field and both photo URLs are present.
 */
package com.fendatix.changan.ui.activity.user;

import android.text.TextUtils;
import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.IdCardUtils;

import java.text.ParseException;
import java.util.HashMap;

class DriveCardSubmitListener implements android.view.View.OnClickListener {

    final IdentifyDriveCardDetailActivity activity;
    /**
     * The caller's map, filled in place. Keys are overwritten on each successful click, and any
     * other entries the caller put there stay in it.
     */
    final HashMap params;

    DriveCardSubmitListener(IdentifyDriveCardDetailActivity target, HashMap map) {
        activity = target;
        params = map;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.etRealName.getText().toString())) {
            activity.toastL("请输入姓名");
            return;
        }
        try {
            if (TextUtils.isEmpty(activity.etUserCarId.getText().toString())) {
                activity.toastL("请输入证件号");
                return;
            }
            // The format check runs only after the emptiness check, so an empty field gets the
            // simpler prompt.
            if (!IdCardUtils.isValidIdCard(activity.etUserCarId.getText().toString())) {
                activity.toastL("您的证件号码不正确，请重新输入");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(activity.tvCardStartTime.getText().toString())) {
            activity.toastL("请选择生效日期");
            return;
        }
        if (TextUtils.isEmpty(activity.tvCardEndTime.getText().toString())) {
            activity.toastL("请选择截止日期");
            return;
        }
        // Both sides must have an uploaded URL, and either one being empty blocks submission.
        if (TextUtils.isEmpty(activity.driveFaceUrl) || TextUtils.isEmpty(activity.driveBackUrl)) {
            activity.toastL("请上传证件照片");
            return;
        }
        // The mobile number and access token come from the logged-in member in GlobalContext;
        // every other value is read from the form views at click time.
        params.put("mobile", GlobalContext.getInstance().getMemberInfo().getMobile());
        params.put("driverEndDate", activity.tvCardEndTime.getText().toString());
        params.put("driverImage", activity.driveFaceUrl);
        params.put("driverImageVice", activity.driveBackUrl);
        params.put("driverNum", activity.etUserCarId.getText().toString());
        params.put("driverStartDate", activity.tvCardStartTime.getText().toString());
        params.put("driverType", activity.tvCanDriveType.getText().toString());
        params.put("driverName", activity.etRealName.getText().toString());
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        activity.presenter.submitMemberForm(params);
    }
}
