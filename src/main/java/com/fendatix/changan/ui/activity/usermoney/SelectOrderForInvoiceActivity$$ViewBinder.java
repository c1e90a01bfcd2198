/*
 * Binds the invoice order-selection screen's title, expandable list, empty-state views, check-all
 * box and bottom summary into the activity's fields through ButterKnife's finder. It also wires
 * the next-step view to a click listener that is given the binder and the target. unbind nulls
 * every bound field.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class SelectOrderForInvoiceActivity$$ViewBinder<T extends SelectOrderForInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing one of these ids fails binding with the quoted
    // name in the error message.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.expandListViewForInvoiceOrder, "field 'expandListViewForInvoiceOrder'");
    target.expandListViewForInvoiceOrder = finder.castView(view, R.id.expandListViewForInvoiceOrder, "field 'expandListViewForInvoiceOrder'");
    view = finder.findRequiredView(source, R.id.viewForInvoiceOrderEmpty, "field 'viewForInvoiceOrderEmpty'");
    // The empty-state container is stored as a plain View, so it needs no cast.
    target.viewForInvoiceOrderEmpty = view;
    view = finder.findRequiredView(source, R.id.linearBottomForInvoiceMessage, "field 'linearBottomForInvoiceMessage'");
    target.linearBottomForInvoiceMessage = finder.castView(view, R.id.linearBottomForInvoiceMessage, "field 'linearBottomForInvoiceMessage'");
    view = finder.findRequiredView(source, R.id.cbCheckAllOrderForInvoice, "field 'cbCheckAllOrderForInvoice'");
    target.cbCheckAllOrderForInvoice = finder.castView(view, R.id.cbCheckAllOrderForInvoice, "field 'cbCheckAllOrderForInvoice'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderCutDownMoney, "field 'tvInstantOrderCutDownMoney'");
    target.tvInstantOrderCutDownMoney = finder.castView(view, R.id.tvInstantOrderCutDownMoney, "field 'tvInstantOrderCutDownMoney'");
    // This view is both stored in a field and given a listener, which is why its description names
    // a field and a method.
    view = finder.findRequiredView(source, R.id.tvGoNextInputInvoiceDetail, "field 'tvGoNextInputInvoiceDetail' and method 'goNextInputInvoiceDetail'");
    target.tvGoNextInputInvoiceDetail = finder.castView(view, R.id.tvGoNextInputInvoiceDetail, "field 'tvGoNextInputInvoiceDetail'");
    view.setOnClickListener(new SelectOrderNextClickListener(this,target));
    // These two views are filled by the activity's empty-result branch with an image and a
    // message.
    view = finder.findRequiredView(source, R.id.empty_img, "field 'emptyImg'");
    target.emptyImg = finder.castView(view, R.id.empty_img, "field 'emptyImg'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; listeners set in bind stay on their views.
    target.mTitle = null;
    target.expandListViewForInvoiceOrder = null;
    target.viewForInvoiceOrderEmpty = null;
    target.linearBottomForInvoiceMessage = null;
    target.cbCheckAllOrderForInvoice = null;
    target.tvInstantOrderCutDownMoney = null;
    target.tvGoNextInputInvoiceDetail = null;
    target.emptyImg = null;
    target.emptyText = null;
  }
}
