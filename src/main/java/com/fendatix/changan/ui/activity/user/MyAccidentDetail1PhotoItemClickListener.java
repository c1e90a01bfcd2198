/*
 * Previews the photo grid of MyAccidentDetailActivity1. Tapping an item opens a PhotoPreviewIntent
 * over the whole path list, starting at the tapped item, with no delete button and request code
 * 20.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.AdapterView;

import com.alrano.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;

class MyAccidentDetail1PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final MyAccidentDetailActivity1 activity;
    final ArrayList photoPaths;

    MyAccidentDetail1PhotoItemClickListener(MyAccidentDetailActivity1 activity, ArrayList photoPaths) {
        this.activity = activity;
        this.photoPaths = photoPaths;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(activity);
        // The adapter position is used as the index into photoPaths, so the grid must list the
        // paths in the same order; for example, the third tile opens at path 2.
        intent.setCurrentItem(position);
        intent.setPhotoPaths(photoPaths);
        intent.hasDeleteButton(false);
        activity.startActivityForResult(intent, 20);
    }
}
