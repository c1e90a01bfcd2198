/*
 * Click handler that opens a navigation bottom sheet for a drive from the user's fixed position to
 * one car marker's coordinates, labelled "navigationForDrive".
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.support.MapAppNavigator;

class CarMarkerNavigationClickListener implements View.OnClickListener {

    final InstantCarUsingActivity activity;
    final InstantCarMarkerBean bean;

    CarMarkerNavigationClickListener(InstantCarUsingActivity instantCarUsingActivity, InstantCarMarkerBean instantCarMarkerBean) {
        this.activity = instantCarUsingActivity;
        this.bean = instantCarMarkerBean;
    }

    @Override
    public void onClick(View v) {
        // The activity's coordinates are read on each click, so the origin follows the latest fix,
        // while the destination is the bean captured when the listener was built.
        MapAppNavigator.showBottomSheetWithLabel(activity, new LatLng(activity.userLatFixed, activity.userLonFixed), new LatLng(bean.getLat(), bean.getLon()), "navigationForDrive");
    }
}
