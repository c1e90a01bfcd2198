/*
 * Listener that only starts the gallery pick; the activity's result handling for REQUEST_GALLERY
 * takes over from there.
 */
package com.fendatix.changan.ui.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * "从相册选择" of the photo dialog: picks an image from the gallery; the result (REQUEST_GALLERY)
 * is cropped and handed to the page.
 */
class BaseWebNoTitleGalleryClickListener implements View.OnClickListener {

    final BaseWebNoTitleActivity activity;

    BaseWebNoTitleGalleryClickListener(BaseWebNoTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // REQUEST_GALLERY is read from the activity instance, so the request code stays whatever
        // the activity defines for its result handling.
        activity.startActivityForResult(intent, activity.REQUEST_GALLERY);
    }
}
