/*
 * Tells the page that recording stopped and, if the 60-second timeout is still pending, cancels it
 * and finishes the recording.
 */
package com.torvovio.fast.hollyucjar;

class RecordStopTask implements Runnable {

    final XMWebView.RecordJsInterface owner;

    RecordStopTask(XMWebView.RecordJsInterface owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.webView.loadUrl("javascript:hollyRecordStop()");

        // After the timeout has fired, recordTimeout is null because the timeout task already
        // finished the recording.
        if (owner.webView.recordTimeout != null) {
            owner.webView.handler.removeCallbacks(owner.webView.recordTimeout);
            owner.webView.finishRecording();
        }
    }
}
