/*
 * Camera helpers for an AMap. They fit a list of coordinates on screen, with or without animation,
 * and they shift the screen point at which the camera target is drawn.
 */
package com.fendatix.changan.utils;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.List;

public class MapUtils {


    public static void zoomToFit(final AMap map, final List<LatLng> points) {
        // Uses 30 px of padding around the bounds and animates the move.
        zoomToFitWithPadding(map, points, 30, true);
    }

    //屏幕中心点往上移
    public static void shiftCenterY(final AMap map, int offSet) {
        final AMap finalMap = map;
        Projection proj = finalMap.getProjection();
        CameraPosition cp = finalMap.getCameraPosition();
        // The camera target becomes screen pixels, where y grows downward, so subtracting a
        // positive offSet draws the map's centre point that many pixels higher. Each call starts
        // from the current position, so repeated calls add up.
        Point point = proj.toScreenLocation(cp.target);
        finalMap.setPointToCenter(point.x, point.y - offSet);
    }

    /**
     * @param map
     * @param points
     * @param padding
     * @param animation
     */
    public static void zoomToFitWithPadding(final AMap map, final List<LatLng> points, int padding, boolean animation) {
        // A null map, or a null or empty list, returns without touching the camera.
        if (map == null || points == null || points.isEmpty()) return;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // The bounds grow to enclose every point, and the padding keeps them that many pixels
        // inside the view's edges.
        for (LatLng latLng : points) {
            builder.include(latLng);
        }
        if (animation) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
        }
    }

}
