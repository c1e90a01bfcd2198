/*
 * An EditText that shows a clear icon as its right compound drawable when it has text, and hides
 * it on focus loss or when the text becomes empty. A tap clears the text when both the press and
 * the release fall horizontally inside the drawable's strip at the right edge.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fendatix.changan.R;

/**
 * @Desc 一键清除的EditText
 */

public class ClearableEditText extends AppCompatEditText {

    /**
     * Taken from attribute index 0, or a default icon if none is given. The bounds are set once,
     * because setCompoundDrawables, unlike its intrinsic-bounds variant, requires them.
     */
    private Drawable clearDrawable;
    private PointF touchDownPoint;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText);
        clearDrawable = typedArray.getDrawable(0);
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_edittext_clear_default);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        typedArray.recycle();
        touchDownPoint = new PointF();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownPoint.x = event.getX();
                touchDownPoint.y = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The strip runs from width - totalPaddingRight to width - paddingRight. For
                // example, width 500, paddingRight 20 and totalPaddingRight 80 give 420 to 480.
                // Only x is checked. Requiring both down and up inside the strip means a drag into
                // or out of it does not clear.
                boolean downAction = touchDownPoint.x > (getWidth() - getTotalPaddingRight()) && touchDownPoint.x < (getWidth() - getPaddingRight());
                boolean upAction = event.getX() > (getWidth() - getTotalPaddingRight()) && event.getX() < (getWidth() - getPaddingRight());
                if (downAction && upAction) {
                    // Clearing fires onTextChanged, which then removes the icon.
                    getEditableText().clear();
                }
                break;
        }

        // The event still goes to the base class, so cursor placement and focus behave as usual.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Any non-empty text shows the icon, whether or not the field is focused; the other three
        // compound drawables are kept.
        if (getText().length() > 0) {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearDrawable, getCompoundDrawables()[3]);
        } else {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // On gaining focus the icon follows the text length; on losing focus it is always removed.
        if (focused) {
            if (getText().length() > 0) {
                setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearDrawable, getCompoundDrawables()[3]);
            } else {
                setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
            }
        } else {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }
}
