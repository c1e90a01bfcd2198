/*
 * Opens the photo previewer on the back-side licence images stored in
 * IdentifyDriveCardDetailActivity.backImagePaths, starting at the first image with the delete
 * button turned off.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.alrano.photopicker.intent.PhotoPreviewIntent;

class DriveCardBackPreviewClickListener implements View.OnClickListener {
  final IdentifyDriveCardDetailActivity activity;
  DriveCardBackPreviewClickListener(IdentifyDriveCardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(activity);
    previewIntent.setCurrentItem(0);
    previewIntent.hasDeleteButton(false);
    // The field is read at click time, so the preview shows whatever paths the activity holds when
    // tapped.
    previewIntent.setPhotoPaths(activity.backImagePaths);
    activity.startActivity(previewIntent);
  }
}
