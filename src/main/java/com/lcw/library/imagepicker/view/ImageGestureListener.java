/*
 * Forwards gesture events to a ZoomImageView. Double taps reach handleDoubleTap only when state is
 * 1, and flings reach handleFling only when state is 0; both are skipped while the view's animator
 * is running. Long presses and confirmed single taps go to the view's listeners when they are set.
 */
package com.lcw.library.imagepicker.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * item image手势监听
 */
class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ZoomImageView view;

    ImageGestureListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The animator check stops a new double-tap zoom from starting while a previous animation
        // is still running.
        if (view.state == 1 && (view.animator == null || !view.animator.isRunning()))
            view.handleDoubleTap(e.getX(), e.getY());
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (view.longClickListener != null)
            view.longClickListener.onLongClick(view);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (view.state == 0 && (view.animator == null || !view.animator.isRunning()))
            view.handleFling(velocityX, velocityY);
        return true;
    }

    /**
     * The detector fires this only after ruling out a double tap, so the click listener is not
     * triggered by the first tap of a double tap.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (view.clickListener != null)
            view.clickListener.onClick(view);
        return true;
    }
}
