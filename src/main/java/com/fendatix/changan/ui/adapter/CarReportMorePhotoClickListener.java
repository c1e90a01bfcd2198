/*
 * Opens a photo preview of every image in one report entry when the "more pictures" view is
 * clicked, starting at the first image and without a delete button.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.alrano.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;

class CarReportMorePhotoClickListener implements View.OnClickListener {
    final CarReportExpandableAdapter adapter;
    final int childPosition;
    final int groupPosition;

    /**
     * The arguments come in child-then-group order, the reverse of the order used to index
     * reportGroups in onClick.
     */
    CarReportMorePhotoClickListener(CarReportExpandableAdapter adapter, int childPosition, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this.adapter.context);
        intent.setCurrentItem(0);
        // The report is looked up at click time; the raw cast throws ClassCastException if
        // getImages returns a List that is not an ArrayList.
        intent.setPhotoPaths((ArrayList) this.adapter.reportGroups.get(this.groupPosition).get(this.childPosition).getImages());
        // Turns off the preview's delete button, so viewing cannot remove images.
        intent.hasDeleteButton(false);
        this.adapter.context.startActivity(intent);
    }
}
