/*
 * Load listener that keeps a PdfLoadTask reference and does nothing when loading ends.
 */
package com.fendatix.changan.ui.activity.usermoney;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/**
 * Called when the PDF finishes loading; the page count goes unused.
 */
class PdfLoadCompleteListener implements OnLoadCompleteListener {
  final PdfLoadTask loader;

  PdfLoadCompleteListener(PdfLoadTask loader) {
    this.loader = loader;
  }

  /**
   * The body is empty, so the end of a load triggers no work here.
   */
  @Override
  public void loadComplete(int nbPages) {

  }
}
