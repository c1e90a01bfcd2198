/*
 * Callbacks that receive linked-order beans as an ArrayList of InvoiceLinkOrderBean, on top of
 * RxBaseView.
 */
package com.fendatix.changan.wallet.view;

import com.fendatix.changan.bean.InvoiceLinkOrderBean;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

public interface InvoiceLinkOrderView extends RxBaseView {
    void showLinkOrders(ArrayList<InvoiceLinkOrderBean> datas);
}
