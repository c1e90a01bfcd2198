/*
 * Ends a recording when the 60-second limit passes: it tells the page the recording stopped and
 * then finishes the recording.
 */
package com.torvovio.fast.hollyucjar;

class RecordTimeoutTask implements Runnable {

    final XMWebView.RecordTimeoutRunnable owner;

    RecordTimeoutTask(XMWebView.RecordTimeoutRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Cleared first, so a later stop or cancel task skips its recorder work.
        owner.webView.recordTimeout = null;

        owner.webView.loadUrl("javascript:hollyRecordStop()");
        owner.webView.finishRecording();
    }
}
