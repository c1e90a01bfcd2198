/*
 * Robolectric tests of RectCameraActivity with a shadowed Camera. PhotoCamera replaces takePicture
 * so it delivers a 600x800 JPEG at once, and addCamera registers one back-facing camera.
 * openScreen starts the activity with a hint. openCamera also feeds surfaceChanged at 1080x1920 to
 * the preview's callbacks, which gets the preview running. One test captures with the preview
 * running and expects a cropped, saved file. The other presses the shutter before any surface
 * exists and expects the screen to stay open.
 */
package com.alrano.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RectCameraActivityTest.PhotoCamera.class)
public class RectCameraActivityTest {

    /** The camera device: its shutter hands over a 600x800 JPEG. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A blank bitmap at quality 90; only its 600x800 size matters to the assertions.
            Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Before
    public void addCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registered as camera id 0, facing back, so the activity has a camera to open.
        ShadowCamera.addCameraInfo(0, info);
    }

    private RectCameraActivity openScreen() {
        Intent intent = RectCameraActivity.newIntent(RuntimeEnvironment.getApplication(), "请拍摄身份证正面");
        return Robolectric.buildActivity(RectCameraActivity.class, intent).setup().get();
    }

    private RectCameraActivity openCamera() {
        RectCameraActivity activity = openScreen();
        // The SurfaceView is the first child of the surface_view container, not the container
        // itself.
        SurfaceView preview = (SurfaceView) ((ViewGroup) activity.findViewById(R.id.surface_view)).getChildAt(0);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            // Every registered callback is told the surface is 1080x1920, which is how the test
            // makes the surface ready.
            callback.surfaceChanged(holder, 0, 1080, 1920);
        }
        return activity;
    }

    @Test
    public void capturedPhotoIsCutToTheFrameAndReturnedToTheCaller() {
        RectCameraActivity activity = openCamera();
        // The hint passed to newIntent must appear unchanged in tvPhotoHint.
        assertEquals("请拍摄身份证正面", ((TextView) activity.findViewById(R.id.tvPhotoHint)).getText().toString());

        activity.findViewById(R.id.btn_capture).performClick();

        // With the synchronous shadow, one click captures, saves and finishes the activity.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<String> paths = shadowOf(activity).getResultIntent()
                .getStringArrayListExtra(RectCameraActivity.EXTRA_SELECT_RESULT);
        assertEquals(1, paths.size());
        File photo = new File(paths.get(0));
        assertTrue(photo.exists());
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        // Both sides below the 600x800 source show the photo was cut to the frame rather than
        // saved whole.
        assertTrue(saved.getWidth() < 600 && saved.getHeight() < 800);
        // The latest toast must carry the exact success text.
        assertEquals("拍照成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shutterBeforeThePreviewRunsKeepsTheScreenOpenForAnotherTry() {
        // Without openCamera the surface never changes, so the preview is not running when the
        // shutter is pressed.
        RectCameraActivity activity = openScreen();

        activity.findViewById(R.id.btn_capture).performClick();

        // The screen stays open and the latest toast carries the failure text.
        assertTrue(!activity.isFinishing());
        assertEquals("拍照失败", ShadowToast.getTextOfLatestToast());
    }
}
