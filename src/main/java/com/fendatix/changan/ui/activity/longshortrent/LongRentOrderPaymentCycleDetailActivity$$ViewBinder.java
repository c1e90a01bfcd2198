/*
 * Connects the instalment detail screen's fields to its layout views and wires three click
 * listeners. bind looks up each view by resource id on the given source, casts it to the field's
 * type and stores it on the target. The quoted description names the field, and for clickable
 * views the handler method, and is used in the error raised when the id is absent from the layout.
 * unbind clears the same eight fields so the target no longer holds the views.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LongRentOrderPaymentCycleDetailActivity$$ViewBinder<T extends LongRentOrderPaymentCycleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the variable
    // is overwritten by the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvLongRentOrderTotalAmount, "field 'tvLongRentOrderTotalAmount' and method 'goMoneyDetail'");
    target.tvLongRentOrderTotalAmount = finder.castView(view, R.id.tvLongRentOrderTotalAmount, "field 'tvLongRentOrderTotalAmount'");
    // Placed between this lookup and the next, because view is reassigned on the following line;
    // the listener receives both the binder and the target.
    view.setOnClickListener(new PaymentDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvLongRentPaidAmount, "field 'tvLongRentPaidAmount' and method 'goHasPayMoneyDetail'");
    target.tvLongRentPaidAmount = finder.castView(view, R.id.tvLongRentPaidAmount, "field 'tvLongRentPaidAmount'");
    view.setOnClickListener(new HasPaidDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvLongRentUnpaidAmount, "field 'tvLongRentUnpaidAmount'");
    target.tvLongRentUnpaidAmount = finder.castView(view, R.id.tvLongRentUnpaidAmount, "field 'tvLongRentUnpaidAmount'");
    view = finder.findRequiredView(source, R.id.tvPaymentCycleType, "field 'tvPaymentCycleType'");
    target.tvPaymentCycleType = finder.castView(view, R.id.tvPaymentCycleType, "field 'tvPaymentCycleType'");
    view = finder.findRequiredView(source, R.id.tvPaymentCycleNum, "field 'tvPaymentCycleNum'");
    target.tvPaymentCycleNum = finder.castView(view, R.id.tvPaymentCycleNum, "field 'tvPaymentCycleNum'");
    view = finder.findRequiredView(source, R.id.btnSurePay, "field 'btnSurePay' and method 'goPrePay'");
    target.btnSurePay = finder.castView(view, R.id.btnSurePay, "field 'btnSurePay'");
    view.setOnClickListener(new PrePayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override 
  public void unbind(T target) {
    target.mTitle = null;
    target.tvLongRentOrderTotalAmount = null;
    target.tvLongRentPaidAmount = null;
    target.tvLongRentUnpaidAmount = null;
    target.tvPaymentCycleType = null;
    target.tvPaymentCycleNum = null;
    target.btnSurePay = null;
    target.recyclerView = null;
  }
}
