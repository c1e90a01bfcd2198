/*
 * Starts the image picker for a result, then dismisses the current dialog.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.ImagePickerIntents;

class EnterpriseOpenForResultClickListener implements View.OnClickListener {
    private final EnterpriseUserActivity activity;

    EnterpriseOpenForResultClickListener(EnterpriseUserActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        // The picked result returns to the activity under request code 103, so its result handling
        // must check for that code. The picker intent is built from the app's package name.
        activity.startActivityForResult(ImagePickerIntents.createIntent(GlobalContext.getInstance().getPackageName()),
                103);
        DialogHelper.dismissCurrentDialog();
    }
}
