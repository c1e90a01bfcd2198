/*
 * Binds the invoice form layout into InputInvoiceDetailActivity. bind looks up the title, the type
 * radio group, the input fields, the amount and content labels and the taxpayer-number row, casts
 * each into its field and attaches the submit listener. unbind clears the fields.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class InputInvoiceDetailActivity$$ViewBinder<T extends InputInvoiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so any id missing from the layout makes bind throw with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rgInvoiceType, "field 'rgInvoiceType'");
    target.rgInvoiceType = finder.castView(view, R.id.rgInvoiceType, "field 'rgInvoiceType'");
    view = finder.findRequiredView(source, R.id.etInvoiceHeader, "field 'etInvoiceHeader'");
    target.etInvoiceHeader = finder.castView(view, R.id.etInvoiceHeader, "field 'etInvoiceHeader'");
    // The row around the taxpayer-number field is bound separately from the field itself.
    view = finder.findRequiredView(source, R.id.linearForInvoiceNum, "field 'linearForInvoiceNum'");
    target.linearForInvoiceNum = finder.castView(view, R.id.linearForInvoiceNum, "field 'linearForInvoiceNum'");
    view = finder.findRequiredView(source, R.id.etInvoiceNum, "field 'etInvoiceNum'");
    target.etInvoiceNum = finder.castView(view, R.id.etInvoiceNum, "field 'etInvoiceNum'");
    view = finder.findRequiredView(source, R.id.tvInvoiceAmount, "field 'tvInvoiceAmount'");
    target.tvInvoiceAmount = finder.castView(view, R.id.tvInvoiceAmount, "field 'tvInvoiceAmount'");
    view = finder.findRequiredView(source, R.id.etInvoiceAddress, "field 'etInvoiceAddress'");
    target.etInvoiceAddress = finder.castView(view, R.id.etInvoiceAddress, "field 'etInvoiceAddress'");
    view = finder.findRequiredView(source, R.id.etInvoiceBankAndNum, "field 'etInvoiceBankAndNum'");
    target.etInvoiceBankAndNum = finder.castView(view, R.id.etInvoiceBankAndNum, "field 'etInvoiceBankAndNum'");
    view = finder.findRequiredView(source, R.id.etInvoiceRemarks, "field 'etInvoiceRemarks'");
    target.etInvoiceRemarks = finder.castView(view, R.id.etInvoiceRemarks, "field 'etInvoiceRemarks'");
    view = finder.findRequiredView(source, R.id.invoiceContent, "field 'invoiceContent'");
    target.invoiceContent = finder.castView(view, R.id.invoiceContent, "field 'invoiceContent'");
    // The submit button is bound only for its click, through a listener made from this binder and
    // the target, so unbind does not clear it.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'submitInvoiceDetail'");
    view.setOnClickListener(new InvoiceDetailClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set; the submit listener stays attached to its view.
    target.mTitle = null;
    target.rgInvoiceType = null;
    target.etInvoiceHeader = null;
    target.linearForInvoiceNum = null;
    target.etInvoiceNum = null;
    target.tvInvoiceAmount = null;
    target.etInvoiceAddress = null;
    target.etInvoiceBankAndNum = null;
    target.etInvoiceRemarks = null;
    target.invoiceContent = null;
  }
}
