package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cameraview library's CameraView. No camera is here: {@link #start()} opens a
 * camera that sees a plain grey frame, and {@link #takePicture()} hands each callback that frame
 * as a small JPEG, on the main thread. A picture asked for while the camera is closed is not
 * taken.
 */
public class CameraView extends FrameLayout {
    private static final int FRAME_WIDTH = 320;
    private static final int FRAME_HEIGHT = 240;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Callback> callbacks = new ArrayList<>();
    private boolean opened;
    private int flash;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        if (opened) {
            return;
        }
        opened = true;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        if (!opened) {
            return;
        }
        opened = false;
        main.removeCallbacksAndMessages(null);
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraClosed(this);
        }
    }

    public void takePicture() {
        if (!opened) {
            return;
        }
        // The library takes the picture with the device camera; this stub always delivers the same
        // plain grey 320 by 240 JPEG.
        Bitmap frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        frame.recycle();
        byte[] data = jpeg.toByteArray();
        main.post(() -> {
            if (opened) {
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onPictureTaken(this, data);
                }
            }
        });
    }

    /** Flash mode: 0 off, 1 on; there is no flash here to fire. */
    public void setFlash(int flash) {
        // The value is only stored here; the library switches the camera's flash mode.
        this.flash = flash;
    }

    public int getFlash() {
        return flash;
    }

    /** Told when the camera opens and closes, and given each picture taken. */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
