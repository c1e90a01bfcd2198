/*
 * Closes the message center screen when the left button of its custom title bar is tapped, by
 * finishing the activity it holds.
 */
package com.fendatix.changan.ui.activity.messagecenter;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class MessageCenterBackListener implements CustomTitleView.CustomTitleLeftClickListener {
  final MessageCenterActivity activity;

  MessageCenterBackListener(MessageCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
