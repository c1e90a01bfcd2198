/*
 * Callbacks that receive one InvoiceConfigBean to display, on top of RxBaseView's own methods.
 */
package com.fendatix.changan.wallet.view;

import com.fendatix.changan.bean.InvoiceConfigBean;
import com.fendatix.common.base.RxBaseView;

public interface InvoiceConfigView extends RxBaseView {
    void showInvoiceConfig(InvoiceConfigBean bean);
}
