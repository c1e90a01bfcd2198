/*
 * Binds UpdateNewPhoneActivity's title, phone field, code field and get-code button to views found
 * in source. findRequiredView fails if a view is absent. The get-code and confirm buttons are
 * wired to listeners that receive this binder and the target, and unbind clears only the four
 * fields, leaving the listeners on the views.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class UpdateNewPhoneActivity$$ViewBinder<T extends UpdateNewPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    target.etNewPhone = finder.castView(finder.findRequiredView(source, R.id.etNewPhone, "field 'etNewPhone'"), R.id.etNewPhone, "field 'etNewPhone'");
    target.etCodeForNewPhone = finder.castView(finder.findRequiredView(source, R.id.etCodeForNewPhone, "field 'etCodeForNewPhone'"), R.id.etCodeForNewPhone, "field 'etCodeForNewPhone'");
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'getMsmCode'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    view.setOnClickListener(new UpdateNewPhoneSmsClickListener(this, target));
    // The confirm button is looked up only to attach its listener; no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnSure, "method 'sureUpdate'");
    view.setOnClickListener(new UpdateNewPhoneSureClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.etNewPhone = null;
    target.etCodeForNewPhone = null;
    target.tvGetCode = null;
  }
}
