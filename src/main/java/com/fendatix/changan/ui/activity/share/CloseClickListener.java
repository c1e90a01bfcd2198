/*
 * Click handler that closes the share activity it was built with by calling its finish(), which
 * also plays the slide-out exit animation.
 */
package com.fendatix.changan.ui.activity.share;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MyShareDialogActivity activity;

    CloseClickListener(MyShareDialogActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
