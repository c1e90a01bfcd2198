/*
 * Sends a debounced tap on the submit control to FeedbackActivity.submitFeedBack; the listener
 * checks nothing before calling it.
 */
package com.fendatix.changan.ui.activity.user;

class FeedbackSubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
  final FeedbackActivity$$ViewBinder viewBinder;
  final com.fendatix.changan.ui.activity.user.FeedbackActivity activity;

  FeedbackSubmitClickListener(FeedbackActivity$$ViewBinder viewBinder, com.fendatix.changan.ui.activity.user.FeedbackActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.submitFeedBack(
    );
  }
}
