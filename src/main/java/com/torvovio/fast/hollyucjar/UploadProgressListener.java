/*
 * Adapts HttpManager progress events for an UploadListener, passing on the total and remaining
 * byte counts and dropping the done flag.
 */
package com.torvovio.fast.hollyucjar;

class UploadProgressListener implements HttpManager.ProgressListener {

    final HttpManager manager;
    final HttpManager.UploadListener listener;

    UploadProgressListener(HttpManager manager, HttpManager.UploadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onProgress(long totalBytes, long remainingBytes, boolean done) {
        listener.onProgress(totalBytes, remainingBytes);
    }
}
