package com.fendatix.changan.ui.activity.usermoney;

import com.github.barteksc.pdfviewer.d.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Does blocking network I/O, so it has to run off the main thread.
 */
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
            // Connect and read each time out after 10 seconds.
            connection.setConnectTimeout(10*1000);
            connection.setReadTimeout(10*1000);
            connection.connect();
            System.out.println("connection.getResponseCode()="+connection.getResponseCode());
            // Only HTTP 200 loads the stream into the viewer; any other code, like an IOException,
            // just ends the task with a log line.
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                activity.pdfView
                        .a(inputStream)
                        .c(true)
                        .d(false)
                        .b(true)
                        .a(0)
                        .a(new PdfEmptyDrawListener(this))
                        .a(new PdfPageChangeListener(this))
                        .a(new PdfPageSizeListener(this))
                        .a(new PdfScrollListener(this))
                        .a(new PdfLoadErrorListener(this))
                        .a(false)
                        .a((String) null)
                        .a((c_2) null)
                        .a();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
