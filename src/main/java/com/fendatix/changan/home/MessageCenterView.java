/*
 * Declares the callbacks a message center screen gets to show member info, message counts and
 * share content, built on RxBaseView.
 */
package com.fendatix.changan.home;

import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.common.base.RxBaseView;

/**
 * 消息中心视图抽象
 * <p>
 */
public interface MessageCenterView extends RxBaseView {
    /**
     * 显示会员信息
     *
     * @param memberInfoBean 会员信息
     */
    void displayMemberInfo(MemberInfoBean memberInfoBean);

    /**
     * Receives the message count data to render.
     */
    void displayMessageCount(MessageCountBean messageCountBean);

    /**
     * Receives the member share message to render.
     */
    void displayShareMessage(ShareMessageBean shareMessageBean);
}
