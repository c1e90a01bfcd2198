/*
 * Passes each click on a bound view to MessageCenterFragment.onClick; the
 * DebouncingOnClickListener base drops a repeat click that comes before its debounce resets.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageCenterDoClickListener extends DebouncingOnClickListener {
  final MessageCenterFragment$$ViewBinder binder;

  final MessageCenterFragment fragment;

  MessageCenterDoClickListener(MessageCenterFragment$$ViewBinder binder, MessageCenterFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
