package com.fendatix.changan.home;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.RecommendUrlBean;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.common.base.RxBaseView;

/**
 * Describe:会员分享模块视图
 * <p>
 */
public interface MemberShareView extends RxBaseView {
    /**
     * 显示会员信息
     *
     * @param memberInfoBean 会员信息
     */
    void displayMemberInfo(MemberInfoBean memberInfoBean);

    /**
     * 显示会员分享信息
     *
     * @param shareMessageBean 会员分享信息
     */
    void displayShareMessage(ShareMessageBean shareMessageBean);

    /**
     * 显示用户余额信息
     *
     * @param userAccountBean 用户余额信息
     */
    void displayUserAccount(UserAccountBean userAccountBean);

    /**
     * 重新显示分享信息
     */
    void displayRecommendUrl(BaseResult<RecommendUrlBean> result);

    /**
     * 按会员的认证状态进入企业认证申请
     */
    void showEnterpriseApply();
}
