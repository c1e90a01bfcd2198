/*
 * Opens the image picker for MyAccidentDetailActivity1 so the user can take or choose one photo.
 * The camera is shown, only images are listed with no video, at most one item is allowed, and
 * results come back under request code 30.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.utils.ImageLoader;
import com.lcw.library.imagepicker.ImagePicker;


class MyAccidentDetail1ImagePickerListener implements View.OnClickListener {
    final MyAccidentDetailActivity1 activity;

    MyAccidentDetail1ImagePickerListener(MyAccidentDetailActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImagePicker.getInstance().setTitle("选择照片")
                .showCamera(true).showImage(true).showVideo(false).setSingleType(true)
                .setMaxCount(1).setImageLoader(new ImageLoader()).start(activity, 30);
    }
}
