package com.fendatix.changan.support;

import android.view.View;

/**
 * Runs the delegate first, then dismisses DialogHelper's stored dialog, if the delegate has not
 * already done so. The delegate must be non-null.
 */
final class ChainedDismissListener implements View.OnClickListener {
  final View.OnClickListener delegate;

  ChainedDismissListener(View.OnClickListener delegate) {
    this.delegate = delegate;
  }

  @Override public void onClick(View v) {
    delegate.onClick(v);
    DialogHelper.dismissCurrentDialog();
  }
}
