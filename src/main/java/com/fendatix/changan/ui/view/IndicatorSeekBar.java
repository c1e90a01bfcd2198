/*
 * SeekBar that works out where a 50dp indicator over the thumb should start and reports that x
 * position, with the progress, to an OnIndicatorListener on every draw. Horizontal padding of half
 * the indicator width insets the track on both sides.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import com.fendatix.changan.R;

public class IndicatorSeekBar extends AppCompatSeekBar {
    private Paint textPaint;
    private Rect textBounds = new Rect();
    /**
     * Field initializers run after the superclass constructor, so getResources is available for
     * the dp conversion here; the int cast drops any fraction.
     */
    private int indicatorWidth = dpToPx(50);
    private int indicatorSize = dpToPx(50);
    OnIndicatorListener seekBarListener;


    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int spToPx(float sp) {
        // SP units follow the user's font scale as well as screen density, and the cast truncates
        // the result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private void initPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#00574B"));
        textPaint.setTextSize(spToPx(16));
        setPadding(indicatorWidth / 2, 0, indicatorWidth / 2, 0);
        setOnSeekBarChangeListener(new IndicatorSeekBarListener(this));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String progressText = getProgress() + "%";
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        // With getMax() of 0 this float division gives NaN or infinity, which then flows into
        // startX.
        float progressRatio = (float) getProgress() / getMax();

        int textX = (indicatorWidth - textBounds.width()) / 2;
        int textHeight = getHeight();
        float y = textHeight / 2 + textBounds.height() / 2;

        if (seekBarListener != null) {
            // Left edge of the indicator that follows the thumb
            float startX = getWidth() * progressRatio - (indicatorSize - indicatorWidth) / 2 - progressRatio * indicatorWidth;
            seekBarListener.onProgressPositioned(this, getProgress(), startX);
        }
    }

    /**
     * This overload takes an OnIndicatorListener and only stores it; it is separate from SeekBar's
     * own OnSeekBarChangeListener setter.
     */
    public void setOnSeekBarChangeListener(OnIndicatorListener listener) {
        this.seekBarListener = listener;
    }


    public interface OnIndicatorListener {
        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);

        void onProgressPositioned(SeekBar seekBar, int progress, float visibleStartX);
    }
}
