/*
 * Static helpers hand navigation to outside map apps or open in-app bottom sheets. Each navigate
 * method builds a URI in one map app's scheme, inserts the caller's values as given, and starts an
 * activity; the AMap and Tencent calls pin the target package, while the Baidu direction call
 * packs it into an intent: URI. isAppInstalled asks the package manager through the global
 * context, so a caller can check before launching. convertGcj02ToBd09 converts a coordinate pair
 * by a fixed formula that uses the shared constant x_pi.
 */
package com.fendatix.changan.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.support.overlay.BottomSheetWalk;

import java.net.URISyntaxException;

public class MapAppNavigator
{
    /**
     * Scale factor for the sine and cosine terms in convertGcj02ToBd09, equal to π·3000/180.
     */
    private static double x_pi = Math.PI * 3000.0 / 180.0;

    // 唤醒高德导航
    public static void navigateWithAmap(Context context, String sourceApplication, String poiname
            , String lat, String lon, String dev, String style)
    {
        // poiname is added only when non-empty; lat, lon, dev and style are always appended, and
        // StringBuffer writes a null value as the text "null".
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append(sourceApplication);
        if (!TextUtils.isEmpty(poiname))
        {
            stringBuffer.append("&poiname=").append(poiname);
        }
        stringBuffer.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);

        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(stringBuffer.toString()));
        // With the package pinned, only the AMap app can handle the URI; when that app is absent,
        // startActivity throws ActivityNotFoundException, which this method does not catch.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * These show methods forward their arguments straight to bottom sheet builders and add no
     * logic of their own.
     */
    public static void showWalkRouteSheet(Context context, LatLng start, LatLng end)
    {
        BottomSheetWalk.showNavigationChooser(context, start, end);
    }

    public static void showBottomSheet(Context context, LatLng start, LatLng end)
    {
        BottomSheet.createNavigationSheet(context, start, end);
    }

    public static void showBottomSheetWithLabel(Context context, LatLng start, LatLng end, String label)
    {
        BottomSheet.createRouteNavigationSheet(context, start, end, label);
    }

    public static void showInstantCarBottomSheet(Context context, LatLng start, LatLng end, InstantCarMarkerBean marker)
    {
        BottomSheet.createInstantCarNavigationSheet(context, start, end, marker);
    }

    // 唤醒高德路径
    public static void navigateAmapRoute(Context context, String sourceApplication
            , String slat, String slon, String sname, String dlat, String dlon
            , String dname, String dev, String m, String t, String showType)
    {
        // Built by plain concatenation in a fixed key order, so every parameter is always present
        // and a null argument appears as "null".
        String uriString = "androidamap://route?sourceApplication=" + sourceApplication
                + "&" + "slat" + "=" + slat
                + "&" + "slon" + "=" + slon
                + "&" + "sname" + "=" + sname
                + "&" + "dlat" + "=" + dlat
                + "&" + "dlon" + "=" + dlon
                + "&" + "dname" + "=" + dname
                + "&" + "dev" + "=" + dev
                + "&" + "m" + "=" + m
                + "&" + "t" + "=" + t
                + "&" + "showType" + "=" + showType;
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(uriString));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }


    public static void navigateBaiduDirection(Context context, String origin, String destination
            , String mode, String region, String originRegion, String destinationRegion
            , String coordType, String zoom, String src)
    {
        // origin, destination and mode are always written; region, origin_region,
        // destination_region, coord_type and zoom are added only when non-empty, and the fragment
        // names the bdapp scheme and the Baidu Map package.
        StringBuffer stringBuffer = new StringBuffer("intent://map/direction?")
                .append("origin=").append(origin)
                .append("&destination=").append(destination)
                .append("&mode=").append(mode);
        if (!TextUtils.isEmpty(region))
        {
            stringBuffer.append("&region=").append(region);
        }

        if (!TextUtils.isEmpty(originRegion))
        {
            stringBuffer.append("&origin_region=").append(originRegion);
        }

        if (!TextUtils.isEmpty(destinationRegion))
        {
            stringBuffer.append("&destination_region=").append(destinationRegion);
        }

        if (!TextUtils.isEmpty(coordType))
        {
            stringBuffer.append("&coord_type=").append(coordType);
        }

        if (!TextUtils.isEmpty(zoom))
        {
            stringBuffer.append("&zoom=").append(zoom);
        }


        stringBuffer.append("&src=").append(src)
                .append("#").append("Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

        String uri = stringBuffer.toString();
        try
        {
            // Intent.getIntent parses the intent: URI, fragment included, into an explicit intent;
            // a malformed URI only prints its stack trace and nothing starts.
            Intent intent = Intent.getIntent(uri);
            context.startActivity(intent);
        } catch (URISyntaxException e)
        {
            e.printStackTrace();
        }
    }


    public static void navigateBaiduMap(Context context, double slat, double slon, double dlat, double dlon, String mode)
    {
        // The destination is written as "lat,lon" and tagged as gcj02 coordinates, for example
        // dlat 30.5 and dlon 114.3 give destination=30.5,114.3; src is this app's package name.
        String uri = "baidumap://map/direction?" +
                "coord_type=gcj02&destination=" + dlat + "," + dlon + "&mode=" + mode + "&src=" + context.getPackageName();
        // No package is set, so the system picks whichever app handles the baidumap scheme.
        Intent baiduIntent = new Intent();
        baiduIntent.setData(Uri.parse(uri));
        context.startActivity(baiduIntent);
    }

    public static void navigateTencentMap(Context context, String type, String from, double slat
            , double slon, String to, double dlat, double dlon)
    {
        // Both ends go in as "lat,lon" pairs built from the doubles with Java's default number
        // formatting.
        String uri = "qqmap://map/routeplan" +
                "?type=" + type +
                "&from=" + from +
                "&fromcoord=" + slat + "," + slon +
                "&to=" + to +
                "&tocoord=" + dlat + "," + dlon;
        System.out.println("tencent-location:" + uri);
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(uri));
        intent.setPackage("com.tencent.map");
        context.startActivity(intent);
    }


    public static boolean isAppInstalled(String packageName)
    {
        // Asks the package manager, as other apps' data directories are not visible to this app.
        try {
            // getPackageInfo with flags 0 throws NameNotFoundException for a package that is not
            // installed, which becomes false.
            GlobalContext.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public static Double[] convertGcj02ToBd09(Double lng, Double lat)
    {
        // Unboxing the arguments throws NullPointerException when either is null. The pair is
        // handled in polar form: z is its radius nudged by a sine term and theta its angle nudged
        // by a cosine term, both scaled by x_pi; the point is rebuilt from z and theta, then
        // shifted by fixed offsets.
        double x = lng, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        // Returned longitude first, then latitude, the same order as the arguments.
        return new Double[]{bd_lng, bd_lat};
    }
}
