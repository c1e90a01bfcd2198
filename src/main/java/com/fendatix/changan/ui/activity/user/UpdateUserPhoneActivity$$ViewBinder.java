/*
 * Binds UpdateUserPhoneActivity's title and attaches listeners to the three verification-choice
 * rows. The lookup descriptions route each row to the activity's onClick. The rows are not stored
 * in fields, so unbind has only mTitle to clear.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class UpdateUserPhoneActivity$$ViewBinder<T extends UpdateUserPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.linearUpdatePhoneForOldPhone, "method 'onClick'");
    // Each row gets its own listener class, but all three descriptions point at the same onClick
    // method, which tells the rows apart by view id.
    view.setOnClickListener(new UpdateUserPhoneBindClickListener(this, target));
    view = finder.findRequiredView(source, R.id.linearUpdatePhoneForEmergencyContact, "method 'onClick'");
    view.setOnClickListener(new UpdateUserPhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.linearUpdatePhoneForMailBox, "method 'onClick'");
    view.setOnClickListener(new UpdateUserPhoneDetailClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
  }
}
