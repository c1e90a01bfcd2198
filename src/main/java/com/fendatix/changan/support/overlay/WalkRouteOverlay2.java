/*
 * Draws a walking route from a WalkPath as one textured polyline plus hidden markers at each step.
 * The constructor sets the inherited map and converts the start and end points to LatLng.
 * addToMap() fills the shared polyline options with the start point, then every step's points in
 * order, then the end point. It also adds a marker at each step's first point and then the start
 * marker, and finally hands the options to the map through addPolyline. Every step helper appends
 * to the polyline field, so createPolylineOptions() must run before them.
 */
package com.fendatix.changan.support.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.fendatix.changan.R;
import com.fendatix.changan.support.DensityUtils;

import java.util.List;

/**
 * 用于显示步行路径的类（高德地图接口）
 */

public class WalkRouteOverlay2 extends RouteOverlay {
    private WalkPath walkPath;
    /**
     * Filled lazily from getEndIcon() on the first createPolylineOptions() call and reused for
     * every step marker.
     */
    private BitmapDescriptor stepIcon = null;
    private Context context;
    /**
     * 通过此构造函数创建步行路线图层。
     * @param context 当前activity。
     * @param amap 地图对象。
     * @param path 步行路径规划方案。
     * @param start 起点。
     * @param end 终点。
     */
    public WalkRouteOverlay2(Context context, AMap amap, WalkPath path,
                             LatLonPoint start, LatLonPoint end) {
        super(context);
        this.context = context;
        this.map = amap;
        walkPath = path;
        startPoint = GeoUtils.toLatLng(start);
        endPoint = GeoUtils.toLatLng(end);
    }

    /**
     * Both helpers assume a step polyline that is not empty; an empty one throws
     * IndexOutOfBoundsException.
     */
    private LatLonPoint firstPoint(WalkStep step) {
        return step.getPolyline().get(0);
    }

    private LatLonPoint lastPoint(WalkStep step) {
        return step.getPolyline().get(step.getPolyline().size() - 1);
    }

    /**
     * Adds a bridging segment, two more vertices, only when step1 ends at a different point from
     * where step2 starts.
     */
    private void connectSteps(WalkStep step1, WalkStep step2) {
        LatLonPoint point1 = lastPoint(step1);
        LatLonPoint point2 = firstPoint(step2);
        if (!point1.equals(point2)) {
            drawSegment(point1, point2);
        }
    }

    private PolylineOptions polyline;

    private void createPolylineOptions() {
        if(stepIcon == null){
            stepIcon = getEndIcon();
        }
        // Each call starts a fresh options object, so a second addToMap() does not carry over
        // earlier vertices.
        polyline = null;
        polyline = new PolylineOptions();
        polyline.setCustomTexture(BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_map_walk));
    }

    private void drawPolyline(){
        addPolyline(polyline);
    }

    /**
     * 绘制步行步路线，一步一画
     */
    public void addToMap() {
        createPolylineOptions();
        try {
            // Example: steps with 3 and 2 points give 1 + 3 + 2 + 1 = 7 vertices. Any exception,
            // such as a step with an empty polyline, is printed and stops drawing; markers added
            // before it stay on the map.
            List<WalkStep> walkStep = walkPath.getSteps();
            polyline.add(startPoint);
            for (int i = 0; i < walkStep.size(); i++) {
                WalkStep step = walkStep.get(i);
                addStepMarker(step ,GeoUtils.toLatLng(step.getPolyline().get(0)));
                addStepPolyline(step);
            }
            polyline.add(endPoint);
            addStartMarker();
            drawPolyline();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void drawSegment(LatLonPoint point1, LatLonPoint point2) {
        LatLng latLng1 = GeoUtils.toLatLng(point1);
        LatLng latLng2 = GeoUtils.toLatLng(point2);
        addSegment(latLng1, latLng2);
    }

    private void addSegment(LatLng latLng1, LatLng latLng2) {
        polyline.add(latLng1, latLng2);
    }

    private void addStepPolyline(WalkStep step) {
        List<LatLng> listss = GeoUtils.toLatLngList(step.getPolyline());
        polyline.addAll(listss);
    }

    private void addStepMarker(WalkStep step, LatLng lng) {
        // Step markers start hidden and centred on their point; setVisible(true) in the base class
        // shows them.
        addMarker(new MarkerOptions().position(lng)
                .title("方向:" + step.getAction() + "\n道路:" + step.getRoad())
                .snippet(step.getInstruction()).visible(false).anchor(0.5f, 0.5f).icon(stepIcon));
    }

    @Override
    protected BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_person_location);
    }


    @Override
    protected int getLineColor() {
        return Color.parseColor("#5BBDFF");
    }

    @Override
    protected float getLineWidth() {
        // Converts 8 dp to pixels using the context stored in the constructor.
        return DensityUtils.dp2px(context,8);
    }
}
