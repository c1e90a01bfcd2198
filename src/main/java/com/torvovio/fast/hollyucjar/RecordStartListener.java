/*
 * Moves the recorder's start notification onto the view's UI thread by posting a RecordStartTask.
 */
package com.torvovio.fast.hollyucjar;

class RecordStartListener implements VoiceRecorder.RecordListener {

    final XMWebView webView;

    RecordStartListener(XMWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onStart() {
        webView.post(new RecordStartTask(this));
    }
}
