/*
 * Connects the deposit payment screen's views to the activity's fields. bind looks up each view in
 * source by id, casts it to the field's type and stores it. For the four payment checkboxes and
 * the pay button it also installs a listener that forwards the click to target.onClick, so one
 * switch in the activity handles all five. unbind clears every field bind set, so the fields are
 * usable only between the two calls.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class LongRentPayDepositionActivity$$ViewBinder<T extends LongRentPayDepositionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent from the
   * inflated layout, so every id used here must exist there. The quoted strings only feed that
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvLongRentOrderDepositionMoney, "field 'tvLongRentOrderDepositionMoney'");
    target.tvLongRentOrderDepositionMoney = finder.castView(view, R.id.tvLongRentOrderDepositionMoney, "field 'tvLongRentOrderDepositionMoney'");
    view = finder.findRequiredView(source, R.id.tvDepositionNeedAndBalance, "field 'tvDepositionNeedAndBalance'");
    target.tvDepositionNeedAndBalance = finder.castView(view, R.id.tvDepositionNeedAndBalance, "field 'tvDepositionNeedAndBalance'");
    view = finder.findRequiredView(source, R.id.tvLongRentOrderNeedPay, "field 'tvLongRentOrderNeedPay'");
    target.tvLongRentOrderNeedPay = finder.castView(view, R.id.tvLongRentOrderNeedPay, "field 'tvLongRentOrderNeedPay'");
    view = finder.findRequiredView(source, R.id.cbAliPay, "field 'cbAliPay' and method 'onClick'");
    target.cbAliPay = finder.castView(view, R.id.cbAliPay, "field 'cbAliPay'");
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a quick double tap on a payment option or the pay button reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cbWeChatPay, "field 'cbWeChatPay' and method 'onClick'");
    target.cbWeChatPay = finder.castView(view, R.id.cbWeChatPay, "field 'cbWeChatPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cbUnionPay, "field 'cbUnionPay' and method 'onClick'");
    target.cbUnionPay = finder.castView(view, R.id.cbUnionPay, "field 'cbUnionPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The pre-authorization container gets no listener; only cbUnionPrePay reacts to taps, and the
    // container is used only to show or hide that option.
    view = finder.findRequiredView(source, R.id.linearUnionPrePay, "field 'linearUnionPrePay'");
    target.linearUnionPrePay = finder.castView(view, R.id.linearUnionPrePay, "field 'linearUnionPrePay'");
    view = finder.findRequiredView(source, R.id.cbUnionPrePay, "field 'cbUnionPrePay' and method 'onClick'");
    target.cbUnionPrePay = finder.castView(view, R.id.cbUnionPrePay, "field 'cbUnionPrePay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvLongRentPreUnionTip, "field 'tvLongRentPreUnionTip'");
    target.tvLongRentPreUnionTip = finder.castView(view, R.id.tvLongRentPreUnionTip, "field 'tvLongRentPreUnionTip'");
    view = finder.findRequiredView(source, R.id.btnSurePay, "field 'btnSurePay' and method 'onClick'");
    target.btnSurePay = finder.castView(view, R.id.btnSurePay, "field 'btnSurePay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the eleven fields bind assigned; the listeners already set on the views are not
   * removed.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.tvLongRentOrderDepositionMoney = null;
    target.tvDepositionNeedAndBalance = null;
    target.tvLongRentOrderNeedPay = null;
    target.cbAliPay = null;
    target.cbWeChatPay = null;
    target.cbUnionPay = null;
    target.linearUnionPrePay = null;
    target.cbUnionPrePay = null;
    target.tvLongRentPreUnionTip = null;
    target.btnSurePay = null;
  }
}
