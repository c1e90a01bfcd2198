/*
 * Receives the PDF viewer's page-change callbacks, with current page and page count, on behalf of
 * the PdfLoadTask given at construction.
 */
package com.fendatix.changan.ui.activity.usermoney;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

class PdfPageChangeListener implements OnPageChangeListener {
  final PdfLoadTask loader;

  PdfPageChangeListener(PdfLoadTask loader) {
    this.loader = loader;
  }

  @Override
  public void onPageChanged(int page, int pageCount) {

  }
}
