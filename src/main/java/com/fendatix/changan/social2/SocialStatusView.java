package com.fendatix.changan.social2;

import com.fendatix.changan.bean.SocialStatusBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * Two counts arrive as separate ints. Statuses come as one list.
 */
public interface SocialStatusView extends RxBaseView
{
    void showFollowingCount(int number);

    void showFanCount(int number);

    void showSocialStatuses(List<SocialStatusBean> datas);
}
