/*
 * Draws a grey 270-degree track from 135 degrees (lower left, as Android angles run clockwise from
 * three o'clock) with a green arc over it from the same start, all sized to the view's shorter
 * side. setRatio resets the fill and posts growStep. Each run of growStep adds one degree and
 * reposts itself after sleepTime milliseconds until the target is reached.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gauge of the car's battery: an arc filled to the battery ratio, grown one degree every
 * sleep-time milliseconds, with the car model above, the plate in the centre and the range below.
 */
public class CustomArcView extends View {
    private static final float START_ANGLE = 135f;
    private static final float FULL_SWEEP = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private String txtTop = "";
    private String txtCenter = "";
    private String txtBottom = "";
    private int sleepTime;
    private float targetSweep;
    private float currentSweep;

    private final Runnable growStep = new Runnable() {
        @Override
        public void run() {
            // min caps the last step, so a target of 100.4 ends there instead of overshooting to
            // 101.
            currentSweep = Math.min(currentSweep + 1, targetSweep);
            invalidate();
            if (currentSweep < targetSweep) {
                postDelayed(this, sleepTime);
            }
        }
    };

    public CustomArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTxtTop(String txtTop) {
        this.txtTop = txtTop;
        invalidate();
    }

    public void setTxtCenter(String txtCenter) {
        this.txtCenter = txtCenter;
        invalidate();
    }

    public void setTxtBottom(String txtBottom) {
        this.txtBottom = txtBottom;
        invalidate();
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    /** Sets the filled share of the arc, 0 to 1, and grows the arc up to it. */
    public void setRatio(double ratio) {
        // Example: a ratio of 0.5 gives 135 degrees. With sleepTime 10 the arc needs 135 steps,
        // about 1.35 s.
        targetSweep = (float) (FULL_SWEEP * ratio);
        currentSweep = 0;
        // Pending steps are removed first so that a repeated setRatio never runs two growth chains
        // at once.
        removeCallbacks(growStep);
        post(growStep);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twelfth of the side, and the bounds are inset by a full stroke so the
        // rounded ends stay inside. A 240 px view gets a 20 px stroke and a 200 px oval.
        float stroke = size / 12;
        arcPaint.setStrokeWidth(stroke);
        arcBounds.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(arcBounds, START_ANGLE, FULL_SWEEP, false, arcPaint);
        arcPaint.setColor(Color.rgb(0x2e, 0x9e, 0x4f));
        canvas.drawArc(arcBounds, START_ANGLE, currentSweep, false, arcPaint);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The top and bottom lines use size/14. The centre line is larger, at size/9, and its
        // baseline sits just below the middle.
        textPaint.setTextSize(size / 14);
        canvas.drawText(txtTop, cx, cy - size / 6, textPaint);
        canvas.drawText(txtBottom, cx, cy + size / 5, textPaint);
        textPaint.setTextSize(size / 9);
        canvas.drawText(txtCenter, cx, cy + size / 30, textPaint);
    }
}
