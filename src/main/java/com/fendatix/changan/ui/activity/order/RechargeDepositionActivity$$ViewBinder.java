/*
 * Binds the recharge screen's views to fields of the target activity by resource id, and clears
 * those fields again on unbind. bind looks up each required view from the source through the
 * finder, casts it to the field's type and stores it. The pay button is handled differently: it
 * gets a click listener built from this binder and the target. unbind is meant to follow bind and
 * nulls every field that bind set.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class RechargeDepositionActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.order.RechargeDepositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails with an exception that names this description when the
    // id is absent. So every id listed here must exist in the layout, and castView receives the
    // same id and description.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.flowRgDeposition, "field 'flowRgDeposition'");
    target.flowRgDeposition = finder.castView(view, R.id.flowRgDeposition, "field 'flowRgDeposition'");
    view = finder.findRequiredView(source, R.id.etRechargeDeposition, "field 'etRechargeDeposition'");
    target.etRechargeDeposition = finder.castView(view, R.id.etRechargeDeposition, "field 'etRechargeDeposition'");
    view = finder.findRequiredView(source, R.id.tvCommissionLeftMoney, "field 'tvCommissionLeftMoney'");
    target.tvCommissionLeftMoney = finder.castView(view, R.id.tvCommissionLeftMoney, "field 'tvCommissionLeftMoney'");
    view = finder.findRequiredView(source, R.id.cbCheckCommissionLeftMoney, "field 'cbCheckCommissionLeftMoney'");
    target.cbCheckCommissionLeftMoney = finder.castView(view, R.id.cbCheckCommissionLeftMoney, "field 'cbCheckCommissionLeftMoney'");
    view = finder.findRequiredView(source, R.id.linearForThirdPay, "field 'linearForThirdPay'");
    target.linearForThirdPay = finder.castView(view, R.id.linearForThirdPay, "field 'linearForThirdPay'");
    view = finder.findRequiredView(source, R.id.cbAliPay, "field 'cbAliPay'");
    target.cbAliPay = finder.castView(view, R.id.cbAliPay, "field 'cbAliPay'");
    view = finder.findRequiredView(source, R.id.cbWeChatPay, "field 'cbWeChatPay'");
    target.cbWeChatPay = finder.castView(view, R.id.cbWeChatPay, "field 'cbWeChatPay'");
    view = finder.findRequiredView(source, R.id.cbUnionPay, "field 'cbUnionPay'");
    target.cbUnionPay = finder.castView(view, R.id.cbUnionPay, "field 'cbUnionPay'");
    // The pay button is only looked up, never stored in a field. Its clicks go to
    // RechargeSureClickListener, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.btnSurePay, "method 'surePay'");
    view.setOnClickListener(new RechargeSureClickListener(this, target));
  }

  /**
   * Nulls exactly the nine fields that bind assigned. The listener on the pay button stays
   * attached.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.flowRgDeposition = null;
    target.etRechargeDeposition = null;
    target.tvCommissionLeftMoney = null;
    target.cbCheckCommissionLeftMoney = null;
    target.linearForThirdPay = null;
    target.cbAliPay = null;
    target.cbWeChatPay = null;
    target.cbUnionPay = null;
  }
}
