/*
 * Reports a failed voice upload to the page by calling hollyRecordFailed with a fixed message.
 */
package com.torvovio.fast.hollyucjar;

class UploadFailedTask implements Runnable {

    final UploadWebCallback owner;

    UploadFailedTask(UploadWebCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.webView.loadUrl("javascript:hollyRecordFailed('上传失败')");
    }
}
