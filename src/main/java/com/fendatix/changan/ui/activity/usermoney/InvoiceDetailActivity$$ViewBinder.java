/*
 * Copies the invoice detail screen's views from the layout source into the activity's fields and
 * attaches two click listeners; unbind sets the fields back to null. findRequiredView fails when
 * an id is absent, and its description string names the field or method in that failure.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;

public class InvoiceDetailActivity$$ViewBinder<T extends InvoiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvInvoiceTime, "field 'tvInvoiceTime'");
    target.tvInvoiceTime = finder.castView(view, R.id.tvInvoiceTime, "field 'tvInvoiceTime'");
    view = finder.findRequiredView(source, R.id.tvInvoiceStatusTxt, "field 'tvInvoiceStatusTxt' and method 'goLookInvoice'");
    target.tvInvoiceStatusTxt = finder.castView(view, R.id.tvInvoiceStatusTxt, "field 'tvInvoiceStatusTxt'");
    // The description ties this listener to goLookInvoice, so tapping the status text is routed
    // through it.
    view.setOnClickListener(new InvoiceDetailLookInvoiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rgInstantCarFeeDetail, "field 'rgInstantCarFeeDetail'");
    target.rgInstantCarFeeDetail = finder.castView(view, R.id.rgInstantCarFeeDetail, "field 'rgInstantCarFeeDetail'");
    // The link-order text has no field; it is looked up only to attach the listener tied to
    // goLookInvoiceLinkOrder.
    view = finder.findRequiredView(source, R.id.tvGoLookLinkOrder, "method 'goLookInvoiceLinkOrder'");
    view.setOnClickListener(new InvoiceDetailLinkOrderClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are cleared; the listeners set in bind stay on their views.
    target.mTitle = null;
    target.tvInvoiceTime = null;
    target.tvInvoiceStatusTxt = null;
    target.rgInstantCarFeeDetail = null;
  }
}
