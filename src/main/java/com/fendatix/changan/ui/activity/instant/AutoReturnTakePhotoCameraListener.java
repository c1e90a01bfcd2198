/*
 * Click handler that launches the image-picker intent for this package with request code 103, so
 * the result returns to the activity's onActivityResult, and then closes the current dialog.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.ImagePickerIntents;

class AutoReturnTakePhotoCameraListener implements View.OnClickListener {
    final AutoReturnTakePhotoActivity activity;

    AutoReturnTakePhotoCameraListener(AutoReturnTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The package name comes from the global application context, not from the activity.
        this.activity.startActivityForResult(ImagePickerIntents.createIntent(GlobalContext.getInstance().getPackageName()), 103);
        DialogHelper.dismissCurrentDialog();
    }
}
