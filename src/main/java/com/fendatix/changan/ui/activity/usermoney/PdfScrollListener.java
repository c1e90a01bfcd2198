/*
 * Receives the PDF viewer's page-scroll callbacks, with page and offset, on behalf of the
 * PdfLoadTask given at construction.
 */
package com.fendatix.changan.ui.activity.usermoney;

import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

class PdfScrollListener implements OnPageScrollListener {
  final PdfLoadTask loader;

  PdfScrollListener(PdfLoadTask loader) {
    this.loader = loader;
  }

  @Override
  public void onPageScrolled(int page, float positionOffset) {

  }
}
