/*
 * Tells the page that recording has begun and schedules a timeout that ends the recording after 60
 * seconds.
 */
package com.torvovio.fast.hollyucjar;

class RecordStartTask implements Runnable {

    final RecordStartListener owner;

    RecordStartTask(RecordStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.webView.loadUrl("javascript:hollyRecordStart()");
        // The stop and cancel tasks check that recordTimeout is non-null to know a recording is
        // still running.
        owner.webView.recordTimeout = owner.webView.new RecordTimeoutRunnable();
        owner.webView.handler.postDelayed(owner.webView.recordTimeout, 60000L);
    }
}
