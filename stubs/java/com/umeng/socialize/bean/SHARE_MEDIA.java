package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's SHARE_MEDIA: the platforms a share can go to.
 */
public enum SHARE_MEDIA {
    /**
     * Only six platforms, far fewer than Umeng's SHARE_MEDIA.
     */
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA
}
