/*
 * Relays download events to HomeActivity. Each end state (error, failure with a code, success)
 * logs and dismisses the download dialog, and errors and failures also show a toast. Progress
 * callbacks are turned into a whole percentage for the dialog, and every override first calls the
 * adapter's own handler.
 */
package com.fendatix.changan.ui.activity;

import android.util.Log;
import android.widget.Toast;

import com.fendatix.common.download.RetrofitDownloadAdapter;

class HomeDownloadCallback extends RetrofitDownloadAdapter {
    final HomeActivity activity;

    HomeDownloadCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadError(Throwable e) {
        super.onDownloadError(e);
        Log.e(HomeActivity.TAG, "onDownloadError:" + e);
        Toast.makeText(activity, "下载失败:" + e, Toast.LENGTH_LONG).show();
        activity.dismissDownloadDialog();
    }

    @Override
    public void onDownloadFailure(int code, String urlPath) {
        super.onDownloadFailure(code, urlPath);
        activity.dismissDownloadDialog();
        Log.e(HomeActivity.TAG, "onDownloadFailure:" + urlPath);
        Toast.makeText(activity, "下载失败:" + urlPath, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDownloadSuccess(int code, String urlPath) {
        super.onDownloadSuccess(code, urlPath);
        Log.e(HomeActivity.TAG, "onDownloadSuccess:" + urlPath);
        activity.dismissDownloadDialog();
    }

    @Override
    public void onDownloading(int code, String urlPath, long sizeTotal, long sizeDownloaded) {
        super.onDownloading(code, urlPath, sizeTotal, sizeDownloaded);
        Log.e(HomeActivity.TAG, "downloaded size:" + sizeDownloaded + "," + sizeTotal);
        // A total of zero or less gives no usable ratio, since the float division would yield an
        // infinite or NaN value, so no progress is shown.
        if (sizeTotal <= 0) {
            return;
        }
        // Example: 512 of 2048 bytes gives 0.25 times 100, which is 25; the float is truncated to
        // an int.
        activity.showDownloadProgress((int) ((sizeDownloaded * 1.0f / sizeTotal) * 100f));
    }
}
