/*
 * Binds the refund screen's title and three text views into the activity's fields through
 * ButterKnife's finder, and attaches click listeners to the call and cancel views. unbind clears
 * the four view fields.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class RefundMoneyActivity$$ViewBinder<T extends RefundMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking one of these ids fails binding with the quoted
    // name in the message; layout and fields must stay in step.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvRefundLeftDay, "field 'tvRefundLeftDay'");
    target.tvRefundLeftDay = finder.castView(view, R.id.tvRefundLeftDay, "field 'tvRefundLeftDay'");
    view = finder.findRequiredView(source, R.id.tvRefundMoney, "field 'tvRefundMoney'");
    target.tvRefundMoney = finder.castView(view, R.id.tvRefundMoney, "field 'tvRefundMoney'");
    view = finder.findRequiredView(source, R.id.tvRefundNeedTotalDay, "field 'tvRefundNeedTotalDay'");
    target.tvRefundNeedTotalDay = finder.castView(view, R.id.tvRefundNeedTotalDay, "field 'tvRefundNeedTotalDay'");
    // The call and cancel views get listeners but no field, so unbind has nothing to clear for
    // them. Each listener is given this binder and the target.
    view = finder.findRequiredView(source, R.id.tvCallWorker, "method 'callWorker'");
    view.setOnClickListener(new RefundMoneyCallClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tvCancelRefundMoney, "method 'cancelRefound'");
    view.setOnClickListener(new RefundMoneyCancelClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.tvRefundLeftDay = null;
    target.tvRefundMoney = null;
    target.tvRefundNeedTotalDay = null;
  }
}
