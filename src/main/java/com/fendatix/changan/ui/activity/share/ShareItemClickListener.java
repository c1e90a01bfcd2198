/*
 * Handles a tap on a share-grid cell. It maps the cell's label to a Umeng share platform, builds a
 * web-link share from the activity's ShareMessageBean and starts it with the activity's
 * shareListener as callback. The two WeChat entries first check that the WeChat app is installed
 * and stop with a toast if it is not. Any exception during setup ends the activity.
 */
package com.fendatix.changan.ui.activity.share;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fendatix.changan.R;
import com.fendatix.common.utils.android.ContextHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final MyShareDialogActivity activity;

    ShareItemClickListener(MyShareDialogActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows come from buildGridData, so each item is a HashMap whose ItemText label drives the
        // dispatch below.
        HashMap item = (HashMap) parent.getItemAtPosition(position);
        try {
            ShareAction shareAction = new ShareAction(activity).setCallback(activity.shareListener);
            // Labels are compared exactly with the strings used in setupGrid; a label that matches
            // none leaves no platform set on the action before share() is called.
            if (item.get("ItemText").equals("微信")) {
                IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
                // Without the app installed, the tap only shows a toast and returns; the activity
                // stays open so another platform can be picked.
                if (!wxapi.isWXAppInstalled()) {
                    Toast.makeText(ContextHolder.get(), R.string.app_weixin_shared_installed, Toast.LENGTH_SHORT).show();
                    return;
                }
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
            } else if (item.get("ItemText").equals("朋友圈")) {
                IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
                if (!wxapi.isWXAppInstalled()) {
                    Toast.makeText(ContextHolder.get(), R.string.app_weixin_shared_installed, Toast.LENGTH_SHORT).show();
                    return;
                }
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (item.get("ItemText").equals("QQ")) {
                shareAction.setPlatform(SHARE_MEDIA.QQ);
            } else if (item.get("ItemText").equals("空间")) {
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
            } else if (item.get("ItemText").equals("微博")) {
                shareAction.setPlatform(SHARE_MEDIA.SINA);
            }
            // shareMessage is non-null here because the activity attaches this listener only when
            // the bean exists.
            UMWeb shareItem = new UMWeb(activity.shareMessage.getShare_url());
            shareItem.setTitle(activity.shareMessage.getTitle());
            // A null or empty image string falls back to the bundled app logo as the thumbnail;
            // otherwise the string itself is passed to UMImage.
            shareItem.setThumb(TextUtils.isEmpty(activity.shareMessage.getImage()) ? new UMImage(activity, R.mipmap.app_logo) : new UMImage(activity, activity.shareMessage.getImage()));
            shareItem.setDescription(activity.shareMessage.getDescribe());
            shareAction.withMedia(shareItem);
            shareAction.share();
        } catch (Exception e) {
            e.printStackTrace();
            activity.finish();
        }
    }
}
