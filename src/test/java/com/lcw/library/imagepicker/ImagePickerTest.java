/*
 * Robolectric tests of the image picker library. Each test starts the picker through ImagePicker's
 * builder from a plain activity and reads the selected paths from the picker's result intent.
 * MediaStoreProvider is registered at MediaStore.AUTHORITY and answers every query with three
 * photo paths and every call with an image URI numbered 4. The first test picks past a limit of
 * two; the second takes a photo while the picker is recreated. FileProvider's static root cache is
 * cleared before each test so roots set up by earlier tests do not apply.
 */
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fendatix.changan.utils.ImageLoader;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /** The phone's media store, holding three photos, newest first. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes whatever columns were asked for, and each row holds one value, so
            // the query must project one column, the file path. With any other count addRow
            // throws; selection, arguments and sort order are ignored.
            MatrixCursor photos = new MatrixCursor(projection);
            photos.addRow(new Object[]{"/sdcard/DCIM/Camera/car_front.jpg"});
            photos.addRow(new Object[]{"/sdcard/DCIM/Camera/car_back.jpg"});
            photos.addRow(new Object[]{"/sdcard/Pictures/receipt.jpg"});
            return photos;
        }

        /** Android has the camera's new file scanned before the camera starts: it becomes photo 4. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Every method and argument gets the same answer: a URI under the external images
            // table ending in id 4.
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 4));
            return scanned;
        }

        /**
         * The remaining methods give no type, insert no row and report 0 rows deleted or updated.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * FileProvider keeps each authority's roots in a static cache; an earlier test's roots are its own
     * temporary folders, which this test's files lie outside.
     */
    @Before
    public void forgetEarlierFileProviderRoots() throws ReflectiveOperationException {
        // sCache is FileProvider's private static map from authority to path roots, reached by
        // reflection and emptied.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void pickedPhotosGoBackToTheAskingScreen() throws Exception {
        // A bare activity plays the asking screen; only the intents it starts are read.
        Activity asking = Robolectric.buildActivity(Activity.class).setup().get();
        // The provider is registered before the picker starts, so the picker's media query reaches
        // it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

        // The camera tile is shown, images only, up to 2 picks; the result comes back for request
        // code 10.
        ImagePicker.getInstance().setTitle("选择照片").showCamera(true).showImage(true).showVideo(false)
                .setSingleType(true).setMaxCount(2).setImageLoader(new ImageLoader()).start(asking, 10);
        Intent started = shadowOf(asking).getNextStartedActivity();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, started).setup().get();
        TextView folder = picker.findViewById(R.id.tv_main_imageFolders);
        // Polls up to 100 rounds of 20 ms, about 2 s, until the folder label fills. Sleeping gives
        // real time to any work on another thread, and idling delivers what it posted to the main
        // looper.
        for (int i = 0; i < 100 && folder.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView grid = picker.findViewById(R.id.rv_main_images);
        // Laying the grid out gives it children to click.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertEquals("全部图片", folder.getText().toString());
        // Four items: the camera tile plus the provider's three photos.
        assertEquals(4, grid.getAdapter().getItemCount());

        // Child 0 is the camera tile, so children 1, 3 and 2 are car_front, receipt and car_back.
        // The third pick goes past the limit of 2 and is refused with a toast, leaving the button
        // at 2/2.
        grid.getChildAt(1).performClick();
        grid.getChildAt(3).performClick();
        grid.getChildAt(2).performClick();
        assertEquals("最多只能选择2张", ShadowToast.getTextOfLatestToast());
        TextView commit = picker.findViewById(R.id.tv_actionBar_commit);
        assertEquals("确定(2/2)", commit.getText().toString());
        commit.performClick();

        assertTrue(picker.isFinishing());
        // The result keeps pick order, car_front then receipt, without the refused car_back.
        assertEquals(Arrays.asList("/sdcard/DCIM/Camera/car_front.jpg", "/sdcard/Pictures/receipt.jpg"),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES));
    }

    @Test
    public void aPhotoTakenWhileThePickerIsRecreatedGoesBack() {
        Activity asking = Robolectric.buildActivity(Activity.class).setup().get();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ImagePicker.getInstance().setTitle("选择照片").showCamera(true).showImage(true).showVideo(false)
                .setSingleType(true).setMaxCount(2).setImageLoader(new ImageLoader()).start(asking, 10);
        ActivityController<ImagePickerActivity> picker =
                Robolectric.buildActivity(ImagePickerActivity.class, shadowOf(asking).getNextStartedActivity()).setup();
        RecyclerView grid = picker.get().findViewById(R.id.rv_main_images);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // Child 0, the camera tile, starts the camera for a result; its intent is kept to answer
        // later.
        grid.getChildAt(0).performClick();
        Intent camera = shadowOf(picker.get()).getNextStartedActivityForResult().intent;

        // the phone is turned while the camera app is open
        picker.recreate();
        // The camera answers OK with no data intent, so the photo's path can only come from the
        // picker itself.
        shadowOf(picker.get()).receiveResult(camera, Activity.RESULT_OK, null);

        assertTrue(picker.get().isFinishing());
        List<String> picked = shadowOf(picker.get()).getResultIntent().getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES);
        assertEquals(1, picked.size());
        String pictures = picker.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        // The single path must lie in the app's external Pictures folder and be named IMG_ with
        // .jpg at the end; the path is the failure message.
        assertTrue(picked.get(0), picked.get(0).startsWith(pictures + "/IMG_") && picked.get(0).endsWith(".jpg"));
    }
}
