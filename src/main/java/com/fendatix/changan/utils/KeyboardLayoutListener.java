/*
 * Forwards each global layout pass to the owner's adjustContentHeight, which does nothing unless
 * the visible height changed.
 */
package com.fendatix.changan.utils;

import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final SoftKeyboardResizer owner;

    KeyboardLayoutListener(SoftKeyboardResizer owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.adjustContentHeight();
    }

}
