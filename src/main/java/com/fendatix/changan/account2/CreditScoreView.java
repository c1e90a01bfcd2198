/*
 * Declares two independent callbacks, one for a CreditScoreLevelBean and one for a
 * CreditScoreRuleBean; nothing here fixes their call order.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.CreditScoreLevelBean;
import com.fendatix.changan.bean.CreditScoreRuleBean;
import com.fendatix.common.base.RxBaseView;

public interface CreditScoreView extends RxBaseView
{
    void showCreditLevel(CreditScoreLevelBean creditScoreLevelBean);

    void showCreditRules(CreditScoreRuleBean creditScoreRuleBean);
}
