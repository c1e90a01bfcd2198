/*
 * Keeps the invoice input form in step with the invoice-type radio group. Choosing company sets
 * invoiceType to 1, shows the linearForInvoiceNum row and sets a company hint on the header field.
 * Choosing personal sets invoiceType to 2, hides that row and sets a personal hint. After any
 * change, the four text fields are emptied.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioGroup;

import com.fendatix.changan.R;

class InvoiceTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final InputInvoiceDetailActivity target;

    InvoiceTypeCheckedListener(InputInvoiceDetailActivity target) {
        this.target = target;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        // An id matching neither case leaves invoiceType, the hint and the row visibility
        // unchanged, but it still reaches the clearing below.
        switch (checkedId) {
            case R.id.rbInvoiceForCompany:
                target.invoiceType = 1;
                target.linearForInvoiceNum.setVisibility(View.VISIBLE);
                target.etInvoiceHeader.setHint("请输入企业名称");
                break;
            case R.id.rbInvoiceForPersonal:
                target.etInvoiceHeader.setHint("请输入个人名称");
                target.invoiceType = 2;
                target.linearForInvoiceNum.setVisibility(View.GONE);
                break;
        }

        // Runs on every checked change, so text typed under one invoice type never carries over
        // into the form for the other.
        target.etInvoiceHeader.setText("");
        target.etInvoiceAddress.setText("");
        target.etInvoiceBankAndNum.setText("");
        target.etInvoiceRemarks.setText("");
    }
}
