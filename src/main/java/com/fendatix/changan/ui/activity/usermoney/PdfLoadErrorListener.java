/*
 * On a PDF load error, shows a toast through the task's activity that points the user to the copy
 * button for viewing the document in a browser.
 */
package com.fendatix.changan.ui.activity.usermoney;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

class PdfLoadErrorListener implements OnErrorListener {
  final PdfLoadTask loader;

  PdfLoadErrorListener(PdfLoadTask loader) {
    this.loader = loader;
  }

  @Override
  public void onError(Throwable t) {
    loader.activity.toastL("PDF加载出错，请点击右侧复制按钮去浏览器中查看");
  }
}
