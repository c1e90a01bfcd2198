/*
 * Extends RxBaseView with one callback taking a raw, unparameterized BaseResult.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.common.base.RxBaseView;

public interface ResetPasswordView extends RxBaseView
{
    void showResetResult(BaseResult baseResult);
}
