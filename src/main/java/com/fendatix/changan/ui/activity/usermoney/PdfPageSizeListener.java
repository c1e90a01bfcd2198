package com.fendatix.changan.ui.activity.usermoney;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * Page change callbacks are accepted but ignored; the current page is not tracked.
 */
class PdfPageSizeListener implements OnPageChangeListener {
  final PdfLoadTask loader;

  PdfPageSizeListener(PdfLoadTask loader) {
    this.loader = loader;
  }

  @Override
  public void onPageChanged(int page, int pageCount) {

  }
}
