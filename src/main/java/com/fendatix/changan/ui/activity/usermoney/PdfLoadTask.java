/*
 * Downloads the invoice file at the activity's invoiceImageUrl with an HTTP GET and streams it
 * into the activity's pdfView, registering the Pdf listener classes for draw, load, page change,
 * scroll and error events. Only a 200 response reaches the viewer; any other code leaves the view
 * as it was. The viewer opens on page 0 with vertical swiping, double-tap zoom, no annotation
 * rendering, no password and no scroll handle.
 */
package com.fendatix.changan.ui.activity.usermoney;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class PdfLoadTask implements Runnable {
    final ElectronicInvoiceActivity activity;

    PdfLoadTask(ElectronicInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(activity.invoiceImageUrl).openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            // Connecting and reading each wait at most 10*1000 ms, that is ten seconds.
            connection.setConnectTimeout(10*1000);
            connection.setReadTimeout(10*1000);
            connection.connect();
            System.out.println("connection.getResponseCode()="+connection.getResponseCode());
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                activity.pdfView
                        .fromStream(inputStream)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .onDraw(new PdfEmptyDrawListener(this))
                        .onLoad(new PdfLoadCompleteListener(this))
                        .onPageChange(new PdfPageChangeListener(this))
                        .onPageScroll(new PdfScrollListener(this))
                        .onError(new PdfLoadErrorListener(this))
                        .enableAnnotationRendering(false)
                        .password(null)
                        .scrollHandle((ScrollHandle) null)
                        .load();
            }
        } catch (IOException e) {
            // A network or IO failure is only printed; nothing here tells the user.
            e.printStackTrace();
        }
    }
}
