/*
 * Answers the pending file-chooser callback with null when the chooser dialog reports it has
 * finished, so the web request for a file ends with no file.
 */
package com.torvovio.fast.hollyucjar;

import android.webkit.ValueCallback;

class ChooserFinishListener implements ChooserDialog.FinishListener {

    final XMWebView.ChromeClient owner;
    final ValueCallback callback;

    ChooserFinishListener(XMWebView.ChromeClient owner, ValueCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        callback.onReceiveValue(null);
    }
}
