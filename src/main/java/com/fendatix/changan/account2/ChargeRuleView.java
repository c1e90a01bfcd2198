/*
 * Specializes RxLceeView to ChargeRuleBean without adding any methods.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.ChargeRuleBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface ChargeRuleView extends RxLceeView<ChargeRuleBean>
{
}
