/*
 * Base layer for drawing a route on an AMap map: it holds the route's start and end points, keeps
 * every marker and polyline it adds so they can be removed together, and supplies icons, colors
 * and a line width that subclasses may override. Subclasses assign map, startPoint and endPoint,
 * then draw through addMarker and addPolyline, which record the returned handles in markers and
 * polylines. clear() removes the recorded shapes and recycles cached bitmaps, zoomToBounds() moves
 * the camera to fit both end points, and setVisible() shows or hides the recorded markers.
 */
package com.fendatix.changan.support.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.fendatix.changan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览路线时使用的高德地图线路图层基类
 */

public class RouteOverlay {

    /**
     * Subclasses set this before any drawing call; addMarker, addPolyline and addStartMarker use
     * it without a null check.
     */
    protected AMap map;
    private Context context;
    /**
     * recycleBitmaps() recycles each cached bitmap and sets it to null, so a second clear() skips
     * them.
     */
    private Bitmap cachedBitmap1;
    private Bitmap cachedBitmap2;
    private Bitmap cachedBitmap3;
    private Bitmap cachedBitmap4;
    private Bitmap cachedBitmap5;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected Marker startMarker;
    protected Marker endMarker;
    /**
     * clear() removes these shapes from the map but leaves the entries in the lists.
     */
    protected List<Marker> markers = new ArrayList<>();
    protected List<Polyline> polylines = new ArrayList<>();

    public RouteOverlay(Context context) {
        this.context = context;
    }

    private void recycleBitmaps() {
        if (cachedBitmap1 != null) {
            cachedBitmap1.recycle();
            cachedBitmap1 = null;
        }
        if (cachedBitmap2 != null) {
            cachedBitmap2.recycle();
            cachedBitmap2 = null;
        }
        if (cachedBitmap3 != null) {
            cachedBitmap3.recycle();
            cachedBitmap3 = null;
        }
        if (cachedBitmap4 != null) {
            cachedBitmap4.recycle();
            cachedBitmap4 = null;
        }
        if (cachedBitmap5 != null) {
            cachedBitmap5.recycle();
            cachedBitmap5 = null;
        }
    }

    /**
     * Places a marker at startPoint with getStartIcon(); the handle is kept in endMarker, which
     * clear() removes. map and startPoint must already be set.
     */
    protected void addStartMarker() {
        endMarker = map.addMarker(new MarkerOptions()
                .position(startPoint)
                .icon(getStartIcon())
                .title("起点"));
    }

    protected int getStartColor() {
        return Color.parseColor("#537edc");
    }

    protected int getEndColor() {
        return Color.parseColor("#537edc");
    }


    /**
     * Builds the smallest box holding the start and end points; a null endPoint throws here, which
     * zoomToBounds() catches.
     */
    protected LatLngBounds getBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        return b.build();
    }

    protected BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_curent_location);
    }

    protected BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_curent_location);
    }

    protected int getLineColor() {
        return Color.parseColor("#5BBDFF");
    }

    public void clear() {
        if (endMarker != null) {
            endMarker.remove();
        }
        if (startMarker != null) {
            startMarker.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        recycleBitmaps();
    }

    /**
     * Returns quietly when startPoint or map is missing; any failure from getBounds() or the
     * camera call is printed rather than thrown. The 50 is the padding in pixels between the box
     * and the map edge.
     */
    public void zoomToBounds() {
        if(startPoint == null){
            return;
        }
        if (map == null) {
            return;
        }
        try {
            LatLngBounds bounds = getBounds();
            map.animateCamera(CameraUpdateFactory
                    .newLatLngBounds(bounds, 50));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    protected float getLineWidth() {
        return 4;
    }

    protected boolean visible = true;

    /**
     * Records the flag and applies it to the recorded markers only; polylines keep their
     * visibility.
     */
    public void setVisible(boolean isVisible) {
        try {
            visible = isVisible;
            if (markers != null && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(isVisible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加标记。
     *
     * @param options 标记参数。
     */
    protected void addMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        // The marker is recorded so clear() and setVisible() can reach it later.
        Marker marker = map.addMarker(options);
        if (marker != null) {
            markers.add(marker);

        }
    }

    /**
     * 添加路线。
     *
     * @param options 路线参数。
     */
    protected void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        // Recording the polyline lets clear() remove it later.
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }
}
