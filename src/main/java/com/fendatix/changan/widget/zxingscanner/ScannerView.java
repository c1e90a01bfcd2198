/*
 * Owns a camera between resumeScan and pauseScan and acts as its preview callback. Each frame's
 * luminance is decoded on the callback's thread, and the first code found detaches the callback,
 * beeps, and hands the result, its parsed form and an optional thumbnail to the listener. The
 * child SurfaceView's holder callbacks tie the camera to the surface, and dispatchDraw paints the
 * overlay over it. Callers run resumeScan when the screen shows and pauseScan when it hides, and
 * call resumeScan or restartPreviewDelayed after each result to read the next code.
 */
package com.fendatix.changan.widget.zxingscanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * A code scanner: while scanning, the camera's preview frames are decoded with ZXing (in the
 * format set, any format if none) and each code read beeps and goes to the listener. Over the
 * preview it draws the scan window's frame with its corner marks, the laser line (or a grid) and
 * the tip.
 */
public class ScannerView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private final SurfaceView preview;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single reader, configured by setScanFormat and reused for every frame, with its state
     * reset after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private ScanResultListener listener;
    private int beepResource;
    private String tipText = "";
    private boolean tipAbove;
    private int frameColor = 0xFFFFFFFF;
    private int cornerColor = 0xFF26B7BC;
    private boolean showResultThumbnail;
    private boolean laserGridEnabled;
    private Drawable laserLine;
    private int tipColor = 0xFFFFFFFF;
    private boolean autoFocus = true;
    private boolean showLaser = true;
    private int laserColor = 0xFF26B7BC;
    private int frameSizeDp;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
        // Gives the reader its hints before any frame arrives, so by default every format is read.
        setScanFormat(null);
    }

    public void setScanResultListener(ScanResultListener listener) {
        this.listener = listener;
    }

    public void setBeepResource(int rawResource) {
        beepResource = rawResource;
    }

    /**
     * The tip drawn above the scan window ({@code above}) or below it.
     */
    public void setTipText(String text, boolean above) {
        tipText = text == null ? "" : text;
        tipAbove = above;
        invalidate();
    }

    public void setHintTextColor(int color) {
        tipColor = color;
        invalidate();
    }

    /**
     * The scan window's side in dp; 0 (the default) takes two thirds of the view.
     */
    public void setFrameSize(int sizeDp) {
        frameSizeDp = sizeDp;
        invalidate();
    }

    public void setShowLaser(boolean show) {
        showLaser = show;
        invalidate();
    }

    /**
     * The laser line's colour where no laser line image is set.
     */
    public void setLaserColor(int color) {
        laserColor = color;
        invalidate();
    }

    /**
     * Whether the camera keeps focusing on its own while scanning.
     */
    public void setAutoFocus(boolean enabled) {
        autoFocus = enabled;
    }

    public void setFrameColor(int color) {
        frameColor = color;
        invalidate();
    }

    public void setCornerColor(int color) {
        cornerColor = color;
        invalidate();
    }

    /**
     * The ZXing format name of the codes to read ("QR_CODE", ...); null reads every format.
     */
    public void setScanFormat(String format) {
        // Builds a fresh map on each call, so a later format replaces the earlier one rather than
        // adding to it; an empty map lets ZXing try all formats.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (format != null) {
            // BarcodeFormat.valueOf throws IllegalArgumentException for a name that is not an enum
            // constant, such as lower-case "qr_code".
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.valueOf(format)));
        }
        reader.setHints(hints);
    }

    public void setShowResultThumbnail(boolean show) {
        showResultThumbnail = show;
    }

    public void setLaserGridEnabled(boolean enabled) {
        laserGridEnabled = enabled;
        invalidate();
    }

    public void setLaserLineResource(int drawableResource) {
        laserLine = getResources().getDrawable(drawableResource);
        invalidate();
    }

    /**
     * Opens the camera and decodes its frames until {@link #pauseScan()}; without a camera
     * nothing is scanned.
     */
    public void resumeScan() {
        // When the camera is already open, only the callback is set again; this is how scanning
        // resumes after a result without reopening, and focus settings are left as they were.
        if (camera != null) {
            camera.setPreviewCallback(this);
            return;
        }
        try {
            // Camera.open takes the first back-facing camera and returns null if there is none; a
            // camera busy elsewhere throws, and scanning then simply does not start.
            camera = Camera.open();
        } catch (RuntimeException e) {
            return;
        }
        if (camera == null) {
            return;
        }
        // Focus mode is only chosen here, so a setAutoFocus change takes effect the next time the
        // camera is opened.
        if (autoFocus) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
        }
        camera.setPreviewCallback(this);
        // If the surface already exists, its holder callback fired earlier with no camera, so the
        // display is attached here by hand; otherwise surfaceCreated attaches it when the surface
        // arrives.
        if (preview.getHolder().getSurface() != null && preview.getHolder().getSurface().isValid()) {
            surfaceCreated(preview.getHolder());
        }
        // surfaceCreated may have released the camera on an IOException, leaving it null.
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * Stops decoding and lets the camera go (its light goes off with it).
     */
    public void pauseScan() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Set to null so that a later resumeScan opens a new camera instead of using the
            // released one.
            camera = null;
        }
    }

    /**
     * Scans again after the given delay (ms).
     */
    public void restartPreviewDelayed(long delayMillis) {
        // Runs on the UI thread after the delay; with the camera still open this only re-attaches
        // the callback, and after pauseScan it reopens the camera.
        postDelayed(this::resumeScan, delayMillis);
    }

    /**
     * Turns the camera's light on or off while the camera is open.
     */
    public void toggleLight(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // TORCH keeps the light on continuously rather than firing it for a picture.
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // Without a listener, frames are dropped unread, though the camera keeps delivering them.
        if (listener == null || data == null) {
            return;
        }
        // PlanarYUVLuminanceSource takes the first width × height bytes, which are the Y plane of
        // the default NV21 format, as luminance; the crop spans the whole frame, so codes outside
        // the drawn window are read too.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            // A frame with no readable code throws NotFoundException, which is a ReaderException,
            // and that frame is skipped.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return;
        } finally {
            // Runs on success and failure alike, clearing the readers' state before the next
            // frame.
            reader.reset();
        }
        // Stops further frames so that one code gives exactly one callback; the preview itself
        // keeps showing until pauseScan.
        frameCamera.setPreviewCallback(null);
        beep();
        Bitmap thumbnail = null;
        // The thumbnail is rendered from the luminance, so it is greyscale and smaller than the
        // frame.
        if (showResultThumbnail) {
            thumbnail = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        }
        // ResultParser.parseResult turns the raw text into a typed form such as a URI, a Wi-Fi
        // setting or plain text.
        listener.onScanResult(result, ResultParser.parseResult(result), thumbnail);
    }

    private void beep() {
        // 0 is the unset value and means scanning is silent.
        if (beepResource == 0) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(getContext(), beepResource);
        if (player != null) {
            // Each beep gets its own player, released when playback ends so that players do not
            // pile up.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only attaches the display; the camera itself is opened by resumeScan and never here.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                // A surface that cannot take the preview causes the camera to be released rather
                // than left open with no display.
                pauseScan();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface releases the camera, and surfaceCreated will not reopen it, so
        // resumeScan must be called again when the view comes back.
        pauseScan();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first and the overlay after them, so it lies on top.
        super.dispatchDraw(canvas);
        // For example, frameSizeDp 240 at density 3 gives 720 px; with 0 on a 1080 × 1920 view,
        // the smaller side is 1080 and the window side is 720, so left is 180 and top is 600.
        int side = frameSizeDp > 0 ? Math.round(frameSizeDp * getResources().getDisplayMetrics().density)
                : Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        Rect window = new Rect(left, top, left + side, top + side);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(frameColor);
        canvas.drawRect(window, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(cornerColor);
        // Each corner mark is two filled bars, mark px long and thick px deep; a side of 720 gives
        // 72 × 6 bars inside the window's corners.
        int mark = side / 10;
        int thick = 6;
        canvas.drawRect(window.left, window.top, window.left + mark, window.top + thick, paint);
        canvas.drawRect(window.left, window.top, window.left + thick, window.top + mark, paint);
        canvas.drawRect(window.right - mark, window.top, window.right, window.top + thick, paint);
        canvas.drawRect(window.right - thick, window.top, window.right, window.top + mark, paint);
        canvas.drawRect(window.left, window.bottom - thick, window.left + mark, window.bottom, paint);
        canvas.drawRect(window.left, window.bottom - mark, window.left + thick, window.bottom, paint);
        canvas.drawRect(window.right - mark, window.bottom - thick, window.right, window.bottom, paint);
        canvas.drawRect(window.right - thick, window.bottom - mark, window.right, window.bottom, paint);
        // The grid takes precedence over the laser, and showLaser only matters without it; the
        // grid lines at quarters cut the window into 4 × 4 cells, which for side 720 puts them
        // 180, 360 and 540 px in.
        if (laserGridEnabled) {
            paint.setColor(frameColor);
            for (int i = 1; i < 4; i++) {
                canvas.drawLine(window.left, window.top + side * i / 4f, window.right, window.top + side * i / 4f, paint);
                canvas.drawLine(window.left + side * i / 4f, window.top, window.left + side * i / 4f, window.bottom, paint);
            }
        } else if (showLaser && laserLine != null) {
            // The laser does not move: it is an 8 px band across the middle of the window, and the
            // plain colour bar below is 4 px.
            laserLine.setBounds(window.left, window.centerY() - 4, window.right, window.centerY() + 4);
            laserLine.draw(canvas);
        } else if (showLaser) {
            paint.setColor(laserColor);
            canvas.drawRect(window.left, window.centerY() - 2, window.right, window.centerY() + 2, paint);
        }
        if (!tipText.isEmpty()) {
            paint.setColor(tipColor);
            paint.setTextSize(36);
            paint.setTextAlign(Paint.Align.CENTER);
            // drawText's y is the baseline, so the tip sits 24 px above the top edge, or 60 px
            // below the bottom edge so that 36 px glyphs clear the frame.
            canvas.drawText(tipText, window.centerX(), tipAbove ? window.top - 24 : window.bottom + 60, paint);
        }
    }
}
