/*
 * Draws a walking route on the map as one polyline plus a set of hidden step markers.
 * recycleBitmaps drives it: createPolyline makes a fresh line builder and caches the end icon.
 * Then the start point, every step's points in order and the end point are added, and each step
 * gets a marker at its first point. Last, the start marker and the line are added to the map.
 * Color and width come from the overrides that createPolyline uses.
 */
package com.fendatix.changan.support.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.fendatix.changan.support.DensityUtils;

import java.util.List;

public class WalkRouteOverlay extends RouteOverlay {

    private Context context;
    private WalkPath path;

    private PolylineOptions polyline;
    private BitmapDescriptor arrowIcon = null;

    /**
     * The search-service points are converted to map LatLng and stored in the inherited start and
     * end fields, which recycleBitmaps adds to the line.
     */
    public WalkRouteOverlay(Context context, AMap map, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context);
        this.context = context;
        this.map = map;
        this.path = path;
        this.startPoint = GeoUtils.toLatLng(start);
        this.endPoint = GeoUtils.toLatLng(end);
    }
    /**
     * Adds a bridging segment only when the previous step's last point differs from the next
     * step's first point; both lookups need non-empty step polylines.
     */
    private void connectSteps(WalkStep prev, WalkStep next) {
        LatLonPoint p1 = endPoint(prev), p2 = startPoint(next);
        if (!p1.equals(p2)) {
            addSegment(p1, p2);
        }
    }

    private LatLonPoint startPoint(WalkStep step) {
        return step.getPolyline().get(0);
    }

    private LatLonPoint endPoint(WalkStep step) {
        return step.getPolyline().get(step.getPolyline().size() -  1);
    }



    private void createPolyline() {
        if (arrowIcon == null) {
            arrowIcon = getEndIcon();
        }
        polyline = null;
        this.polyline = new PolylineOptions();
        this.polyline
                .color(getLineColor())
                .width(getLineWidth());
    }

    private void drawPolyline() {
        this.addPolyline(polyline);
    }

    @Override protected float getLineWidth() { return DensityUtils.dp2px(context, 4);}
    @Override protected int getLineColor()   { return Color.parseColor("#5BBDFF");}
    /**
     * 将Polyline坐标与当前LatLng拼接起来，绘制出路线
     */
    public void recycleBitmaps() {
        createPolyline();
        // Any Throwable, e.g. from a step with an empty point list, is printed. Markers added
        // before it stay on the map, but the start marker and the line are skipped.
        try {
            List<WalkStep> steps = path.getSteps();
            this.polyline.add(startPoint);
            for (int i = 0; i < steps.size();  i++) {
                WalkStep step = steps.get(i);
                addStepMarker(step, GeoUtils.toLatLng(step.getPolyline().get(0)));
                addStepPolyline(step);
            }
            this.polyline.add(this.endPoint);
            addStartMarker();
            drawPolyline();
        } catch (Throwable t) { t.printStackTrace(); }
    }
    /**
     * 添加两点间的线段。
     */
    private void addSegment(LatLonPoint start, LatLonPoint end) {
        addLine(GeoUtils.toLatLng(start), GeoUtils.toLatLng(end));
    }
    /**
     * 添加内部线段。
     */
    private void addLine(LatLng start, LatLng end) {
       this.polyline.add(start, end);
    }
    /**
     * 将路段的关键点连接起来
     */
    private void addStepPolyline(WalkStep step) {
        this.polyline.addAll(GeoUtils.toLatLngList(step.getPolyline()));
    }
    /**
     * 标记每隔路段的关键信息，隐藏状态
     */
    private void addStepMarker(WalkStep step, LatLng position) {

        // arrowIcon is whatever createPolyline cached, so this must run after it; the markers
        // start hidden and are centered on their point.
        addMarker(new MarkerOptions()
                .position(position)
                .title("方向:" + step.getAction() + "\n" + "道路:" + step.getRoad())
                .snippet(step.getInstruction()).visible(false)
                .anchor(0.5f,0.5f)
                .icon(arrowIcon));
    }

}
