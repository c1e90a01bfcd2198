/*
 * Routes each accepted click on its bound view to MessageCenterFragment.onClick; clicks repeated
 * before the DebouncingOnClickListener base resets its debounce are dropped.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageCenterDoClickListener4 extends DebouncingOnClickListener {
  final MessageCenterFragment$$ViewBinder binder;

  final MessageCenterFragment fragment;

  MessageCenterDoClickListener4(MessageCenterFragment$$ViewBinder binder, MessageCenterFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
