package com.fendatix.changan.longrent;

import com.fendatix.changan.bean.LongRentPayedRecordBean;
import com.fendatix.common.base.lcee.RxLceeView;

/**
 * Describe:已支付记录分期详情视图
 * <p>
 */
public interface LongRentPayedRecordView extends RxLceeView<LongRentPayedRecordBean>{

}
