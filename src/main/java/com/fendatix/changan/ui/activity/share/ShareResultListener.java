/*
 * Umeng share callback that shows the activity's loading view when a share starts. On success,
 * error or cancel it posts a matching text to the activity's handler, which closes the loading
 * view, shows a toast and finishes.
 */
package com.fendatix.changan.ui.activity.share;

import android.os.Message;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final MyShareDialogActivity activity;
    Message message;

    ShareResultListener(MyShareDialogActivity activity) {
        this.activity = activity;
        // A single Message is obtained here and reused by all three outcome callbacks, which
        // change only its obj.
        this.message = Message.obtain();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        message.obj = "取消了分享";
        activity.handler.sendMessage(message);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        message.obj = "分享失败";
        activity.handler.sendMessage(message);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        message.obj = "分享成功";
        activity.handler.sendMessage(message);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // showModalLoading shows the loading view only if it is not already showing, so a repeated
        // start does not stack it.
        activity.showModalLoading();
    }
}
