/*
 * Handles a tap on the advertisement image: with no link it shows a toast, otherwise it stops the
 * countdown, opens the home screen and then a web page for the link, and closes the advertisement
 * screen.
 */
package com.fendatix.changan.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fendatix.common.utils.android.ToastUtils;

/**
 * OnClickListener. 图片点击事件
 */
class AdvertisementLinkClickListener implements View.OnClickListener {
    final AdvertisementActivity activity;

    AdvertisementLinkClickListener(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the first entry of imageList is read, so the list must hold at least one image when
        // a tap arrives.
        if (TextUtils.isEmpty(activity.imageList.get(0).getLinkUrl())) {
            ToastUtils.showToast(activity, "亲，暂无详情哦", Toast.LENGTH_LONG);
        } else {
            //进入外部链接,先加载首页
            activity.cancelCountdown();
            // Home is started before the web page, so it sits beneath that page in the task and is
            // what the user lands on after leaving it.
            activity.startActivity(HomeActivity.createIntent());
            activity.startActivity(BaseWebActivity.newContentIntent("活动", activity.imageList.get(0).getLinkUrl(), ""));
            activity.finish();
        }
    }
}
