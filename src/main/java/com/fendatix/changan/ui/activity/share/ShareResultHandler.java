/*
 * Handler that ends a share: it closes the activity's loading view, shows the String carried in
 * msg.obj as a long toast and finishes the activity.
 */
package com.fendatix.changan.ui.activity.share;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ShareResultHandler extends Handler {
    final MyShareDialogActivity activity;

    ShareResultHandler(MyShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.closeModalLoading();
        // msg.obj must be a String; ShareResultListener sets one on every message it sends.
        Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
