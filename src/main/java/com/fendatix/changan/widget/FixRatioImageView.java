/*
 * Image view that lets the base class measure first, then, for a positive ratio, replaces the
 * height with width times ratio. It paints a label over a translucent black band along its bottom
 * edge. Setting the ratio asks for a new layout, while setting the label only redraws.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height follows its width by a set ratio (height = width * ratio; 0 keeps the
 * usual measuring), with an optional label drawn over the bottom of the picture on a dark band.
 */
public class FixRatioImageView extends ImageView {
    private final Paint maskPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float ratio;
    private CharSequence maskLabel;

    public FixRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is 12 scaled pixels, so the band, which is twice the text size, also follows
        // the user's font scale.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setMaskLabel(CharSequence maskLabel) {
        this.maskLabel = maskLabel;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            // The cast truncates: width 300 with ratio 0.75 gives 225, and with ratio 0.333 gives
            // 99.9, stored as 99.
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The band and label are drawn after the image so they sit on top of it.
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(maskLabel)) {
            float band = textPaint.getTextSize() * 2;
            canvas.drawRect(0, getHeight() - band, getWidth(), getHeight(), maskPaint);
            // The baseline sits a third of the band above the bottom: with text size 36 px the
            // band is 72 px tall and the baseline is 24 px up, centred because of the CENTER
            // alignment.
            canvas.drawText(maskLabel.toString(), getWidth() / 2f, getHeight() - band / 3, textPaint);
        }
    }
}
