/*
 * Forwards resend clicks to LoginStep2Fragment.onRetrieve; ButterKnife's DebouncingOnClickListener
 * drops rapid repeat clicks, so a double tap sends one request.
 */
package com.fendatix.changan.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetrieveClickListener extends DebouncingOnClickListener {
  final LoginStep2Fragment$$ViewBinder binder;
  final LoginStep2Fragment fragment;

  RetrieveClickListener(LoginStep2Fragment$$ViewBinder binder, LoginStep2Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onRetrieve(view);
  }
}
