/*
 * Shows share progress on the web screen: a modal loading view opens when sharing starts and
 * closes on success, failure or cancel, each followed or preceded by a toast.
 */
package com.fendatix.changan.ui.activity;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * ShareListener，处理分享事件显示
 */
class BaseWebShareListener implements UMShareListener {
    final BaseWebActivity activity;

    BaseWebShareListener(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        activity.showModalLoading();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Here the success toast appears before the loading view closes, while error and cancel
        // close it first.
        Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
        activity.closeModalLoading();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        activity.closeModalLoading();
        // The message is concatenated as is, so a throwable without one shows "分享失败null".
        Toast.makeText(activity, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        activity.closeModalLoading();
        Toast.makeText(activity, "取消了分享", Toast.LENGTH_LONG).show();
    }
}
