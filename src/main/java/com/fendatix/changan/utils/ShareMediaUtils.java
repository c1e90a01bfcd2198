/*
 * Translates share-button view ids to Umeng SHARE_MEDIA platforms, and those platforms to numeric
 * codes.
 */
package com.fendatix.changan.utils;

import android.support.annotation.Nullable;

import com.fendatix.changan.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareMediaUtils {

    @Nullable
    public static SHARE_MEDIA toShareMedia(int shareId) {
        // Any id other than the six share buttons gives null.
        switch (shareId) {
            case R.id.share_wechat_firend:
                return SHARE_MEDIA.WEIXIN;
            case R.id.share_wechat_timeline:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case R.id.share_wechat_favorite:
                return SHARE_MEDIA.WEIXIN_FAVORITE;
            case R.id.share_qq:
                return SHARE_MEDIA.QQ;
            case R.id.share_qzone:
                return SHARE_MEDIA.QZONE;
            case R.id.share_weibo:
                return SHARE_MEDIA.SINA;
            default:
                return null;
        }
    }

    public static int toShareMediaCode(SHARE_MEDIA shareMedia) {
        // Codes: SINA 0, WEIXIN 1, WEIXIN_CIRCLE 2, WEIXIN_FAVORITE 3, QQ 4, QZONE 5; any other
        // platform, or null, yields -1.
        if (shareMedia == (SHARE_MEDIA.QQ)) {
            return 4;
        } else if (shareMedia == SHARE_MEDIA.QZONE) {
            return 5;
        } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
            return 1;
        } else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // 朋友圈
            return 2;
        } else if (shareMedia == SHARE_MEDIA.WEIXIN_FAVORITE) {
            return 3;
        } else if (shareMedia == SHARE_MEDIA.SINA) {
            return 0;
        }
        return -1;
    }

}
