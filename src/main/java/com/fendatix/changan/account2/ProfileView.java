/*
 * Adds no methods; implementers need only meet the RxBaseView contract.
 */
package com.fendatix.changan.account2;

import com.fendatix.common.base.RxBaseView;

public interface ProfileView extends RxBaseView
{
}
