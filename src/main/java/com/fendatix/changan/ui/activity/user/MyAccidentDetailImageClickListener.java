/*
 * Opens a preview of the single identify image of carReportTrouble for MyAccidentDetailActivity,
 * starting at item 0 with deleting disabled.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.alrano.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;

class MyAccidentDetailImageClickListener implements View.OnClickListener {
    final MyAccidentDetailActivity activity;

    MyAccidentDetailImageClickListener(MyAccidentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> paths = new ArrayList();
        paths.add(activity.carReportTrouble.getIdentifyImages());
        PhotoPreviewIntent img = new PhotoPreviewIntent(activity);
        img.setCurrentItem(0);
        img.setPhotoPaths(paths);
        img.hasDeleteButton(false);
        // Request code 20 matches the code used by the photo-grid preview listener.
        activity.startActivityForResult(img, 20);
    }
}
