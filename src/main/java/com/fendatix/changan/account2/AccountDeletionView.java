/*
 * Adds no members, so implementers need only satisfy the RxBaseView contract.
 */
package com.fendatix.changan.account2;

import com.fendatix.common.base.RxBaseView;

public interface AccountDeletionView extends RxBaseView
{
}
