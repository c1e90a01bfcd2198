/*
 * ButterKnife binder for PaySubscriptionActivity. bind looks up six required views by id and
 * stores each in the matching target field. Clicks on the confirm button are routed to a
 * PaySubscriptionClickListener, and unbind sets all six fields back to null. Unlike the report
 * screen's binder, it has no parent binder to call.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class PaySubscriptionActivity$$ViewBinder<T extends PaySubscriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.subscription_info, "field 'subscriptionInfoView'");
    target.subscriptionInfoView = finder.castView(view, R.id.subscription_info, "field 'subscriptionInfoView'");
    view = finder.findRequiredView(source, R.id.pay_channel, "field 'payChannelView'");
    target.payChannelView = finder.castView(view, R.id.pay_channel, "field 'payChannelView'");
    view = finder.findRequiredView(source, R.id.tv_pay_amount, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, R.id.tv_pay_amount, "field 'tvPayAmount'");
    // The description names both the field and onPayClick because this view also gets the click
    // listener below. A layout without btn_confirm fails the bind here.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirmPay' and method 'onPayClick'");
    target.btnConfirmPay = finder.castView(view, R.id.btn_confirm, "field 'btnConfirmPay'");
    view.setOnClickListener(
      new PaySubscriptionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_available_amount, "field 'tvAvailableAmount'");
    target.tvAvailableAmount = finder.castView(view, R.id.tv_available_amount, "field 'tvAvailableAmount'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set on the button during bind is
    // left in place.
    target.titleBar = null;
    target.subscriptionInfoView = null;
    target.payChannelView = null;
    target.tvPayAmount = null;
    target.btnConfirmPay = null;
    target.tvAvailableAmount = null;
  }
}
