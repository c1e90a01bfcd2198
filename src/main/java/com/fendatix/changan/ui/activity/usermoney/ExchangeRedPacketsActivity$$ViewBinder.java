/*
 * Binds the coupon exchange layout into ExchangeRedPacketsActivity's title, its two input fields
 * and its submit button, and clears them again in unbind.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class ExchangeRedPacketsActivity$$ViewBinder<T extends ExchangeRedPacketsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout without one of these ids fails in bind.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.etCardName, "field 'etCardName'");
    target.etCardName = finder.castView(view, R.id.etCardName, "field 'etCardName'");
    view = finder.findRequiredView(source, R.id.etCardPwd, "field 'etCardPwd'");
    target.etCardPwd = finder.castView(view, R.id.etCardPwd, "field 'etCardPwd'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'exchangeRedPacketsBtn'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The submit button's listener is built from this binder and the target; its description names
    // exchangeRedPacketsBtn as the handler it serves.
    view.setOnClickListener(new ExchangeRedPacketsClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    // Resets exactly the four fields that bind assigned.
    target.mTitle = null;
    target.etCardName = null;
    target.etCardPwd = null;
    target.btnSubmit = null;
  }
}
