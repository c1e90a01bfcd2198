/*
 * Callbacks that receive one InvoiceDetailBean to display, on top of RxBaseView's own methods.
 */
package com.fendatix.changan.wallet.view;

import com.fendatix.changan.bean.InvoiceDetailBean;
import com.fendatix.common.base.RxBaseView;

public interface InvoiceDetailView extends RxBaseView {
    void showInvoiceDetail(InvoiceDetailBean bean);
}
