/*
 * Each outcome shows a long toast on the bridge's activity, and a share that only starts shows
 * nothing. An error's message is appended as is, so a null message appears as the text "null".
 */
package com.fendatix.changan.app;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Tells the user how a share started from a web page ended.
 */
class ShareCallback implements UMShareListener {

    /**
     * Gives the activity the toasts are shown on.
     */
    final JsBridge bridge;

    ShareCallback(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(bridge.activity, "分享成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(bridge.activity, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(bridge.activity, "取消了分享", Toast.LENGTH_LONG).show();
    }
}
