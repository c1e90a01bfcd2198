/*
 * Wires the order-selection screen's views into the activity: title bar, order list, select-all
 * box, summary text, next button, bottom bar, and the empty-state container with its image and
 * text. Every lookup is required, so a layout missing any of these ids fails binding with the
 * given description in the message. unbind sets every one of these fields back to null.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class InvoiceForOrderTicket$$ViewBinder<T extends InvoiceForOrderTicket> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    // castView converts the found view to the field's type, ListView here, and reports the
    // description if the view is of another type.
    view = finder.findRequiredView(source, R.id.expandListViewForInvoiceOrder, "field 'listView'");
    target.listView = finder.castView(view, R.id.expandListViewForInvoiceOrder, "field 'listView'");
    view = finder.findRequiredView(source, R.id.cbCheckAllOrderForInvoice, "field 'cbCheckAllOrderForInvoice'");
    target.cbCheckAllOrderForInvoice = finder.castView(view, R.id.cbCheckAllOrderForInvoice, "field 'cbCheckAllOrderForInvoice'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderCutDownMoney, "field 'tvInstantOrderCutDownMoney'");
    target.tvInstantOrderCutDownMoney = finder.castView(view, R.id.tvInstantOrderCutDownMoney, "field 'tvInstantOrderCutDownMoney'");
    view = finder.findRequiredView(source, R.id.tvGoNextInputInvoiceDetail, "field 'tvGoNextInputInvoiceDetail' and method 'goNextInputInvoiceDetail'");
    target.tvGoNextInputInvoiceDetail = finder.castView(view, R.id.tvGoNextInputInvoiceDetail, "field 'tvGoNextInputInvoiceDetail'");
    // The next button is both stored in a field and given the listener tied to
    // goNextInputInvoiceDetail.
    view.setOnClickListener(new InvoiceForOrderNextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.linearBottomForInvoiceMessage, "field 'linearBottomForInvoiceMessage'");
    target.linearBottomForInvoiceMessage = finder.castView(view, R.id.linearBottomForInvoiceMessage, "field 'linearBottomForInvoiceMessage'");
    view = finder.findRequiredView(source, R.id.viewForInvoiceOrderEmpty, "field 'viewForInvoiceOrderEmpty'");
    // The empty-state container is stored as a plain View, so no cast step is needed.
    target.viewForInvoiceOrderEmpty = view;
    view = finder.findRequiredView(source, R.id.empty_img, "field 'emptyImg'");
    target.emptyImg = finder.castView(view, R.id.empty_img, "field 'emptyImg'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
  }

  @Override
  public void unbind(T target) {
    target.viewTitle = null;
    target.listView = null;
    target.cbCheckAllOrderForInvoice = null;
    target.tvInstantOrderCutDownMoney = null;
    target.tvGoNextInputInvoiceDetail = null;
    target.linearBottomForInvoiceMessage = null;
    target.viewForInvoiceOrderEmpty = null;
    target.emptyImg = null;
    target.emptyText = null;
  }
}
