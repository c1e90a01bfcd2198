/*
 * Handles taps on ReportAccidentActivity's photo grid. The add-photo item opens a multi-image
 * picker for request code 10. Any other item opens a preview of the activity's photo paths at that
 * position for request code 20.
 */
package com.fendatix.changan.ui.activity.user;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.fendatix.changan.utils.PickerImageLoader;
import com.lcw.library.imagepicker.ImagePicker;
import com.alrano.photopicker.intent.PhotoPreviewIntent;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final ReportAccidentActivity activity;

    PhotoItemClickListener(ReportAccidentActivity target) {
        activity = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String imgs = (String) parent.getItemAtPosition(position);
        Log.d(activity.TAG, "imgs: imgs = [" + imgs);
        // "000000" marks the add-photo item
        if ("000000".equals(imgs)) {
            // The picker allows up to 7 photos in total, so with 3 already in photoList at most 4
            // more can be chosen.
            ImagePicker.getInstance()
                    .setTitle("选择照片")
                    .showCamera(true)
                    .showImage(true)
                    .showVideo(false)
                    .setSingleType(true)
                    .setMaxCount(7 - activity.photoList.size())
                    .setImageLoader(new PickerImageLoader())
                    .start(activity, 10);
        } else {
            PhotoPreviewIntent intent = new PhotoPreviewIntent(activity);
            // The preview starts at the clicked position within photoPaths.
            intent.setCurrentItem(position);
            intent.setPhotoPaths(activity.photoPaths);
            activity.startActivityForResult(intent, 20);
        }
    }
}
