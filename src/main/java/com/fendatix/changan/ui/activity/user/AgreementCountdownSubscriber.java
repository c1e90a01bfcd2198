/*
 * Drives the agree button from an RxJava countdown: each emitted Integer is shown as seconds left
 * in the label, and completion enables the button with the plain label.
 */
package com.fendatix.changan.ui.activity.user;

import android.text.TextUtils;

import rx.Subscriber;

class AgreementCountdownSubscriber extends Subscriber<Integer> {
  final AgreementWebActivity activity;

  AgreementCountdownSubscriber(AgreementWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
    activity.btnLogin.setEnabled(true);
    activity.btnLogin.setText(TextUtils.concat("我同意"));
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(Integer integer) {
    // Example: an emission of 5 gives the label 我同意（5s）.
    activity.btnLogin.setText(TextUtils.concat("我同意" + "（" + integer + "s" + "）"));
  }
}
