/*
 * Draws a progress ring as a run of one-degree arcs, the filled part with a gradient from start
 * colour to end colour and the rest of the track with a two-part gradient. Progress runs 0 to 100
 * and maps to degrees through degreesPerUnit. onMeasure builds the arc rectangle that onDraw
 * needs. When animated, each onDraw moves the shown progress one unit toward the target and
 * schedules another frame.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fendatix.changan.R;

/**
 * 自定义渐变色圆弧进度控件
 */
public class ProgressRing extends View {

    private int viewWidth;
    private int viewHeight;
    private int startAngle;
    private int sweepAngle;
    private float degreesPerUnit;
    private int progress;
    private int currentProgress = 0;
    private boolean animated;
    private float strokeWidth;
    private RectF arcRect;
    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private int startColor;
    private int endColor;
    private int trackColor;
    private int gradientStartColor;
    private int gradientEndColor;

    public ProgressRing(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressRing);
        // Attributes are read by raw index into the ProgressRing styleable, so these indices must
        // stay in step with the declared attribute order.
        startColor = ta.getColor(5, Color.YELLOW);
        endColor = ta.getColor(4, startColor);
        trackColor = ta.getColor(2, Color.LTGRAY);
        gradientStartColor = ta.getColor(1, trackColor);
        gradientEndColor = ta.getColor(0, trackColor);
        progress = ta.getInt(3, 0);
        strokeWidth = ta.getDimension(6, 8);
        startAngle = ta.getInt(8, 150);
        sweepAngle = ta.getInt(9, 240);
        animated = ta.getBoolean(7, true);
        ta.recycle();
        // Degrees per progress unit, e.g. the default sweep of 240 gives 2.4, so progress 50 fills
        // 120 degrees.
        degreesPerUnit = (float) (sweepAngle / 100.0);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * 画自定义圆弧轨道
     *
     * @param canvas 画布
     */
    private void drawTrack(Canvas canvas) {
        // Walks down from the sweep end to the progress tip, one degree at a time. Past the
        // midpoint the colour blends gradientStart to gradientEnd; below it, gradientStart to
        // trackColor. With sweep 240 (half 120), i=180 gives ratio 60/120 = 0.5 on the first
        // blend, and i=60 gives 0.5 on the second.
        int sweep = sweepAngle;
        float half = (sweep / 2);
        int progressAngle = (int) (currentProgress * degreesPerUnit);
        for (int i = sweep; i > progressAngle; i--) {
            float index = i - half;
            if (index > 0) {
                trackPaint.setColor(blendColor(index / half, gradientStartColor, gradientEndColor));
            } else {
                index = half - i;
                trackPaint.setColor(blendColor(index / half, gradientStartColor, trackColor));
            }
            // Canvas angles run clockwise from 3 o'clock, so the defaults (start 150, sweep 240)
            // end at 390, i.e. 30 degrees, leaving the gap at the bottom.
            canvas.drawArc(arcRect, startAngle + i, 1, false, trackPaint);
        }
    }

    /**
     * 画渐变进度轨道
     * @param canvas 画布
     */
    private void drawProgressArc(Canvas canvas) {
        // Inclusive loop, so the ratio i/progressAngle runs from 0 (start colour) to 1 (end colour)
        // at the arc's tip.
        int progressAngle = (int) (currentProgress * degreesPerUnit);
        for (int i = 0; i <= progressAngle; i++) {
            progressPaint.setColor(blendColor((float) i / progressAngle, startColor, endColor));
            canvas.drawArc(arcRect, startAngle + i, 1, false, progressPaint);
        }
    }

    /**
     * 获取当前进度
     *
     * @return 当前进度 0 到 100
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 设置进度
     *
     * @param progress 当前进度 0 到 100
     */
    public void setProgress(@IntRange(from = 0, to = 100) int progress) {
        // The value is not clamped here; @IntRange is only a lint hint. Values above 100 draw past
        // the configured sweep.
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without animation the shown value jumps straight to the target.
        if (!animated) {
            currentProgress = progress;
        }
        //画自定义渐变色轨道
        drawTrack(canvas);
        //画渐变色当前进度
        drawProgressArc(canvas);
        // One unit per frame, so going from 0 to 60 takes 60 redraws. The loop stops when the
        // shown value equals the target.
        if (currentProgress < progress) {
            currentProgress += 1;
            postInvalidate();
        } else if (currentProgress > progress) {
            currentProgress -= 1;
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The rectangle is built once, from the first measurement, and is not rebuilt if the size
        // later changes. It is inset by half the stroke width so the stroke is not clipped at the
        // edges.
        if (arcRect == null) {
            float inset = strokeWidth / 2;
            arcRect = new RectF(getPaddingLeft() + inset,
                    getPaddingTop() + inset,
                    viewWidth - inset - getPaddingRight(),
                    viewHeight - inset - getPaddingBottom());
        }
    }

    /**
     * 两种颜色之间变化
     *
     * @param ratio 变化比率
     * @param start 开始色值
     * @param end   结尾色值
     * @return 混合后的色值
     */
    public int blendColor(float ratio, int start, int end) {
        // Ratios above 1 are clamped; ratios below 0 are not.
        if (ratio > 1.f)
            ratio = 1.f;

        int sA = (start >> 24) & 0xff;
        int sR = (start >> 16) & 0xff;
        int sG = (start >> 8) & 0xff;
        int sB = start & 0xff;

        int eA = (end >> 24) & 0xff;
        int eR = (end >> 16) & 0xff;
        int eG = (end >> 8) & 0xff;
        int eB = end & 0xff;

        // Linear interpolation per ARGB channel, truncated to int. For example, black to white at
        // 0.5 gives 0 + 255*0.5 = 127.5, so each RGB channel is 127.
        return Color.argb((int) (sA + (eA - sA) * ratio), (int) (sR + (eR - sR) * ratio), (int) (sG + (eG - sG) * ratio), (int) (sB + (eB - sB) * ratio));
    }
}
