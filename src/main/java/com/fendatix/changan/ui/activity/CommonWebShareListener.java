/*
 * Share callback for CommonWebActivity. A modal loading view is shown when sharing starts and
 * closed when the share succeeds, fails or is cancelled, and each of those outcomes shows its own
 * toast.
 */
package com.fendatix.changan.ui.activity;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享监听器
 */
class CommonWebShareListener implements UMShareListener {

    final CommonWebActivity activity;

    CommonWebShareListener(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
        activity.closeModalLoading();
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        // ShareFailureToast builds the failure message from the throwable. It is posted through
        // runOnUiThread so the toast is shown on the UI thread.
        activity.runOnUiThread(new ShareFailureToast(this, throwable));
        activity.closeModalLoading();
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
        activity.closeModalLoading();
        Toast.makeText(activity, "取消了分享", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        activity.showModalLoading();
    }
}
