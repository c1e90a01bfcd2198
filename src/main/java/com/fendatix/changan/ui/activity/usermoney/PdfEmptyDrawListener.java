package com.fendatix.changan.ui.activity.usermoney;

import android.graphics.Canvas;

import com.github.barteksc.pdfviewer.b.a_2;

class PdfEmptyDrawListener implements a_2 {
        final PdfLoadTask loader;

        PdfEmptyDrawListener(PdfLoadTask loader) {
            this.loader = loader;
        }

        /**
         * Draws nothing on top of the rendered pages.
         */
        @Override
        public void a(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
        }
    }
