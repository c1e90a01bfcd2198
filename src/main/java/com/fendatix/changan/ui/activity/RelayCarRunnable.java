/*
 * Runnable that closes HomeActivity's modal loading and then posts an ActionForSchemeUriBean
 * tagged "actionForRelayCar" with the stored Uri for event-bus subscribers.
 */
package com.fendatix.changan.ui.activity;

import android.net.Uri;

import com.fendatix.changan.bean.ActionForSchemeUriBean;
import com.fendatix.common.support.EventBusHelper;

class RelayCarRunnable implements Runnable {
  final HomeActivity activity;
  final Uri uri;

  RelayCarRunnable(HomeActivity activity, Uri uri) {
    this.activity = activity;
    this.uri = uri;
  }

  @Override
  public void run() {
    activity.closeModalLoading();
    EventBusHelper.post(new ActionForSchemeUriBean("actionForRelayCar", uri));
  }
}
