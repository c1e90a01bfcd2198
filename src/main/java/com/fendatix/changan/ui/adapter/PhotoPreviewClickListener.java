/*
 * Opens a photo preview of a given photo list, from the first photo and with no delete button,
 * using the context of a CarReportAdapter.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.alrano.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;
import java.util.List;

class PhotoPreviewClickListener implements View.OnClickListener {
    /**
     * The list is kept as handed in, so the preview shows its contents at click time.
     */
    final List photos;
    final CarReportAdapter adapter;

    PhotoPreviewClickListener(CarReportAdapter adapter, List photos) {
        this.adapter = adapter;
        this.photos = photos;
    }

    @Override
    public void onClick(View view) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this.adapter.context);
        intent.setCurrentItem(0);
        // The raw cast needs an ArrayList; any other List type throws ClassCastException here.
        intent.setPhotoPaths((ArrayList) this.photos);
        intent.hasDeleteButton(false);
        this.adapter.context.startActivity(intent);
    }
}
