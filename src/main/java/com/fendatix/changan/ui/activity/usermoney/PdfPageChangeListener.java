package com.fendatix.changan.ui.activity.usermoney;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/**
 * Called when the PDF finishes loading; the page count goes unused.
 */
class PdfPageChangeListener implements OnLoadCompleteListener {
  final PdfLoadTask activity;

  PdfPageChangeListener(PdfLoadTask activity) {
    this.activity = activity;
  }

  @Override
  public void loadComplete(int nbPages) {

  }
}
