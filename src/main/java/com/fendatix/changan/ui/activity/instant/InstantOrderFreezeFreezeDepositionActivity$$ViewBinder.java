/*
 * Connects the deposit payment screen's fields and click targets to its layout. bind looks up each
 * required view by id and casts and stores the four fields the activity reads. It sends clicks on
 * the three payment options to the target's single onClick, which tells them apart by view id.
 * unbind clears only those four fields.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class InstantOrderFreezeFreezeDepositionActivity$$ViewBinder<T extends InstantOrderFreezeFreezeDepositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    // This view is both stored and made clickable, because the activity later shows or hides it.
    view = finder.findRequiredView(source, R.id.linearZhimaFreeDeposition, "field 'linearZhimaFreeDeposition' and method 'onClick'");
    target.linearZhimaFreeDeposition = finder.castView(view, R.id.linearZhimaFreeDeposition, "field 'linearZhimaFreeDeposition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvInstantOrderMoneyDepositionTotal, "field 'tvInstantOrderMoneyDepositionTotal'");
    target.tvInstantOrderMoneyDepositionTotal = finder.castView(view, R.id.tvInstantOrderMoneyDepositionTotal, "field 'tvInstantOrderMoneyDepositionTotal'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderDepositionBalance, "field 'tvInstantOrderDepositionBalance'");
    target.tvInstantOrderDepositionBalance = finder.castView(view, R.id.tvInstantOrderDepositionBalance, "field 'tvInstantOrderDepositionBalance'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderDepositionNeed, "field 'tvInstantOrderDepositionNeed'");
    target.tvInstantOrderDepositionNeed = finder.castView(view, R.id.tvInstantOrderDepositionNeed, "field 'tvInstantOrderDepositionNeed'");
    // The recharge option and the UnionPay option that follows only get click listeners and are
    // not stored. Because of that, unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.linearRechargeDeposition, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearPreUnionDeposition, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay attached to their views; only the field references are dropped.
    target.mTitle = null;
    target.linearZhimaFreeDeposition = null;
    target.tvInstantOrderMoneyDepositionTotal = null;
    target.tvInstantOrderDepositionBalance = null;
    target.tvInstantOrderDepositionNeed = null;
  }
}
