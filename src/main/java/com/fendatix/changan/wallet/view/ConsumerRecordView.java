/*
 * Specializes RxLceeView for ConsumerRecordBean data and adds showPage, which takes an int count.
 */
package com.fendatix.changan.wallet.view;

import com.fendatix.changan.bean.ConsumerRecordBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface ConsumerRecordView extends RxLceeView<ConsumerRecordBean> {
    void showPage(int count);
}
