/*
 * Extends RxBaseView with one callback taking a raw, unparameterized BaseResult.
 */
package com.fendatix.changan.payment2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.common.base.RxBaseView;

public interface BaseResultView extends RxBaseView
{
    void showBaseResult(BaseResult baseResult);
}
