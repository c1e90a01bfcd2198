/*
 * Click handler for a route dialog option that opens Tencent Map with a walking route. The route
 * starts from fromPoi's coordinates, labelled as the user's own location, and ends at toPoi's
 * title and coordinates. If the app is missing, it shows a long toast instead.
 */
package com.fendatix.changan.ui.activity.order;

import android.app.AlertDialog;
import android.view.View;

import com.fendatix.changan.support.MapAppNavigator;

class TencentMapClickListener implements View.OnClickListener {

    final RouteMapEntryActivity activity;
    final AlertDialog dialog;

    TencentMapClickListener(RouteMapEntryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(!MapAppNavigator.isAppInstalled("com.tencent.map")) {
            activity.toastL("您暂未安装腾讯地图app");
        } else {
            MapAppNavigator.navigateTencentMap(activity,
                    "walk",
                    "我的位置",
                    activity.fromPoi.getLatLonPoint().getLatitude(), activity.fromPoi.getLatLonPoint().getLongitude(),
                    activity.toPoi.getTitle(),
                    activity.toPoi.getLatLonPoint().getLatitude(),
                    activity.toPoi.getLatLonPoint().getLongitude());
            // The dialog is cancelled only after navigation is launched; it stays open when the
            // app is not installed.
            dialog.cancel();
        }
    }
}
