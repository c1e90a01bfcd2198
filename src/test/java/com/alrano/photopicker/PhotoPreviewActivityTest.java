/*
 * Checks that PhotoPreviewActivity, opened on three paths at item 1 with a delete button, removes
 * the shown photo and returns the rest with RESULT_OK once backed out.
 */
package com.alrano.photopicker;

import android.app.Activity;
import android.widget.TextView;

import com.alrano.photopicker.intent.PhotoPreviewIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {

    @Test
    public void deletedPhotoIsLeftOutOfWhatTheCallerGetsBack() {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(RuntimeEnvironment.getApplication());
        intent.setPhotoPaths(new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")));
        intent.setCurrentItem(1);
        intent.hasDeleteButton(true);
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        TextView index = preview.findViewById(R.id.tv_photo_preview_index);
        // The index is one-based: item 1 of 3 shows "2/3".
        assertEquals("2/3", index.getText().toString());

        preview.findViewById(R.id.btn_photo_preview_delete).performClick();
        // After b is deleted, c takes position 2 of the remaining 2.
        assertEquals("2/2", index.getText().toString());
        // Leaving by back is what hands the edited list to the caller.
        preview.findViewById(R.id.tv_photo_preview_back).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/c.jpg"),
                shadowOf(preview).getResultIntent().getStringArrayListExtra(PhotoPreviewIntent.EXTRA_RESULT));
    }
}
