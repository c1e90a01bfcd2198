/*
 * Small helpers for the map overlays: converting between the map model's LatLng and the search
 * services' LatLonPoint, reading a stream fully into bytes, and scaling a bitmap.
 */
package com.fendatix.changan.support.overlay;

import android.graphics.Bitmap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

class GeoUtils {


    public static int BUFFER_SIZE = 2048;

    /**
     * Reads chunks of BUFFER_SIZE bytes until read returns -1; the stream is not closed here, so
     * the caller still owns it.
     */
    public static byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        while ((len = inStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        return outSteam.toByteArray();
    }



    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLng toLatLng(LatLonPoint latLng) {
        return new LatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint>  latLngList) {
        ArrayList<LatLng> points  = new ArrayList<LatLng>();
        for (LatLonPoint pointS : latLngList) {
            points.add(toLatLng(pointS));
        }
        return points;
    }

    /**
     * Null input gives null; each side is scaled and truncated, e.g. 101 px at scale 0.5 becomes
     * 50 px.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) return null;

        int width = (int) (bitmap.getWidth() * scale);
        int height = (int) (bitmap.getHeight() * scale);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
