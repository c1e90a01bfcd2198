/*
 * A touch listener for FolderPopupWindow. When a touch is reported outside the window, it
 * dismisses the window and consumes the event; every other event returns false so normal handling
 * continues.
 */
package com.lcw.library.imagepicker.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the folder window on a touch outside it.
 */
class TouchInterceptor implements View.OnTouchListener {

    final FolderPopupWindow window;

    TouchInterceptor(FolderPopupWindow window) {
        this.window = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Android only reports ACTION_OUTSIDE to a window set to watch touches outside itself.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            window.dismiss();
            return true;
        }
        return false;
    }
}
