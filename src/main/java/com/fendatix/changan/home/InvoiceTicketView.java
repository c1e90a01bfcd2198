package com.fendatix.changan.home;

import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.common.base.lcee.RxLceeView;

/**
 * 开票订单界面展示
 */
public interface InvoiceTicketView extends RxLceeView<InvoiceOrderTicketBean> {
}
