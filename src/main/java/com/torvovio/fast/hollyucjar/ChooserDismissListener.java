/*
 * Answers a pending file-chooser callback with null when the chooser dialog finishes, so the page
 * is told that no file was picked.
 */
package com.torvovio.fast.hollyucjar;

import android.webkit.ValueCallback;

class ChooserDismissListener implements ChooserDialog.FinishListener {

    final XMWebView.ChromeClient owner;
    final ValueCallback callback;

    ChooserDismissListener(XMWebView.ChromeClient owner, ValueCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        callback.onReceiveValue(null);
    }
}
