/*
 * Redraws the WheelView on the handler's thread when a message with what equal to 1 arrives; other
 * messages are ignored.
 */
package com.fendatix.changan.widget;

import android.os.Handler;
import android.os.Message;

class WheelRedrawHandler extends Handler {
    final WheelView wheelView;

    WheelRedrawHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            wheelView.invalidate();
        }
    }
}
