/*
 * Opens the image picker for MyAccidentDetailActivity to take or choose one photo. The camera is
 * shown, only images are listed with no video, the maximum is one, and results return under
 * request code 30.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.utils.ImageLoader;
import com.lcw.library.imagepicker.ImagePicker;


class MyAccidentDetailImagePickerListener implements View.OnClickListener {
    final MyAccidentDetailActivity activity;

    MyAccidentDetailImagePickerListener(MyAccidentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImagePicker.getInstance().setTitle("选择照片")
                .showCamera(true).showImage(true).showVideo(false).setSingleType(true)
                .setMaxCount(1).setImageLoader(new ImageLoader()).start(activity, 30);
    }
}
