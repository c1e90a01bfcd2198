/*
 * Click handler for a route dialog option that opens Baidu Map with a walking route from the
 * activity's fromPoi coordinates to its toPoi coordinates. If that app is not installed, it shows
 * a long toast instead.
 */
package com.fendatix.changan.ui.activity.order;

import android.app.AlertDialog;
import android.view.View;

import com.fendatix.changan.support.MapAppNavigator;

class BaiduMapClickListener implements View.OnClickListener {

    final RouteMapEntryActivity activity;
    final AlertDialog dialog;

    BaiduMapClickListener(RouteMapEntryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(!MapAppNavigator.isAppInstalled("com.baidu.BaiduMap")) {
            activity.toastL("您暂未安装百度地图app");
        } else {
            MapAppNavigator.navigateBaiduMap(
                    activity,
                    activity.fromPoi.getLatLonPoint().getLatitude(), activity.fromPoi.getLatLonPoint().getLongitude(),
                    activity.toPoi.getLatLonPoint().getLatitude(),  activity.toPoi.getLatLonPoint().getLongitude(), "walking");
            // The dialog is cancelled only after navigation is launched. When the app is missing
            // it stays open, so the user can pick another option.
            dialog.cancel();
        }
    }
}
