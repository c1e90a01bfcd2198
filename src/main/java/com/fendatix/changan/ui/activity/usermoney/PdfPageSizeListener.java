package com.fendatix.changan.ui.activity.usermoney;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * Page change callbacks are accepted but ignored; the current page is not tracked.
 */
class PdfPageSizeListener implements OnPageChangeListener {
  final PdfLoadTask activity;

  PdfPageSizeListener(PdfLoadTask activity) {
    this.activity = activity;
  }

  @Override
  public void onPageChanged(int page, int pageCount) {

  }
}
