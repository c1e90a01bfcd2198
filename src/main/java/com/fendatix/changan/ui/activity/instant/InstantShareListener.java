/*
 * Shows modal loading while a share runs. Cancel, error and success each close it and show a long
 * toast; the error toast adds the throwable's message.
 */
package com.fendatix.changan.ui.activity.instant;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class InstantShareListener implements UMShareListener {
    final InstantCarUsingActivity activity;

    InstantShareListener(InstantCarUsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        activity.closeModalLoading();
        Toast.makeText(activity, "取消了分享", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        activity.closeModalLoading();
        // String concatenation turns a null message into the text "null" rather than throwing.
        Toast.makeText(activity, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
        activity.closeModalLoading();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        activity.showModalLoading();
    }
}
