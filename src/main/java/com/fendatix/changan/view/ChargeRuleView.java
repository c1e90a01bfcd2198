/*
 * Callback contract for a screen that shows a paged charge-rule list, a holiday icon, a banner
 * list or an empty state; it inherits the RxBaseView contract.
 */
package com.fendatix.changan.view;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.ChargeRuleBean;
import com.fendatix.changan.bean.HolidayIconBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface ChargeRuleView extends RxBaseView {
    void showChargeRules(BaseDataForBaseListBean<ChargeRuleBean> bean);

    void showHolidayIcon(HolidayIconBean holidayIconBean);

    void showBannerList(List<BannerImageBean> bannerImageBeanList);

    void showEmptyState();
}
