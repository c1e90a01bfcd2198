/*
 * Keeps keyed references to AMap overlays created elsewhere: polygons, polylines, single markers,
 * lists of markers, and per-key maps of smooth-moving markers keyed by vehicle id. Callers
 * register each overlay with an add or put method. Later they remove overlays by key, by category
 * through the removeAll methods, or all at once through clearAll. The removeAll and clearAll paths
 * call each overlay's own remove and then empty their containers. A static helper, independent of
 * any instance, removes smooth-moving markers whose vehicle id no longer appears in the latest
 * track list.
 */
package com.fendatix.changan.map;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.fendatix.changan.bean.IntelligentVehicleTrackBean;
import com.fendatix.common.utils.java.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapOverlayManager {

    // ============ 数据容器 ============
    private Map<String, Polygon> polygons = new HashMap<>();
    private Map<String, Polyline> polylines = new HashMap<>();
    private Map<String, Marker> markers = new HashMap<>();
    /**
     * Lists of markers held under a shared key; setMarkersVisible acts on these alone.
     */
    private Map<String, List<Marker>> markerGroups = new HashMap<>();
    /**
     * The outer key names a set of smooth-moving markers, and the inner key is the vehicle id.
     */
    private Map<String, Map<String, SmoothMoveMarker>> smoothMoveMarkers = new HashMap<>();

    // ============ 工具方法 ============
    private List<Marker> getOrCreateMarkerGroup(String key) {
        // Stores a new empty list on first use and returns the stored list itself, so additions
        // made through it show up in markerGroups.
        List<Marker> group = markerGroups.get(key);
        if (group == null) {
            group = new ArrayList<>();
            markerGroups.put(key, group);
        }
        return group;
    }


    public void addPolygon(String key, Polygon polygon) {
        polygons.put(key, polygon);
    }

    /**
     * Appends rather than replaces, so one key can collect many markers; adding the same marker
     * twice keeps both entries.
     */
    public void addMarkerToGroup(String key, Marker marker) {
        getOrCreateMarkerGroup(key).add(marker);
    }

    public void removePolyline(String key) {
        Polyline polyline = polylines.get(key);
        if (polyline != null) {
            polyline.remove();
        }
    }

    public void removePolygon(String key) {
        Polygon polygon = polygons.remove(key);
        if (polygon != null) {
            polygon.remove();
        }
    }

    public void removeMarker(String key) {
        Marker marker = markers.get(key);
        if (marker != null) {
            marker.remove();
        }
    }

    public void removeMarkerGroup(String key) {
        // An unknown key yields a fresh empty list, which is also stored, and the loop then does
        // nothing; otherwise the list is emptied in place.
        List<Marker> group = getOrCreateMarkerGroup(key);
        for (Iterator<Marker> iterator = group.iterator(); iterator.hasNext(); ) {
            Marker marker = iterator.next();
            marker.remove();
            // Removing through the iterator empties the list while looping without a
            // ConcurrentModificationException.
            iterator.remove();
        }
    }

    public void addPolyline(String key, Polyline polyline) {
        polylines.put(key, polyline);
    }


    public void removeSmoothMoveMarkers(String key) {
        // The inner map is detached from smoothMoveMarkers before its markers are removed, so a
        // null result means nothing was stored under that key.
        Map<String, SmoothMoveMarker> markerMap = smoothMoveMarkers.remove(key);
        if (markerMap != null) {
            for (Iterator<Map.Entry<String, SmoothMoveMarker>> iterator = markerMap.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry<String, SmoothMoveMarker> entry = iterator.next();
                entry.getValue().removeMarker();
                iterator.remove();
            }
        }
    }

    public void putMarker(String key, Marker marker) {
        markers.put(key, marker);
    }


    // ============ 统一 removeAll 方法 ============

    public void removeAllPolylines() {
        // Every stored polyline is removed from the map first; the container is cleared only after
        // the loop, since clearing inside it would disturb the key iteration.
        for (String key : polylines.keySet()) {
            Polyline polyline = polylines.get(key);
            if (polyline != null)
                polyline.remove();
        }
        polylines.clear();
    }

    public void removeAllPolygons() {
        for (String key : polygons.keySet()) {
            Polygon polygon = polygons.get(key);
            if (polygon!= null)
                polygon.remove();
        }
        polygons.clear();
    }

    public void removeAllMarkers() {
        for (String key : markers.keySet()) {
            Marker marker = markers.get(key);
            if (marker!=null)
                marker.remove();
        }
        markers.clear();
    }


    public void putSmoothMoveMarker(String key, String vehicleId, SmoothMoveMarker marker) {
        // Creates the inner map on first use of the key; a second marker for the same vehicleId
        // replaces the earlier entry.
        Map<String, SmoothMoveMarker> map = getOrCreateSmoothMoveMarkers(key);
        map.put(vehicleId, marker);
    }

    public SmoothMoveMarker getSmoothMoveMarker(String key, String vehicleId) {
        // Goes through getOrCreateSmoothMoveMarkers, so looking up an unknown key leaves an empty
        // inner map stored under it; returns null when vehicleId is absent.
        Map<String, SmoothMoveMarker> map = getOrCreateSmoothMoveMarkers(key);
        return map.get(vehicleId);
    }

    /**
     * Only markers in markerGroups change; entries in markers and the smooth-moving markers keep
     * their visibility.
     */
    public void setMarkersVisible(boolean visible) {
        if (markerGroups != null && !markerGroups.isEmpty()) {
            for (List<Marker> group : markerGroups.values()) {
                for (Marker marker : group) {
                    marker.setVisible(visible);
                }
            }
        }
    }


    // ============ 统一清理方法 ============

    public void removeAllMarkerGroups() {
        // removeMarkerGroup finds the existing list, so it adds no key to markerGroups during this
        // loop; the key is then dropped through the key-set iterator.
        for (Iterator<String> it = markerGroups.keySet().iterator(); it.hasNext();) {
            String key = it.next();
            removeMarkerGroup(key);
            it.remove();
        }
    }

    public void removeAllSmoothMoveMarkers() {
        // 遍历副本，removeSmoothMoveMarkers 会从 smoothMoveMarkers 中移除 key
        for (String key : new ArrayList<>(smoothMoveMarkers.keySet())) {
            removeSmoothMoveMarkers(key);
        }
    }

    /**
     * Returns the live inner map, so edits made through it, such as removeStaleMarkers pruning
     * entries, change what this manager holds.
     */
    public Map<String, SmoothMoveMarker> getOrCreateSmoothMoveMarkers(String key) {
        Map<String, SmoothMoveMarker> markerMap = smoothMoveMarkers.get(key);
        if (markerMap == null) {
            markerMap = new HashMap<>();
            smoothMoveMarkers.put(key, markerMap);
        }
        return markerMap;
    }

    // 清理所有
    public void clearAll() {
        // The categories are torn down independently, so the order does not change the result, and
        // afterwards every container is empty.
        removeAllPolygons();
        removeAllMarkers();
        removeAllPolylines();
        removeAllMarkerGroups();
        removeAllSmoothMoveMarkers();
    }


    // ============ 静态工具方法（独立，不依赖 MapOverlayManager） ============

    /**
     * 移除所有地图上的不再存在的车辆标记。
     *
     * @param vehicleTracks       当前的车辆列表
     * @param smoothMoveMarkers   当前地图上的车辆标记集合（key 为 vehicleId）
     */
    public static void removeStaleMarkers(List<IntelligentVehicleTrackBean> vehicleTracks, Map<String, SmoothMoveMarker> smoothMoveMarkers) {
        // A null or empty map returns at once without looking at vehicleTracks.
        if (smoothMoveMarkers == null || smoothMoveMarkers.isEmpty()) {
            return;
        }

        for (Iterator<Map.Entry<String, SmoothMoveMarker>> iterator = smoothMoveMarkers.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, SmoothMoveMarker> entry = iterator.next();
            String vehicleId = entry.getKey();
            SmoothMoveMarker marker = entry.getValue();

            // A linear search per marker. Example: markers for A and B with tracks for A and C
            // keep A, remove B, and add nothing for C.
            IntelligentVehicleTrackBean matchedVehicle = CollectionUtils.find(vehicleTracks, it -> it.getVehicleId().equals(vehicleId));

            if (matchedVehicle == null) {
                // 地图上没有这个车了，需要删除
                marker.removeMarker();
                // Removing through the entry-set iterator lets the map shrink during the loop
                // without a ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

}
