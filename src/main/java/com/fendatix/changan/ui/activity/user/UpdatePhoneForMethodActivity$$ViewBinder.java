/*
 * Binds UpdatePhoneForMethodActivity's title, destination label, code field and get-code button to
 * views found in source. findRequiredView fails if a view is absent. The get-code button and the
 * confirm button get listeners holding this binder and the target. unbind nulls the four fields
 * and leaves the listeners attached.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class UpdatePhoneForMethodActivity$$ViewBinder<T extends UpdatePhoneForMethodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    target.tvTellUserOldPhone = finder.castView(finder.findRequiredView(source, R.id.tvTellUserOldPhone, "field 'tvTellUserOldPhone'"), R.id.tvTellUserOldPhone, "field 'tvTellUserOldPhone'");
    target.etGetCodeForOldPhone = finder.castView(finder.findRequiredView(source, R.id.etGetCodeForOldPhone, "field 'etGetCodeForOldPhone'"), R.id.etGetCodeForOldPhone, "field 'etGetCodeForOldPhone'");
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'getMsmCode'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    view.setOnClickListener(new UpdatePhoneMethodSmsClickListener(this, target));
    // The confirm button is located only to attach its listener and is kept in no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnSure, "method 'goNextForPhone'");
    view.setOnClickListener(new UpdatePhoneMethodNextClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.tvTellUserOldPhone = null;
    target.etGetCodeForOldPhone = null;
    target.tvGetCode = null;
  }
}
