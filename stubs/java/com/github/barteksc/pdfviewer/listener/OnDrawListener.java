package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

/** Stand-in for the PDF viewer's draw listener: may draw over the page shown. */
public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
