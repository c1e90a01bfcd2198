package com.fendatix.changan.support;

import android.view.View;

/**
 * Runs the delegate first, then dismisses DialogHelper's stored dialog. Both must be non-null.
 */
final class ChainedDismissListener implements View.OnClickListener {
  final View.OnClickListener delegate;

  ChainedDismissListener(View.OnClickListener delegate) {
    this.delegate = delegate;
  }

  @Override public void onClick(View v) {
    delegate.onClick(v);
    DialogHelper.currentDialog.dismiss();
  }
}
