/*
 * Handles the route dialog's navigation click for RouteMapEntryActivity: when the map app with
 * package com.autonavi.minimap is not installed it only shows a toast and leaves the dialog open;
 * otherwise it launches route navigation from fromPoi to toPoi, with toPoi's title as the
 * destination name, and then cancels the dialog.
 */
package com.fendatix.changan.ui.activity.order;

import android.app.AlertDialog;
import android.view.View;

import com.fendatix.changan.support.MapAppNavigator;

class NavigationDialogClickListener implements View.OnClickListener {
  final RouteMapEntryActivity activity;
  final AlertDialog dialog;

  NavigationDialogClickListener(RouteMapEntryActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    //com.autonavi.minimap 高德地图
    if (!MapAppNavigator.isAppInstalled("com.autonavi.minimap")) {
      this.activity.toastL("");
    } else {
      MapAppNavigator.navigateAmapRoute(this.activity,
          "changanchuxing",
          this.activity.fromPoi.getLatLonPoint().getLatitude() + "",
          this.activity.fromPoi.getLatLonPoint().getLongitude() + "",
          "",
          this.activity.toPoi.getLatLonPoint().getLatitude() + "",
          this.activity.toPoi.getLatLonPoint().getLongitude() + "",
          this.activity.toPoi.getTitle(),
          "0",
          "0",
          "4",
          "1");
      this.dialog.cancel();
    }
  }
}
