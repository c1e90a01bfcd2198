/*
 * A ScrollView that lets go of any gesture that starts on a chosen view and takes over vertical
 * drags from its children. dispatchTouchEvent compares the ACTION_DOWN point with the chosen
 * view's on-screen bounds. onInterceptTouchEvent records the down point and intercepts once
 * vertical travel exceeds the system touch slop.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class TouchBottomViewScrollView extends ScrollView {
    private View touchDownView;
    private int  touchSlop;
    private int  downX;
    private int  downY;

    public TouchBottomViewScrollView(Context context) {
        this(context, null);
    }

    public TouchBottomViewScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchBottomViewScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isEventInView(touchDownView, ev)) {
                // Returning false on ACTION_DOWN means this view does not take the gesture, so the
                // rest of that gesture is not dispatched to it.
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Uses screen coordinates on both sides (raw event position and getLocationOnScreen), with
     * edges inclusive. A null view never matches.
     */
    private boolean isEventInView(View view, MotionEvent ev) {
        if (view == null) {
            return false;
        }
        float rx = ev.getRawX();
        float ry = ev.getRawY();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        return (ry >= y && ry <= y + h && rx >= x && rx <= x + w);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) event.getRawY();
                // Only vertical travel counts. Once it passes the slop, this view intercepts and
                // the child receives a cancel.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setTouchDownView(View touchDownView) {
        this.touchDownView = touchDownView;
    }
}
