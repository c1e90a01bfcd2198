/*
 * Handles taps on the report's photo grid. The marker item starts the image picker. Any other item
 * opens a full-size preview of the activity's imagePaths, starting at the tapped position. Each
 * launch carries its own request code from SubmitMyReportActivity.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;
import android.widget.AdapterView;

import com.fendatix.changan.utils.PickerImageLoader;
import com.lcw.library.imagepicker.ImagePicker;
import com.alrano.photopicker.intent.PhotoPreviewIntent;

class SubmitReportItemClickListener implements AdapterView.OnItemClickListener {
  private final SubmitMyReportActivity activity;

  SubmitReportItemClickListener(SubmitMyReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // Adapter items must be Strings. An item equal to "000000" opens the image picker with
    // REQUEST_SELECT_PHOTO. Every other item, null included, opens the preview with
    // REQUEST_PREVIEW_PHOTO.
    if ("000000".equals((String) adapterView.getItemAtPosition(position))) {
            // The picker shows the camera and images but no video, keeps one media type, allows at
            // most 6 selections and loads thumbnails through PickerImageLoader.
            ImagePicker.getInstance()
                    .setTitle("选择照片")
                    .showCamera(true)
                    .showImage(true)
                    .showVideo(false)
                    .setSingleType(true)
                    .setMaxCount(6)
                    .setImageLoader(new PickerImageLoader())
                    .start(activity, SubmitMyReportActivity.REQUEST_SELECT_PHOTO);
    } else {
            /**
             * 跳转到大图预览页
             */
            PhotoPreviewIntent intent = new PhotoPreviewIntent(activity);
            // The tapped position doubles as the preview's start index, which assumes grid
            // positions line up with indices in imagePaths.
            intent.setCurrentItem(position);
            intent.setPhotoPaths(activity.imagePaths);
            activity.startActivityForResult(intent, SubmitMyReportActivity.REQUEST_PREVIEW_PHOTO);
    }
  }
}
