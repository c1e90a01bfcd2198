/*
 * Switch view that keeps an on/off flag and a knob position from 0 to 1, and draws a green or grey
 * rounded track with a white knob at that position. A click flips the flag through onToggleClick.
 * That either sets the spring's end value, leaving the movement to the spring and the
 * ToggleButtonCallback attached to it, or sets the spring and the knob position at once through
 * updateValue. The listener hears the new state in both cases.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

/**
 * An on/off switch: a rounded track whose knob springs to the right end when on and to the left
 * end when off; each click flips it and tells the listener the new state.
 */
public class ToggleButton extends View {

    /**
     * Whether a click moves the knob by the spring (true) or puts it at the end at once.
     */
    boolean clickedValue = true;

    /**
     * Each button creates its own spring system.
     */
    private final Spring spring = SpringSystem.create().createSpring();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean toggleOn;
    private double knobPosition;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        spring.addListener(new ToggleButtonCallback(this));
        setOnClickListener(new ToggleButtonClickListener(this));
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    void onToggleClick(boolean animate) {
        toggleOn = !toggleOn;
        if (animate) {
            spring.setEndValue(toggleOn ? 1 : 0);
        } else {
            // Setting the spring's current value as well keeps it in step with the knob, so a
            // later animated click starts from the real end.
            spring.setCurrentValue(toggleOn ? 1 : 0);
            updateValue(this, toggleOn ? 1 : 0);
        }
        if (listener != null) {
            // Called right after the flag flips, before any spring movement has finished.
            listener.onToggle(toggleOn);
        }
    }

    /**
     * Moves the knob to the given position, 0 the off end and 1 the on end.
     */
    static void updateValue(ToggleButton button, double value) {
        // Static and package-visible so other classes in this package can move the knob;
        // invalidate makes onDraw use the new position.
        button.knobPosition = value;
        button.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        // The track colour follows the flag, not the knob position, so it switches as soon as the
        // click lands.
        paint.setColor(toggleOn ? Color.parseColor("#1DB36B") : Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob centre runs from radius to width minus radius: with width 100 and height 40,
        // position 0 gives 20, 0.5 gives 50 and 1 gives 80.
        float cx = radius + (float) knobPosition * (getWidth() - 2 * radius);
        canvas.drawCircle(cx, radius, radius * 0.8f, paint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
