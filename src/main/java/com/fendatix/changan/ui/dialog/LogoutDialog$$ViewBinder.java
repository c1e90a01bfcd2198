/*
 * ButterKnife binder: bind finds the confirm and cancel views in the source, stores the confirm
 * view on the target and gives each view a click listener; unbind clears the stored field.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

/**
 * Binds LogoutDialog's confirm text and routes both buttons' taps to its onClick.
 */
public class LogoutDialog$$ViewBinder<T extends LogoutDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, naming the field and method in its message.
    view = finder.findRequiredView(source, R.id.tvLogoutConfirm, "field 'tvLogoutConfirm' and method 'onClick'");
    target.tvLogoutConfirm = finder.castView(view, R.id.tvLogoutConfirm, "field 'tvLogoutConfirm'");
    view.setOnClickListener(new LogoutDialogClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvLogoutCancel, "method 'onClick'");
    view.setOnClickListener(new LogoutDialogTapListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvLogoutConfirm = null;
  }
}
