/*
 * On each Long tick, reports the activity's current position for its order through the presenter;
 * completion and errors are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.Observer;

class WaitCarLocationSubscriber implements Observer<Long> {
  final InstantWaitCarActivity activity;

  WaitCarLocationSubscriber(InstantWaitCarActivity instantWaitCarActivity) {
    this.activity = instantWaitCarActivity;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(Long aLong) {
    // A null presenter skips only this tick, and later ticks check it again; currentLatLng must be
    // non-null here.
    if (this.activity.presenter != null) {
      this.activity.presenter.submitOrderLocation(this.activity.orderId, this.activity.currentLatLng.latitude, this.activity.currentLatLng.longitude, this.activity.orderType, true);
    }
  }
}
