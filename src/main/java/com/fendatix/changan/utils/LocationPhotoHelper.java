/*
 * The constructor starts continuous AMap location and keeps the latest error-free fix. Each save
 * queues a job on one background thread, and jobs run in the order they were queued. A job decodes
 * the picture, optionally looks up the address of that fix, draws the time and text on a copy and
 * writes a JPEG into the image directory. The outcome is posted to the main looper. destroy stops
 * locating and the executor, and after it a new save throws RejectedExecutionException on the
 * caller's thread.
 */
package com.fendatix.changan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.common.utils.android.ContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Saves the car photos the instant screens take, stamped with where they were taken: it keeps
 * locating while it lives, looks the last fix's address up, and writes each photo to a JPEG file
 * off the main thread. Results come back on the main thread.
 */
public class LocationPhotoHelper {

    /**
     * Hears how a save ended.
     */
    public interface SaveCallback {
        void onSaved(File file);

        void onError(Exception e);
    }

    private final AMapLocationClient locationClient;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocation lastLocation;

    public LocationPhotoHelper() {
        locationClient = new AMapLocationClient(ContextHolder.get());
        locationClient.setLocationOption(LocationOptionsFactory.createContinuousOptions());
        locationClient.setLocationListener(location -> {
            // Only a fix with error code 0 replaces the field, so a failed location keeps the
            // previous good one.
            if (location != null && location.getErrorCode() == 0) {
                lastLocation = location;
            }
        });
        locationClient.startLocation();
    }

    /**
     * The last good fix, null before the first one.
     */
    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * The address of the last fix, looked up on the calling thread; null without a fix or when
     * the lookup fails.
     */
    public RegeocodeAddress fetchRegeocodeAddress() {
        // The field is read once, so the null check and the coordinates use the same fix even if a
        // new one arrives meanwhile.
        AMapLocation location = lastLocation;
        if (location == null) {
            return null;
        }
        try {
            // getFromLocation blocks while it looks the address up, which is why the save jobs
            // call it from the executor and not the main thread.
            return new GeocodeSearch(ContextHolder.get()).getFromLocation(new RegeocodeQuery(
                    new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, GeocodeSearch.AMAP));
        } catch (AMapException e) {
            return null;
        }
    }

    /**
     * Saves the photo as it is.
     */
    public void saveImageBytes(byte[] bytes, SaveCallback callback) {
        // Decoding is deferred into a lambda so it runs on the save thread rather than the
        // caller's.
        save(() -> BitmapFactory.decodeByteArray(bytes, 0, bytes.length), false, null, callback);
    }

    /**
     * Saves the photo with the address of the last fix written on it.
     */
    public void saveImageBytesWithAddress(byte[] bytes, SaveCallback callback) {
        save(() -> BitmapFactory.decodeByteArray(bytes, 0, bytes.length), true, null, callback);
    }

    /**
     * Saves the photo with the given text (a plate number) and the time written on it.
     */
    public void saveImageBytesWithText(byte[] bytes, String text, SaveCallback callback) {
        save(() -> BitmapFactory.decodeByteArray(bytes, 0, bytes.length), false, text, callback);
    }

    /**
     * Saves a picture file picked from the gallery with the address of the last fix on it.
     */
    public void saveImageFromPath(String path, SaveCallback callback) {
        save(() -> BitmapFactory.decodeFile(path), true, null, callback);
    }

    /**
     * Stops locating and the save thread.
     */
    public void destroy() {
        locationClient.stopLocation();
        locationClient.onDestroy();
        // shutdown lets saves already queued finish and post their callbacks, but refuses new
        // ones.
        executor.shutdown();
    }

    private interface BitmapSource {
        Bitmap load();
    }

    private void save(BitmapSource source, boolean withAddress, String stamp, SaveCallback callback) {
        executor.execute(() -> {
            try {
                Bitmap bitmap = source.load();
                // decodeByteArray and decodeFile return null for unreadable data. Turning that
                // into an IOException sends it to onError.
                if (bitmap == null) {
                    throw new IOException("the picture cannot be read");
                }
                String text = stamp;
                // When withAddress is true the address replaces any given text. If the lookup
                // fails, only the time is drawn.
                if (withAddress) {
                    RegeocodeAddress address = fetchRegeocodeAddress();
                    text = address == null ? null : address.getFormatAddress();
                }
                File dir = new File(ImageFiles.getImageDir());
                // exists is checked first because mkdirs returns false when the directory is
                // already there.
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                File file = new File(dir, "car_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // 80 is the JPEG quality on the 0–100 scale. The stream closes even if stamp
                    // or compress throws.
                    stamp(bitmap, text).compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                mainHandler.post(() -> callback.onSaved(file));
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> callback.onError(e));
            }
        });
    }

    /** Writes the text and the time in the lower left corner, white on a dark band. */
    private static Bitmap stamp(Bitmap bitmap, String text) {
        // Draws on a mutable ARGB_8888 copy, because Canvas needs a mutable bitmap and decoded
        // ones are immutable by default.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text size is a thirtieth of the width, at least 12 px. A 3000 px wide photo gets 100 px
        // text.
        paint.setTextSize(Math.max(12f, result.getWidth() / 30f));
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()) + (TextUtils.isEmpty(text) ? "" : "  " + text);
        // The band is 1.6 text heights. With 100 px text it covers the bottom 160 px, and the
        // baseline sits a third of the band (about 53 px) above the bottom, inset 50 px from the
        // left.
        float band = paint.getTextSize() * 1.6f;
        paint.setColor(Color.argb(120, 0, 0, 0));
        canvas.drawRect(0, result.getHeight() - band, result.getWidth(), result.getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(line, paint.getTextSize() / 2, result.getHeight() - band / 3, paint);
        return result;
    }
}
