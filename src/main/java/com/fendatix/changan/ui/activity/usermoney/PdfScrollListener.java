package com.fendatix.changan.ui.activity.usermoney;

import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

/**
 * Receives page scroll events; nothing is done with them.
 */
class PdfScrollListener implements OnPageScrollListener {
  final PdfLoadTask activity;

  PdfScrollListener(PdfLoadTask activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int page, float positionOffset) {

  }
}
