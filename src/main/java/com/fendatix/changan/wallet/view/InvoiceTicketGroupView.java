/*
 * Receives the child entries nested in InvoiceTicketGroupBean, as a List, rather than the group
 * beans themselves.
 */
package com.fendatix.changan.wallet.view;

import com.fendatix.changan.bean.InvoiceTicketGroupBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface InvoiceTicketGroupView extends RxBaseView {
    void showTicketGroups(List<InvoiceTicketGroupBean.InvoiceTicketGroupChildBean> data);
}
