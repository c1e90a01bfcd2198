/*
 * Back handling for top-level fragment hosts, switched by a flag that stays off until a subclass
 * turns it on.
 */
package com.fendatix.changan.rxapp;

import android.widget.Toast;

import com.fendatix.changan.R;
import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.support.ActivityManagerHelper;

/**
 * Base of the screens that host fragments at the top of the app. With double-click exit on, a
 * first back press only shows a hint, and a second one within two seconds closes the app.
 */
public abstract class DkBaseFragmentActivity<V extends RxBaseView, P extends BasePresenter<V>> extends DkBaseActivity<V, P> {

    /**
     * Milliseconds allowed between the hint and the confirming press.
     */
    private static final long EXIT_INTERVAL = 2000;

    private boolean doubleClickExit;
    private long lastBackPressTime;

    public void setEnableDoubleClickExitApplication(boolean enable) {
        doubleClickExit = enable;
    }

    @Override
    public void onBackPressed() {
        if (!doubleClickExit) {
            super.onBackPressed();
            return;
        }
        long now = System.currentTimeMillis();
        // lastBackPressTime starts at 0, so the first press always shows the hint. With a hint at
        // 10000 ms, a press at 11500 ms gives 1500, which is not above 2000, so the app exits. A
        // press at 12500 ms instead shows the hint again and resets the time.
        if (now - lastBackPressTime > EXIT_INTERVAL) {
            lastBackPressTime = now;
            Toast.makeText(this, R.string.double_click_exit_hint, Toast.LENGTH_SHORT).show();
        } else {
            ActivityManagerHelper.getInstance().finishApplication();
        }
    }
}
