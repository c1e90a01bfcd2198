/*
 * Shows a status message on AutoReturnTakePhotoActivity: each onNext writes the current time, date
 * and weekday name, then a line break, then the message into tvCarDetailMessage. Completion and
 * errors leave the text unchanged.
 */
package com.fendatix.changan.ui.activity.instant;

import com.fendatix.common.utils.java.DateTimeUtils;

import rx.Subscriber;

import java.util.Date;

class AutoReturnTakePhotoCarDetailSubscriber extends Subscriber<String> {
  final AutoReturnTakePhotoActivity activity;

  AutoReturnTakePhotoCarDetailSubscriber(AutoReturnTakePhotoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(String message) {
    activity.tvCarDetailMessage.setText(DateTimeUtils.formatDate(new Date(),
        "HH:mm yyyy-MM-dd EEEE") + "\n" + message);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }
}
