/*
 * On a tap of the receive control, notifies the dialog's callback if one is set, hides the receive
 * image and shows the received panel with the dialog's scale animation.
 */
package com.fendatix.changan.ui.dialog;

import android.os.Handler;
import android.view.View;

import com.fendatix.changan.support.CountdownTimer;

class ReceiveRedPacketsClickListener implements View.OnClickListener {
  final UsingCarForReceiveRedPacketsDialog dialog;

  ReceiveRedPacketsClickListener(UsingCarForReceiveRedPacketsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {

    if (dialog.callback != null) {
      dialog.callback.onReceive();
    }
    dialog.imgGoReceive.setVisibility(View.GONE);
    dialog.linearForHasGotPackets.setVisibility(View.VISIBLE);
    dialog.linearForHasGotPackets.startAnimation(dialog.bigScaleAnimation);
    // After 500 ms, makes the close text dismiss the dialog and starts a countdown from 3; the
    // subscription is stored on the dialog.
    new Handler().postDelayed(() -> {
      dialog.tvCloseForReceiveSuccess.setOnClickListener(new ReceiveRedPacketsCloseClickListener(this));
      dialog.subscription = CountdownTimer.countdown(3).doOnSubscribe(new ReceiveRedPacketsEmptyAction(this)).subscribe(new ReceiveRedPacketsCountdownSubscriber(this));
    }, 500);
  }
}
