/*
 * Callbacks that receive order ticket beans as an ArrayList of InvoiceOrderTicketBean, on top of
 * RxBaseView's own methods.
 */
package com.fendatix.changan.wallet.view;

import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

public interface InvoiceOrderTicketView extends RxBaseView {
    void showOrderTickets(ArrayList<InvoiceOrderTicketBean> datas);
}
