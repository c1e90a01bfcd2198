/*
 * Adds nothing to RxBaseView; it only gives the coupon screen a view type of its own.
 */
package com.fendatix.changan.wallet.view;

import com.fendatix.common.base.RxBaseView;

public interface CouponView extends RxBaseView {
}
