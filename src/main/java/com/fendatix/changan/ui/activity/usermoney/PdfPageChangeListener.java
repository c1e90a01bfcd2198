package com.fendatix.changan.ui.activity.usermoney;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/**
 * Called when the PDF finishes loading; the page count goes unused.
 */
class PdfPageChangeListener implements OnLoadCompleteListener {
  final PdfLoadTask loader;

  PdfPageChangeListener(PdfLoadTask loader) {
    this.loader = loader;
  }

  @Override
  public void loadComplete(int nbPages) {

  }
}
