/*
 * Copies the invoice order screen's views into the activity's fields and clears them again. bind
 * looks up each id with findRequiredView, which fails with the quoted field description when the
 * layout lacks it. castView then converts the view to the field's type. unbind nulls all three
 * fields so the activity stops referring to the views.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LookInvoiceOrderActivity$$ViewBinder<T extends LookInvoiceOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.expandListViewForInvoiceOrder, "field 'expandListViewForInvoiceOrder'");
    target.expandListViewForInvoiceOrder = finder.castView(view, R.id.expandListViewForInvoiceOrder, "field 'expandListViewForInvoiceOrder'");
    view = finder.findRequiredView(source, R.id.viewForInvoiceOrderEmpty, "field 'viewForInvoiceOrderEmpty'");
    // The empty-state field is a plain View, so the found view is stored without a cast.
    target.viewForInvoiceOrderEmpty = view;
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.expandListViewForInvoiceOrder = null;
    target.viewForInvoiceOrderEmpty = null;
  }
}
