/*
 * Adds a single argument-free completion callback to the RxBaseView contract.
 */
package com.fendatix.changan.account2;

import com.fendatix.common.base.RxBaseView;

public interface RefreshView extends RxBaseView
{
    void onRefreshDone();
}
