/*
 * Draw callback that PdfLoadTask registers with the PDF viewer; its body is empty, so nothing is
 * drawn over any page layer.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.graphics.Canvas;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;

class PdfEmptyDrawListener implements OnDrawListener {
        final PdfLoadTask loader;

        PdfEmptyDrawListener(PdfLoadTask loader) {
            this.loader = loader;
        }

        @Override
        public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
        }
    }
