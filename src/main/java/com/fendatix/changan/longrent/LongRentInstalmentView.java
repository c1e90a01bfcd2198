package com.fendatix.changan.longrent;

import com.fendatix.changan.bean.LongRentInstalmentDetailBean;
import com.fendatix.common.base.lcee.RxLceeView;

/**
 * Describe:选择分期界面的视图
 * <p>
 */
public interface LongRentInstalmentView extends RxLceeView<LongRentInstalmentDetailBean> {
}
