package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng share SDK's ShareAction: a share of one medium to one platform. No
 * platform app is there to share to, so {@link #share()} reports {@code onStart}, then
 * {@code onCancel} once the main thread comes back to it, as when the user backs out of the
 * platform's screen; a share without a platform or medium reports {@code onError}.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        if (platform == null || media == null) {
            listener.onError(platform, new IllegalStateException("nothing to share or no platform to share to"));
            return;
        }
        listener.onStart(platform);
        SHARE_MEDIA target = platform;
        UMShareListener callback = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isFinishing()) {
                callback.onCancel(target);
            }
        });
    }
}
