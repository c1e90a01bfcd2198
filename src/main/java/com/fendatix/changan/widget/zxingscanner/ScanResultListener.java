/*
 * Implemented by whoever owns a ScannerView; after each call the view stops decoding until
 * resumeScan or restartPreviewDelayed runs again.
 */
package com.fendatix.changan.widget.zxingscanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * Receives each code the {@link ScannerView} decodes: the raw result, its parsed form and, when the
 * view keeps thumbnails, the frame it was read from (else null).
 */
public interface ScanResultListener {
    void onScanResult(Result rawResult, ParsedResult parsedResult, Bitmap barcodeBitmap);
}
