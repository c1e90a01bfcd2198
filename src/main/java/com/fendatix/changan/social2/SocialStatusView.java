package com.fendatix.changan.social2;

import com.fendatix.changan.bean.SocialStatusBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * Bind and unbind results each carry the platform. Statuses come as one list.
 */
public interface SocialStatusView extends RxBaseView
{
    void showUnbindSuccess(int platform);

    void showBindSuccess(int platform);

    void showSocialStatuses(List<SocialStatusBean> datas);
}
