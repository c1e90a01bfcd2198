/*
 * Swaps RxJava's computation scheduler for a TestScheduler so the pay success page's countdown
 * moves only when the test advances it, then checks the label and when the page finishes.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fendatix.changan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The pay success page shown after an order or deposit is paid: it counts down and then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {

    /**
     * Virtual clock: time stands still on it until advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetClock() {
        // Undoes the scheduler hook so later tests get the real computation scheduler again.
        RxJavaHooks.reset();
    }

    private void pass(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // Idling the looper delivers the ticks the clock released onto the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countsDownThreeSecondsThenCloses() {
        // The hook must be set before the activity is built, since the countdown is scheduled
        // during setup.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class,
                PaySuccessActivity.createIntentWithText("押金支付成功")).setup().get();
        pass(0);

        assertEquals("押金支付成功", ((TextView) activity.findViewById(R.id.tvPaySuccessTxt)).getText().toString());
        assertEquals("3秒后自动返回", ((TextView) activity.findViewById(R.id.tvPayCutDownTime)).getText().toString());
        assertFalse(activity.isFinishing());

        pass(2);
        assertEquals("1秒后自动返回", ((TextView) activity.findViewById(R.id.tvPayCutDownTime)).getText().toString());
        assertFalse(activity.isFinishing());

        pass(1);
        assertTrue(activity.isFinishing());
    }
}
