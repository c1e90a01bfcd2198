/*
 * Opens a preview of the report's single identify image for MyAccidentDetailActivity1, starting at
 * item 0 with deleting disabled.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.alrano.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;

class MyAccidentDetail1ImageClickListener implements View.OnClickListener {
    final MyAccidentDetailActivity1 activity;

    MyAccidentDetail1ImageClickListener(MyAccidentDetailActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> paths = new ArrayList();
        paths.add(activity.report.getIdentifyImages());
        PhotoPreviewIntent img = new PhotoPreviewIntent(activity);
        img.setCurrentItem(0);
        img.setPhotoPaths(paths);
        img.hasDeleteButton(false);
        // Request code 20 is the same code the photo-grid listener uses for its previews.
        activity.startActivityForResult(img, 20);
    }
}
