/*
 * Title right-button handler for MyAccidentDetailActivity that uploads the first selected image.
 * With no selection, it asks the user to add the responsibility certificate.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class ResponsibilityCertClickListener implements CustomTitleView.CustomTitleRightClickListener {
    final MyAccidentDetailActivity activity;

    ResponsibilityCertClickListener(MyAccidentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only index 0 is uploaded; the picker limits the choice to one image, and a null or empty
        // list leads to the prompt.
        if (activity.selectedImagePaths != null && activity.selectedImagePaths.size() > 0) {
            activity.uploadPhoto(activity.selectedImagePaths.get(0));
        } else {
            activity.toastL("请添加责任认定书");
        }
    }
}
