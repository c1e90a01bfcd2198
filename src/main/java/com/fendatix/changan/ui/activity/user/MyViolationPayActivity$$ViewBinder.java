/*
 * Binds MyViolationPayActivity's views by id into its fields and wires the three payment
 * checkboxes and the submit button to target.onClick through debounced listeners. unbind nulls the
 * same six fields. findRequiredView fails when an id is absent, naming the field from the
 * description string, so every id here must exist in the layout.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class MyViolationPayActivity$$ViewBinder<T extends MyViolationPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    // The description also names method 'onClick' because this view gets a click listener just
    // below.
    view = finder.findRequiredView(source, R.id.cbAliPay, "field 'cbAliPay' and method 'onClick'");
    target.cbAliPay = finder.castView(view, R.id.cbAliPay, "field 'cbAliPay'");
    // Each of the four listeners forwards to the same target.onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbWeChatPay, "field 'cbWeChatPay' and method 'onClick'");
    target.cbWeChatPay = finder.castView(view, R.id.cbWeChatPay, "field 'cbWeChatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbUnionPay, "field 'cbUnionPay' and method 'onClick'");
    target.cbUnionPay = finder.castView(view, R.id.cbUnionPay, "field 'cbUnionPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fields set in bind so the activity keeps no references to these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.tvMoney = null;
    target.cbAliPay = null;
    target.cbWeChatPay = null;
    target.cbUnionPay = null;
    target.tvSubmit = null;
  }
}
