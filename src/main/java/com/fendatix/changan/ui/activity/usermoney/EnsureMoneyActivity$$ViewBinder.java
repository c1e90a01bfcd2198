/*
 * Connects the deposit screen's layout to EnsureMoneyActivity. bind looks up each view by id,
 * casts it into the matching activity field and attaches click listeners built from this binder
 * and the target. unbind clears the fields again. Every lookup is required, so binding has to
 * happen after the layout exists.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class EnsureMoneyActivity$$ViewBinder<T extends EnsureMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and puts the quoted description in the
    // message, so a layout that lacks any of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvLeftDeposit, "field 'tvLeftDeposit'");
    target.tvLeftDeposit = finder.castView(view, R.id.tvLeftDeposit, "field 'tvLeftDeposit'");
    view = finder.findRequiredView(source, R.id.tvRefoundDepositionMoney, "field 'tvRefoundDepositionMoney' and method 'goRefundingMessage'");
    target.tvRefoundDepositionMoney = finder.castView(view, R.id.tvRefoundDepositionMoney, "field 'tvRefoundDepositionMoney'");
    // This view fills two roles: it is stored in the field and it also gets the click listener.
    view.setOnClickListener(new RefundingMessageClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tvFreezeDeposition, "field 'tvFreezeDeposition' and method 'goDepositionDetail'");
    target.tvFreezeDeposition = finder.castView(view, R.id.tvFreezeDeposition, "field 'tvFreezeDeposition'");
    view.setOnClickListener(new EnsureMoneyDetailClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btnDepositOut, "field 'btnDepositOut' and method 'depositOut'");
    target.btnDepositOut = finder.castView(view, R.id.btnDepositOut, "field 'btnDepositOut'");
    view.setOnClickListener(new EnsureMoneyDepositOutClickListener(this,target));
    // The recharge button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnDepositRecharge, "method 'depositRecharge'");
    view.setOnClickListener(new EnsureMoneyRechargeClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset; the listeners set in bind stay on their views.
    target.mTitle = null;
    target.tvLeftDeposit = null;
    target.tvRefoundDepositionMoney = null;
    target.tvFreezeDeposition = null;
    target.btnDepositOut = null;
  }
}
