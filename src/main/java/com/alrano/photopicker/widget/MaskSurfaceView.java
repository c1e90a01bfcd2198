/*
 * Stacks a camera preview surface and a drawing overlay in one FrameLayout, and registers itself
 * with the CameraManager singleton when constructed. The preview surface's callbacks record the
 * surface size, start the preview with both surface and screen dimensions, and release the camera
 * when the surface is destroyed. The overlay reads the shared mask and surface sizes. It darkens
 * everything outside a rectangle centred on the surface, optionally stretches a bitmap into it,
 * and outlines it with a border and corner marks. setMask must supply the sizes before anything is
 * drawn, and the surface sizes stay 0 until surfaceChanged runs.
 */
package com.alrano.photopicker.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alrano.photopicker.CameraManager;

@SuppressLint({"DrawAllocation", "ViewConstructor"})
@SuppressWarnings("deprecation")
public class MaskSurfaceView extends FrameLayout {

    private int maskWidth;
    private int maskHeight;
    private int surfaceWidth;
    private int surfaceHeight;
    private int screenHeight;
    private int screenWidth;

    private Bitmap maskImage;
    private PreviewSurface previewSurface;
    private MaskOverlayView overlayView;

    public MaskSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        previewSurface = new PreviewSurface(context);
        overlayView = new MaskOverlayView(context);

        // -1 is MATCH_PARENT. The preview is added first so the overlay, added second, is drawn on
        // top of it.
        addView(previewSurface, -1, -1);
        addView(overlayView, -1, -1);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
        CameraManager.getInstance().setMaskView(this);
    }

    // Returns a fresh snapshot {maskWidth, maskHeight, surfaceWidth, surfaceHeight}. It reflects
    // any orientation swap that onDraw has already applied to the mask fields.
    public int[] getMaskSize() {
        return new MaskBounds().bounds;
    }

    // A resource id of 0 leaves any previously decoded maskImage in place; only the sizes are
    // replaced.
    public void setMask(Integer maskWidth, Integer maskHeight,int imgResId) {
        this.maskHeight = maskHeight;
        this.maskWidth = maskWidth;
        if (imgResId != 0) {
            maskImage = BitmapFactory.decodeResource(getResources(), imgResId);
        }
    }

    private class PreviewSurface extends SurfaceView implements SurfaceHolder.Callback {

        private SurfaceHolder holder;

        public PreviewSurface(Context context) {
            super(context);
            holder = this.getHolder();
            // A transparent pixel format lets the overlay show through over the preview surface.
            holder.setFormat(PixelFormat.TRANSPARENT);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            holder.addCallback(this);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
            // These fields feed both the overlay geometry and getMaskSize.
            surfaceWidth = width;
            surfaceHeight = height;
            CameraManager.getInstance().startPreview(holder, format, surfaceWidth, surfaceHeight,screenWidth,screenHeight);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Releasing here ties the camera's lifetime to the preview surface, so the camera is
            // freed when the surface goes away.
            CameraManager.getInstance().releaseCamera();
        }
    }

    private class MaskOverlayView extends View {


        private Paint borderPaint;
        private Paint maskPaint;
        private Paint textPaint;
        private Paint linePaint;

        public MaskOverlayView(Context context) {
            super(context);
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(Color.BLUE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(3);
            // Alpha is applied after setColor, because setColor replaces the whole ARGB value
            // including alpha.
            borderPaint.setAlpha(80);

            maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setColor(Color.BLACK);
            maskPaint.setStyle(Paint.Style.FILL);
            maskPaint.setAlpha(200);

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.parseColor("#FF26b7bc"));
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setTextSize(40);
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(Color.GREEN);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(5);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Both sizes being 0 means no mask was configured, as in the driving-card screen.
            if (maskHeight == 0 && maskWidth == 0) {
                return;
            }
            // If the mask already fills the surface in either direction, there is nothing to dim,
            // so nothing is drawn.
            if (maskHeight == surfaceHeight || maskWidth == surfaceWidth) {
                return;
            }
            // keep the mask's orientation in line with the surface's
            if (surfaceHeight > surfaceWidth && maskHeight < maskWidth
                    || surfaceHeight < surfaceWidth && maskHeight > maskWidth) {
                // The swap writes back to the shared fields, so it persists across later draws and
                // getMaskSize calls.
                int temp = maskHeight;
                maskHeight = maskWidth;
                maskWidth = temp;
            }
            // Example: a 1080x1920 surface with a 756x1209 mask gives rectTop = 711 / 2 = 355 and
            // rectLeft = 324 / 2 = 162. Math.abs keeps the offsets non-negative when the mask is
            // larger than the surface.
            int rectTop = Math.abs((surfaceHeight - maskHeight) / 2);
            int rectLeft = Math.abs((surfaceWidth - maskWidth) / 2);

            // The top and bottom strips span the full width. The side strips only cover the band
            // between them, so the four dim regions never overlap and double the darkening.
            canvas.drawRect(0, 0, surfaceWidth, rectTop, maskPaint);
            canvas.drawRect(surfaceWidth - rectLeft, rectTop, surfaceWidth,
                    surfaceHeight - rectTop, maskPaint);
            canvas.drawRect(0, surfaceHeight - rectTop, surfaceWidth,
                    surfaceHeight, maskPaint);
            canvas.drawRect(0, rectTop, rectLeft, surfaceHeight - rectTop,
                    maskPaint);
            canvas.drawRect(rectLeft, rectTop, rectLeft + maskWidth, rectTop
                    + maskHeight, borderPaint);
            RectF src = new RectF(rectLeft, rectTop, rectLeft + maskWidth, rectTop + maskHeight);

            if (maskImage != null) {
                RectF rect = new RectF(rectLeft, rectTop, rectLeft + maskWidth,
                        rectTop + maskHeight);
                // A null source rectangle means the whole bitmap is scaled into the mask
                // rectangle. Bitmap filtering smooths that scaling.
                canvas.drawBitmap(maskImage, null, rect, new Paint(Paint.FILTER_BITMAP_FLAG));
            }

            // corner marks of the mask frame
            float lineL = src.left;
            float lineT = src.top;
            float lineR = src.right;
            float lineB = src.bottom;
            {
                // Each corner gets two 16 px segments. The horizontal ones extend 2.5 px past the
                // corner, half the 5 px stroke width, so they cover the end of the vertical
                // segment.
                float TMAXS = lineL - 2.5f;
                float TMAXE = lineL + 16;
                float TMIDS = lineL;
                float TMIDE = lineT + 16;
                float TMINS = lineR - 16;
                float TMINE = lineR + 2.5f;
                canvas.drawLine(TMAXS, lineT, TMAXE, lineT, linePaint);
                canvas.drawLine(TMIDS, lineT, TMIDS, TMIDE, linePaint);
                canvas.drawLine(TMINS, lineT, TMINE, lineT, linePaint);
                canvas.drawLine(lineR, lineT, lineR, TMIDE, linePaint);

                // The bottom corners mirror the top ones, with the vertical segments running up
                // from lineB.
                canvas.drawLine(TMAXS, lineB, TMAXE, lineB, linePaint);
                canvas.drawLine(lineL, lineB - 16, lineL, lineB, linePaint);
                canvas.drawLine(TMINS, lineB, TMINE, lineB, linePaint);
                canvas.drawLine(lineR, lineB - 16, lineR, lineB, linePaint);
            }
            super.onDraw(canvas);
        }

    }

    // Builds the array returned by getMaskSize, in the order width, height, surface width, surface
    // height.
    private class MaskBounds {
        private int[] bounds;

        MaskBounds() {
            this.bounds = new int[]{MaskSurfaceView.this.maskWidth,
                    MaskSurfaceView.this.maskHeight, MaskSurfaceView.this.surfaceWidth,
                    MaskSurfaceView.this.surfaceHeight};
        }
    }
}
