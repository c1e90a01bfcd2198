/*
 * Watches layout changes of the order screen to detect the soft keyboard opening and closing. When
 * it closes, the rent days are rechecked, the delete buttons refreshed, and the pay cycle reset to
 * type 1.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class SubmitLongRentOrderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final SubmitLongRentOrderActivity activity;

    SubmitLongRentOrderLayoutListener(SubmitLongRentOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activity.rootView.getWindowVisibleDisplayFrame(r);
        // The hidden height is the root height minus the visible frame. With a 2000 px root and a
        // 1200 px frame, 800 / 2000 = 0.4 is above 0.25 and counts as open.
        double keypadHeight = activity.rootView.getRootView().getHeight() - (r.bottom - r.top);
        double scale = keypadHeight / activity.rootView.getRootView().getHeight();
        if (scale > 0.25) {// 开启键盘
            activity.ready = true;
        } else {
            // ready lets the close steps run once per opening, even though layout passes keep
            // firing while the keyboard stays shut.
            if (activity.ready) {
                /* 键盘收起时 */
                activity.checkRentDays();
                activity.refreshDelButtons();
                activity.paymentCycleType = 1;
                activity.selectPayCycle(activity.paymentCycleType);
                activity.ready = false;
            }
        }
    }
}
