/*
 * Singleton owning the one android.hardware.Camera used by the framed capture screens.
 * startPreview opens the camera on first use and shows its preview on a surface; takePicture
 * captures asynchronously, then savePicture turns the photo to the surface's shape, crops its
 * centre to the mask frame from the view set by setMaskView, and writes a JPEG file. Without a
 * mask view every capture fails, and releaseCamera must run when the screen goes away, since an
 * open camera is held exclusively.
 */
package com.alrano.photopicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;

import com.alrano.photopicker.widget.MaskSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Drives the back camera for the framed capture screens: preview on the mask view's surface,
 * flash light, and a still photo cut to the mask frame and saved as a JPEG file.
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    /** Told where the captured photo was saved, or that capturing failed. */
    public interface CaptureCallback {
        void onTakePhotoResult(boolean success, String path);
    }

    private static CameraManager instance;

    private Camera camera;
    private MaskSurfaceView maskView;

    private CameraManager() {
    }

    public static synchronized CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    public void setMaskView(MaskSurfaceView maskView) {
        this.maskView = maskView;
    }

    /**
     * Opens the camera if needed and shows its preview on the holder; a portrait screen turns the
     * preview upright. The preview size closest to the surface's shape is used.
     */
    public void startPreview(SurfaceHolder holder, int format, int width, int height, int screenWidth, int screenHeight) {
        try {
            if (camera == null) {
                // Camera.open() returns null on a device without a back camera, which the next
                // check handles.
                camera = Camera.open();
            }
            if (camera == null) {
                return;
            }
            // Stopped first, since the preview size is changed below.
            camera.stopPreview();
            boolean portrait = screenHeight > screenWidth;
            camera.setDisplayOrientation(portrait ? 90 : 0);
            Camera.Parameters parameters = camera.getParameters();
            // Preview sizes are in the sensor's landscape terms, so a portrait surface is matched
            // with width and height swapped: 1080 by 1920 is matched as 1920 by 1080.
            Camera.Size size = closestSize(parameters.getSupportedPreviewSizes(),
                    portrait ? height : width, portrait ? width : height);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // A failure releases the camera, so the next call opens it afresh.
            e.printStackTrace();
            releaseCamera();
        }
    }

    /**
     * Picks the size whose width-to-height ratio is nearest the target's, the earlier one on a
     * tie; for 1920 by 1080 (about 1.78), 1920x1080 beats 1280x960 (about 1.33). A null list, an
     * empty list or a non-positive dimension gives null, and the current preview size is kept.
     */
    private static Camera.Size closestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || width <= 0 || height <= 0) {
            return null;
        }
        float ratio = (float) width / height;
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (best == null || Math.abs((float) size.width / size.height - ratio)
                    < Math.abs((float) best.width / best.height - ratio)) {
                best = size;
            }
        }
        return best;
    }

    /**
     * Resumes the preview, which Android stops after taking a picture.
     */
    public void restartPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Lights the flash as a torch while on. */
    public void setFlashlight(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /** Takes a photo; the callback gets the saved file's path, or false when there is no camera or no image. */
    public void takePicture(final CaptureCallback callback) {
        if (camera == null) {
            callback.onTakePhotoResult(false, null);
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                String path = savePicture(data);
                callback.onTakePhotoResult(path != null, path);
            }
        });
    }

    private String savePicture(byte[] data) {
        // An undecodable image or a missing mask view gives null, reported as failure.
        Bitmap picture = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (picture == null || maskView == null) {
            return null;
        }
        // Entries 0 and 1 are used as the frame's width and height, 2 and 3 as the surface's.
        int[] mask = maskView.getMaskSize();
        int surfaceWidth = mask[2];
        int surfaceHeight = mask[3];
        // Turns the photo 90 degrees when its orientation differs from the surface's: a 4000 by
        // 3000 photo on a 750 by 1000 surface becomes 3000 by 4000.
        if ((picture.getWidth() > picture.getHeight()) != (surfaceWidth > surfaceHeight)) {
            Matrix rotation = new Matrix();
            rotation.postRotate(90);
            picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), rotation, true);
        }
        // cut the photo to the mask frame, scaled from surface to photo pixels
        if (mask[0] > 0 && mask[1] > 0 && surfaceWidth > 0 && surfaceHeight > 0) {
            // Continuing with a 600 by 400 frame: both scales are 4, so the crop is 2400 by 1600,
            // capped at the photo's size.
            float scaleX = (float) picture.getWidth() / surfaceWidth;
            float scaleY = (float) picture.getHeight() / surfaceHeight;
            int width = Math.min(picture.getWidth(), (int) (mask[0] * scaleX));
            int height = Math.min(picture.getHeight(), (int) (mask[1] * scaleY));
            // Centred crop: left (3000 - 2400) / 2 = 300, top (4000 - 1600) / 2 = 1200.
            picture = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2,
                    (picture.getHeight() - height) / 2, width, height);
        }
        Context context = maskView.getContext();
        // Falls back to internal storage when external storage is unavailable.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90; an IOException gives a null path, reported as failure.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
