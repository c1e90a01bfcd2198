package com.fendatix.changan.home;

import com.fendatix.changan.bean.CreditScoreDetailsBean;
import com.fendatix.common.base.lcee.RxLceeView;

/**
 * Describe:积分详情界面类型
 * <p>
 */
public interface CreditScoreView extends RxLceeView<CreditScoreDetailsBean.DataBeanX.DataBean> {
    /**
     * 显示界面类型
     *
     * @param pageType 界面类型
     */
    void displayCreditScorePage(int pageType);
}
