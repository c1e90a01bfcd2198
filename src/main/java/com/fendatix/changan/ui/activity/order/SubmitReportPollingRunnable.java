/*
 * Polls once a second on the activity's handler and submits the report once all image uploads are
 * in. Uploaded URLs build up as a comma-joined string. When their count equals uploadTotal while
 * submitting is set, it clears the flag, closes the loading dialog and calls the presenter's
 * submitReport.
 */
package com.fendatix.changan.ui.activity.order;

import android.text.TextUtils;

import com.fendatix.changan.app.GlobalContext;

class SubmitReportPollingRunnable implements Runnable {
  private final SubmitMyReportActivity activity;

  SubmitReportPollingRunnable(SubmitMyReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      // Rescheduling comes first, so polling continues even if the checks below throw. Nothing in
      // this method stops it.
      activity.handler.postDelayed(this, 1000);
      if (!TextUtils.isEmpty(activity.uploadedUrls)) {
        if (activity.uploadedUrls.startsWith(",")) {
          // Example: ",a,b" becomes "a,b", so split counts 2 entries instead of 3 with an empty
          // first one.
          activity.uploadedUrls = activity.uploadedUrls.substring(1);
        }
        if (activity.uploadedUrls.split(",").length==activity.uploadTotal && activity.submitting) {
          // Clearing the flag before the call keeps later ticks from submitting the same report
          // again.
          activity.submitting = false;
          activity.closeModalLoading();
          activity.presenter.submitReport(
                  GlobalContext.getInstance().getUserToken(),
                  activity.reportPart.getCscpId(),
                  activity.uploadedUrls,
                  activity.orderId,
                  activity.carId+"",
                  activity.selectedTypeId,
                  activity.reportPart.getCscpName(),
                  activity.bizType,
                  activity.objectId);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      System.out.println("exception...");
    }
  }
}
