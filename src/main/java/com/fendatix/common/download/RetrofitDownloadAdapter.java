/*
 * Do-nothing base for download listeners. Each download ends in at most one of onDownloadError,
 * onDownloadFailure or onDownloadSuccess, after any number of onDownloading calls.
 */
package com.fendatix.common.download;

/**
 * Callbacks of a RetrofitDownloadManager download, all on the main thread; override the ones you
 * need. code is the HTTP status (0 when the request never got an answer).
 */
public class RetrofitDownloadAdapter {

    /**
     * The request or the writing of the file failed with an exception.
     */
    public void onDownloadError(Throwable e) {
    }

    /**
     * The server answered with a status other than success.
     */
    public void onDownloadFailure(int code, String urlPath) {
    }

    /**
     * code is a 2xx status, and the file has been fully written and closed when this runs.
     */
    public void onDownloadSuccess(int code, String urlPath) {
    }

    /**
     * Progress so far; sizeTotal is -1 when the server does not tell the length.
     */
    public void onDownloading(int code, String urlPath, long sizeTotal, long sizeDownloaded) {
    }
}
