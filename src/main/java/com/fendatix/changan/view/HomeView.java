/*
 * Callback contract for a home screen that receives app version, message count, share message,
 * member info and banners, on top of RxBaseView.
 */
package com.fendatix.changan.view;

import com.fendatix.changan.bean.AppVersionBean;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface HomeView extends RxBaseView {
    void showAppVersion(AppVersionBean info);

    void showMessageCount(MessageCountBean info);

    void showShareMessage(ShareMessageBean info);

    void showMemberInfo(MemberInfoBean memberInfoBean);

    void showBanners(List<BannerImageBean> banners);
}
