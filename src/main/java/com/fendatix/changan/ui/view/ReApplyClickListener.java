/*
 * Click listener that reports the position fixed at construction to the UnauthorizedView's
 * applyListener, which is read when the click happens.
 */
package com.fendatix.changan.ui.view;

import android.view.View;

class ReApplyClickListener implements View.OnClickListener {
    final UnauthorizedView view;
    final int position;

    ReApplyClickListener(UnauthorizedView view, int position) {
        this.view = view;
        this.position = position;
    }

    public void onClick(View view) {
        this.view.applyListener.onApply(this.position);
    }
}
