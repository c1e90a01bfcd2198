/*
 * Binds the pay screen's views into the fields of a LongRentPayActivity and wires the click
 * listeners of its four payment check boxes and its confirm button. bind runs once against the
 * inflated layout. It finds each view by id and casts it to the field's type. unbind clears those
 * same fields again. The listeners are built from this binder and the target; their bodies are
 * defined elsewhere.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LongRentPayActivity$$ViewBinder<T extends LongRentPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the quoted text names the field in that failure; castView then converts the view to the
    // declared field type.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    target.linearPayStep = finder.castView(finder.findRequiredView(source, R.id.linearPayStep, "field 'linearPayStep'"), R.id.linearPayStep, "field 'linearPayStep'");
    target.tvLongRentOrderDepositionMoney = finder.castView(finder.findRequiredView(source, R.id.tvLongRentOrderDepositionMoney, "field 'tvLongRentOrderDepositionMoney'"), R.id.tvLongRentOrderDepositionMoney, "field 'tvLongRentOrderDepositionMoney'");
    target.tvDepositionNeedAndBalance = finder.castView(finder.findRequiredView(source, R.id.tvDepositionNeedAndBalance, "field 'tvDepositionNeedAndBalance'"), R.id.tvDepositionNeedAndBalance, "field 'tvDepositionNeedAndBalance'");
    target.tvLongRentOrderNeedPay = finder.castView(finder.findRequiredView(source, R.id.tvLongRentOrderNeedPay, "field 'tvLongRentOrderNeedPay'"), R.id.tvLongRentOrderNeedPay, "field 'tvLongRentOrderNeedPay'");
    target.linearUnionPrePay = finder.castView(finder.findRequiredView(source, R.id.linearUnionPrePay, "field 'linearUnionPrePay'"), R.id.linearUnionPrePay, "field 'linearUnionPrePay'");
    // Clickable views are kept in a local variable so the same instance is both stored in the
    // field and given its listener; the description also mentions onClick because a missing view
    // breaks both bindings.
    view = finder.findRequiredView(source, R.id.cbAliPay, "field 'cbAliPay' and method 'onClick'");
    target.cbAliPay = finder.castView(view, R.id.cbAliPay, "field 'cbAliPay'");
    ((View) view).setOnClickListener(new LongRentPayClickOne(this, target));
    view = finder.findRequiredView(source, R.id.cbWeChatPay, "field 'cbWeChatPay' and method 'onClick'");
    target.cbWeChatPay = finder.castView(view, R.id.cbWeChatPay, "field 'cbWeChatPay'");
    ((View) view).setOnClickListener(new LongRentPayClickTwo(this, target));
    view = finder.findRequiredView(source, R.id.cbUnionPay, "field 'cbUnionPay' and method 'onClick'");
    target.cbUnionPay = finder.castView(view, R.id.cbUnionPay, "field 'cbUnionPay'");
    ((View) view).setOnClickListener(new LongRentPayClickThree(this, target));
    view = finder.findRequiredView(source, R.id.cbUnionPrePay, "field 'cbUnionPrePay' and method 'onClick'");
    target.cbUnionPrePay = finder.castView(view, R.id.cbUnionPrePay, "field 'cbUnionPrePay'");
    ((View) view).setOnClickListener(new LongRentPayClickFour(this, target));
    view = finder.findRequiredView(source, R.id.btnSurePay, "field 'btnSurePay' and method 'onClick'");
    target.btnSurePay = finder.castView(view, R.id.btnSurePay, "field 'btnSurePay'");
    ((View) view).setOnClickListener(new LongRentPayClickFive(this, target));
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.linearPayStep = null;
    target.tvLongRentOrderDepositionMoney = null;
    target.tvDepositionNeedAndBalance = null;
    target.tvLongRentOrderNeedPay = null;
    target.linearUnionPrePay = null;
    target.cbAliPay = null;
    target.cbWeChatPay = null;
    target.cbUnionPay = null;
    target.cbUnionPrePay = null;
    target.btnSurePay = null;
  }
}
