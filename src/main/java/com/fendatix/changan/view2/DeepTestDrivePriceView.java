/*
 * Extends RxBaseView with one callback that receives a single DeepTestDrivePriceCostBean.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.DeepTestDrivePriceCostBean;
import com.fendatix.common.base.RxBaseView;

public interface DeepTestDrivePriceView extends RxBaseView
{
    void showDeepPriceCost(DeepTestDrivePriceCostBean deepTestDrivePriceCostBean);
}
