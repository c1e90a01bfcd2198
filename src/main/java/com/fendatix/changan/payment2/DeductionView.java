/*
 * Extends RxBaseView with one callback that receives DeductionBean items as a List.
 */
package com.fendatix.changan.payment2;

import com.fendatix.changan.bean.DeductionBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface DeductionView extends RxBaseView
{
    void showDeductions(List<DeductionBean> datas);
}
