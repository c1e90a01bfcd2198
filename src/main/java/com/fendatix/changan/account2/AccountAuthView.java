/*
 * Declares an empty view contract that inherits everything from RxBaseView.
 */
package com.fendatix.changan.account2;

import com.fendatix.common.base.RxBaseView;

public interface AccountAuthView extends RxBaseView
{

}
