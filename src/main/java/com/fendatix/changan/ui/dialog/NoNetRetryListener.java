package com.fendatix.changan.ui.dialog;

import android.view.View;

/**
 * Forwards a retry-button tap to the dialog's registered callback and does nothing when no
 * callback is set.
 */
class NoNetRetryListener implements View.OnClickListener {
  final NoNetDialog dialog;

  NoNetRetryListener(NoNetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    if(dialog.callback != null){
      dialog.callback.onRetry();
    }
  }
}
