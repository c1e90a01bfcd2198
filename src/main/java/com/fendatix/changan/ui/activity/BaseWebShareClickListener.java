/*
 * Builds a share message from the ShareBean given at construction and hands it to the web screen's
 * share dialog when the title bar's right button is clicked.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;

import com.fendatix.changan.bean.ShareBean;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.widget.CustomTitleView;

/**
 * Listener. 点击跳转分享
 */
class BaseWebShareClickListener implements CustomTitleView.CustomTitleRightClickListener {

    final BaseWebActivity activity;
    final ShareBean shareBean;

    BaseWebShareClickListener(BaseWebActivity activity, ShareBean shareBean) {
        this.activity = activity;
        this.shareBean = shareBean;
    }

    @Override
    public void onClick(View v) {
        // A new message is built on each click, copying desc to describe, icon to image, title to
        // title and url to share_url, so later changes to the bean appear in the next share.
        ShareMessageBean shareMessageBean = new ShareMessageBean();
        shareMessageBean.setDescribe(shareBean.getDesc());
        shareMessageBean.setImage(shareBean.getIcon());
        shareMessageBean.setTitle(shareBean.getTitle());
        shareMessageBean.setShare_url(shareBean.getUrl());
        activity.showShareDialog(shareMessageBean);
    }
}
