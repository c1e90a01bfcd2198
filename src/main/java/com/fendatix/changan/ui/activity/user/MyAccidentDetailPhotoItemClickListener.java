/*
 * Previews the photo grid of MyAccidentDetailActivity. Tapping an item opens a PhotoPreviewIntent
 * over the whole path list, starting at the tapped item, with no delete button and request code
 * 20.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.AdapterView;

import com.alrano.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;

class MyAccidentDetailPhotoItemClickListener implements AdapterView.OnItemClickListener {
    final MyAccidentDetailActivity activity;
    final ArrayList photoPaths;

    MyAccidentDetailPhotoItemClickListener(MyAccidentDetailActivity activity, ArrayList photoPaths) {
        this.activity = activity;
        this.photoPaths = photoPaths;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(activity);
        // The position indexes photoPaths directly, so the grid order must match the list; for
        // example, tapping the first tile opens path 0.
        intent.setCurrentItem(position);
        intent.setPhotoPaths(photoPaths);
        intent.hasDeleteButton(false);
        activity.startActivityForResult(intent, 20);
    }
}
