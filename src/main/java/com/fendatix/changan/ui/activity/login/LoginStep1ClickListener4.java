/*
 * Routes a click into LoginStep1Fragment.onClick with the clicked View. Its
 * DebouncingOnClickListener base ignores clicks that overlap one still being processed.
 */
package com.fendatix.changan.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginStep1ClickListener4 extends DebouncingOnClickListener {
  final LoginStep1Fragment$$ViewBinder binder;
  final LoginStep1Fragment fragment;

  LoginStep1ClickListener4(LoginStep1Fragment$$ViewBinder binder, LoginStep1Fragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
