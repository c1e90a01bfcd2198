/*
 * On a long press, replaces the destination marker with a new one at the pressed point. The marker
 * is built from an inflated layout, whose icon is swapped for the cached holiday car icon when one
 * exists.
 */
package com.fendatix.changan.ui.activity.instant;

import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.fendatix.changan.R;
import com.fendatix.changan.user.HolidayIconCache;

/**
 * 长按地图时在该位置放置标记
 */
class MapLongClickMarkerListener implements AMap.OnMapLongClickListener {
    private final InstantCarUsingActivity activity;

    MapLongClickMarkerListener(InstantCarUsingActivity activity) {this.activity = activity;}

    @Override
    public void onMapLongClick(LatLng latLng) {
        activity.hideMarkerInfoWindow();
        // Removing the old marker first keeps a single destination marker on the map, because
        // destMarker only references the latest one.
        if (activity.destMarker != null) {
            activity.destMarker.remove();

        }
        View mapMarker = LayoutInflater.from(activity).inflate(R.layout.layout_marker_for_long_click_map, null);
        if (HolidayIconCache.getInstance().getIcon() != null) {
            AppCompatImageView imageView = mapMarker.findViewById(R.id.imgMarkerIcon);
            activity.loadImageView("car.png", HolidayIconCache.getInstance().getIcon().getCar(), imageView);
        }
        // The title joins the marker label, latitude and longitude with commas, and anchor (0.5,
        // 1) puts the icon's bottom center on the pressed point.
        activity.destMarker = activity.aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1).position(latLng).infoWindowEnable(false)
                .title(activity.longClickMarkerTitle + "," + latLng.latitude + "," + latLng.longitude)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromView(mapMarker)));
        activity.destMarker.setInfoWindowEnable(false);
    }
}
