/*
 * A LinearLayout that sees touches before its children do. It takes over a gesture when a single
 * finger moves down by more than it moves sideways. At that point it calls the registered
 * OnMoveListener and intercepts. Every other event passes through to the children. The touch
 * position is kept in fields between events.
 */
package com.fendatix.changan.view.instant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class PagerLayout extends LinearLayout {

    /**
     * onInterceptTouchEvent calls onMove directly, so set this through setOnMoveCkickListener
     * before a qualifying drag can happen.
     */
    public OnMoveListener moveListener;

    public PagerLayout(Context context) {
        this(context, null);
    }

    public PagerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set on ACTION_DOWN. downY also moves forward on each move that does not trigger, while downX
     * stays at the down position.
     */
    private float downY = 0, downX = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //首先判断当前有几个点在屏幕上
                int count = event.getPointerCount();

                //如果点的数量大于1个
                if (count > 1) {
                    // With more than one pointer, the layout does not intercept and keeps the
                    // previous down position.
                    return false;
                }
                downY = event.getY();
                downX = event.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (event.getPointerCount() == 1) {
                    float y = event.getY();
                    float x = event.getX();

                    float diffX = x - downX;
                    float diffY = y - downY;

                    // Needs downward movement over 20 pixels that is also larger than the signed
                    // horizontal change. A move from (100,100) to (105,130) gives diffX 5 and
                    // diffY 30, so it intercepts. A move to (140,130) gives diffX 40, which is
                    // more than 30, so it does not. A leftward move makes diffX negative and
                    // easier to exceed.
                    if (diffY > diffX && diffY > 20) {
                        //标记这个控件进行滚动
                        moveListener.onMove();
                        // Returning true takes the gesture: the children receive ACTION_CANCEL,
                        // and later events go to this layout's onTouchEvent.
                        return true;
                    }
                    // Only downY is reset, so the next check compares vertical change since the
                    // last move with horizontal change since the down event.
                    downY = event.getY();
                }
                break;
            }
            default: {
                break;
            }
        }
        return false;
    }

    public void setOnMoveCkickListener(OnMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public interface OnMoveListener {
        void onMove();
    }

}
