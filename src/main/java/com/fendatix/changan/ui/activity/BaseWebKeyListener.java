/*
 * Closes the web screen when the back key is pressed on the view this listens to.
 */
package com.fendatix.changan.ui.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key pressed listener 处理返回按键，关闭页面
 */
class BaseWebKeyListener implements View.OnKeyListener {

    final BaseWebActivity activity;

    BaseWebKeyListener(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is checked, so the key-up of the same press does not call finish again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.finish();
        }
        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false;
    }
}
