/*
 * Handles a tap on the select-all control of the invoice order list. With more than one linked
 * order it inverts the checkbox state and shows the tax warning dialog instead. Otherwise it
 * expands the groups when the box is checked, copies the checkbox state onto every ticket of every
 * order into fresh lists, and then has the activity recount the selection and redraw.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.bean.InvoiceLinkOrderBean;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;

import java.util.ArrayList;
import java.util.List;

class SelectAllInvoiceClickListener implements View.OnClickListener {
    final SelectOrderForInvoiceActivity activity;

    SelectAllInvoiceClickListener(SelectOrderForInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Example: two linked orders means no ticket is touched and only the warning appears,
        // while zero or one order gets the selection applied.
        if (activity.linkOrders.size() > 1) {
            activity.cbCheckAllOrderForInvoice.setChecked(!activity.cbCheckAllOrderForInvoice.isChecked());
            activity.showTaxWarningDialog();
        } else {
            //先展开全部列表
            if (activity.cbCheckAllOrderForInvoice.isChecked()) {
                activity.expandGroups();
            }
            ArrayList<InvoiceLinkOrderBean> rechargeLog = new ArrayList<>();
            for (InvoiceLinkOrderBean log : activity.linkOrders) {
                List<InvoiceOrderTicketBean> rechargeList = new ArrayList<>();
                for (InvoiceOrderTicketBean rechargeListBean : log.getRecordList()) {
                    rechargeListBean.setOrderCheck(activity.cbCheckAllOrderForInvoice.isChecked());
                    rechargeList.add(rechargeListBean);
                }
                log.setRecordList(rechargeList);
                rechargeLog.add(log);
            }
            activity.linkOrders = rechargeLog;
            activity.refreshSelection();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
