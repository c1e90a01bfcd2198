package com.fendatix.changan.longrent;

import com.fendatix.changan.bean.LongRentPayedBean;
import com.fendatix.common.base.lcee.RxLceeView;

/**
 * Describe:已经支付成功分期信息界面
 * <p>
 */
public interface LongRentPayedView extends RxLceeView<LongRentPayedBean>{

}
