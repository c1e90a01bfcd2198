/*
 * Polls ReportAccidentActivity once a second until the number of comma-separated uploaded image
 * URLs equals uploadCount. It then stores them under "accidentImages" in submitParams. If no
 * responsibility photo path is set it submits; otherwise it uploads that photo first.
 */
package com.fendatix.changan.ui.activity.user;

import android.text.TextUtils;


class AccidentImageUploadPoller implements Runnable {
  final ReportAccidentActivity activity;

  AccidentImageUploadPoller(ReportAccidentActivity activity) { this.activity=activity;}

  @Override
  public void run() {
    try {
      // Posting before the checks queues the next tick on every run, even when an exception
      // follows.
      this.activity.handler.postDelayed(this, 1000);

      if (!TextUtils.isEmpty(this.activity.uploadedUrls)) {
        // A leading comma would add an empty first element to the split; e.g. ",a,b" becomes
        // "a,b", giving uplaodSize 2.
        if (this.activity.uploadedUrls.startsWith(",")) {
          this.activity.uploadedUrls = this.activity.uploadedUrls.substring(1);
        }
        int uplaodSize = this.activity.uploadedUrls.split(",").length;
        // Clearing isAccidentImageUpload makes this hand-off run once, although the runnable keeps
        // re-posting itself.
        if (uplaodSize == this.activity.uploadCount && this.activity.isAccidentImageUpload) {
          this.activity.isAccidentImageUpload = false;
          this.activity.submitParams.put("accidentImages", this.activity.uploadedUrls);
          if(TextUtils.isEmpty(this.activity.responsibilityPhotoPath)) {
            this.activity.closeModalLoading();
            this.activity.presenter.submit(this.activity.submitParams);
            System.out.println("pathUrls:" + this.activity.uploadedUrls);
          }else {
            this.activity.uploadPhoto(this.activity.responsibilityPhotoPath);
          }
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
      System.out.println("exception...");
    }
  }
}
