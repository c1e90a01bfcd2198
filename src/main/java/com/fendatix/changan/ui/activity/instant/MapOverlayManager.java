/*
 * Keeps the map markers, polygons and polylines added to it so they can be hidden or shown
 * together. Callers add overlays they have already placed on the map. The getters return the live
 * lists, so changes made through them change what showAll and hideAll act on.
 */
package com.fendatix.changan.ui.activity.instant;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;

/**
 * 地图覆盖物管理
 * Marker,Polyline,Polygon
 */
public class MapOverlayManager {

    private ArrayList<Marker> markers;
    private ArrayList<Polyline> polylines;
    private ArrayList<Polygon> polygons;

    public MapOverlayManager() {
        markers = new ArrayList<>();
        polygons = new ArrayList<>();
        polylines = new ArrayList<>();
    }

    /**
     * Nothing checks for duplicates, so adding the same marker twice only makes the loops touch it
     * twice.
     */
    public void addMarker(Marker marker) {
        markers.add(marker);
    }

    public ArrayList<Marker> getMarkers() {
        return markers;
    }


    public ArrayList<Polyline> getPolylines() {
        return polylines;
    }


    public ArrayList<Polygon> getPolygons() {
        return polygons;
    }


    /**
     * Only visibility changes. The overlays stay on the map and in the lists, so showAll can bring
     * them back.
     */
    public void hideAll() {
        for (Marker marker : markers) {
            marker.setVisible(false);
        }
        for (Polygon polygon : polygons) {
            polygon.setVisible(false);
        }
        for (Polyline polyline : polylines) {
            polyline.setVisible(false);
        }
    }

    public void addPolygon(Polygon polygon) {
        polygons.add(polygon);
    }


    public void addPolyline(Polyline polyline) {
        polylines.add(polyline);
    }


    public void showAll() {
        for (Marker marker : markers) {
            marker.setVisible(true);
        }
        for (Polygon polygon : polygons) {
            polygon.setVisible(true);
        }
        for (Polyline polyline : polylines) {
            polyline.setVisible(true);
        }
    }
}
