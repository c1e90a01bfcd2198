package com.fendatix.changan.longrent;

import com.fendatix.common.base.RxBaseView;

/**
 * Describe:租赁基础视图
 * <p>
 */
public interface LongRentBaseView extends RxBaseView {

}
