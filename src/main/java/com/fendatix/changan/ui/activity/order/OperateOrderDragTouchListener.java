/*
 * Drags a slide-to-return control sideways on the operate-order screen. Touch-down records the
 * pointer and the view's bounds in the activity. Each move shifts the view by the pointer delta,
 * kept within 0 and screenWidth. Once its left edge reaches half the container width, it parks the
 * view and swaps the prompt and button for the return-confirmed label. Release either snaps the
 * view back to the recorded bounds or opens the return-car dialog.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.MotionEvent;
import android.view.View;

class OperateOrderDragTouchListener implements View.OnTouchListener {
    /**
     * Last pointer position in raw screen coordinates. It is reset after each move, so every move
     * applies only the delta since the previous event.
     */
    int downX;
    int downY;
    private final OperateOrderActivity activity;

    OperateOrderDragTouchListener(OperateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawX;
        int rawY;
        int dX;
        int dY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                activity.startX = downX;
                activity.startY = downY;
                // These bounds are where the view snaps back to on release, and where the
                // countdown timeout in the handler puts it back.
                activity.layoutTop = v.getTop();
                activity.layoutBottom = activity.layoutTop + v.getHeight();
                activity.layoutLeft = v.getLeft();
                activity.layoutRight = v.getRight();
                break;

            case MotionEvent.ACTION_MOVE:
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                dX = rawX - downX;
                dY = rawY - downY;
                // lastX and lastY receive the new left and right edges, both shifted by dX; dY
                // plays no part in the layout.
                activity.lastX = v.getLeft() + dX;
                activity.lastY = v.getRight() + dX;
                // Example: a 200px-wide view dragged to left -30 is pinned at left 0, right 200.
                if (activity.lastX < 0) {
                    activity.lastX = 0;
                    activity.lastY = activity.lastX + v.getWidth();
                }
                // Past the screen's right side, the right edge is pinned to screenWidth and the
                // left edge is recomputed from the view's width.
                if (activity.lastY > activity.screenWidth) {
                    activity.lastY = activity.screenWidth;
                    activity.lastX = activity.lastY - v.getWidth();
                }
                v.layout(activity.lastX, activity.layoutTop, activity.lastY, activity.layoutBottom);
                double left = 1.0 * activity.lastX;
                double width = activity.mLinearOperateRentCar.getWidth();
                // Example: in a 600px container, a left edge of 300 or more crosses the threshold.
                // The view is then laid out from the container's left plus its width to the
                // container's right.
                if (left >= width * 0.5) {
                    v.layout(activity.mLinearOperateRentCar.getWidth() + activity.mLinearOperateRentCar.getLeft(), activity.layoutTop,
                            activity.mLinearOperateRentCar.getRight(), activity.layoutBottom);
                    activity.mTvGoRight.setVisibility(View.GONE);
                    activity.mBtnReturnCar.setVisibility(View.GONE);
                    activity.mTvReturnOk.setVisibility(View.VISIBLE);
                }
                // Resetting the reference makes the next move relative to this event rather than
                // to touch-down.
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                // Release uses the lastX left by the most recent move, so a tap with no move
                // compares whatever value lastX already held.
                if (1.0 * activity.lastX < activity.mLinearOperateRentCar.getWidth() * 0.5) {
                    v.layout(activity.layoutLeft, activity.layoutTop, activity.layoutRight, activity.layoutBottom);
                }
                if (1.0 * activity.lastX >= activity.mLinearOperateRentCar.getWidth() * 0.5) {
                    activity.showReturnCarDialog();
                }
                break;
            default:
                break;

        }
        // Returning false reports the event as not consumed.
        return false;
    }
}
