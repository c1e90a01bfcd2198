/*
 * Declares one callback that receives ChargeRuleBean items wrapped in a BaseDataForBaseListBean
 * rather than a plain list.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.ChargeRuleBean;
import com.fendatix.common.base.RxBaseView;

public interface ChargeRuleListView extends RxBaseView
{
    void showChargeRuleList(BaseDataForBaseListBean<ChargeRuleBean> baseDataForBaseListBean);
}
