/*
 * Turns a station label into an AMap marker icon by inflating the station layout, setting its
 * text, and converting the view to a BitmapDescriptor.
 */
package com.fendatix.changan.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.fendatix.changan.R;

public class MarkerFactory {

    public static BitmapDescriptor createStationMarker(Context context, String label) {
        // The layout's root must be a TextView, or the cast throws.
        TextView marker = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_marker_station, null);
        marker.setText(label);

        return BitmapDescriptorFactory.fromView(marker);
    }
}
