/*
 * Tells the page that recording was cancelled and, while a timeout is still pending, removes that
 * timeout and deletes the unfinished recording.
 */
package com.torvovio.fast.hollyucjar;

class RecordCancelTask implements Runnable {

    final XMWebView.RecordJsInterface owner;

    RecordCancelTask(XMWebView.RecordJsInterface owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.webView.loadUrl("javascript:hollyRecordCancel()");

        // recordTimeout is null once the 60-second timeout has fired, and in that case only the
        // page is told.
        if (owner.webView.recordTimeout != null) {
            owner.webView.handler.removeCallbacks(owner.webView.recordTimeout);
            owner.webView.voiceRecorder.deleteRecording();
        }
    }
}
