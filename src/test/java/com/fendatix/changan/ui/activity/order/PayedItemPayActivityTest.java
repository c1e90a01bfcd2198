/*
 * Launches the pay-channel chooser with a chosen set of enabled channels and drives it by clicks.
 * It then reads what the chooser handed back, the result code and the bankType extra, through
 * Robolectric's shadow of the activity. Each test idles the main looper after the click, so any
 * work the click posts has run before finishing and the result are checked.
 */
package com.fendatix.changan.ui.activity.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.fendatix.changan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The pay-channel chooser the order pay screens open for a result: it offers only the channels
 * the caller enables and answers the chosen channel as its bank type.
 */
@RunWith(RobolectricTestRunner.class)
public class PayedItemPayActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so the returned screen has its
     * views laid out and the channel flags from the intent already applied.
     */
    private static PayedItemPayActivity launch(boolean aliPay, boolean wechatPay, boolean unionPay) {
        ActivityController<PayedItemPayActivity> controller = Robolectric.buildActivity(
                PayedItemPayActivity.class,
                PayedItemPayActivity.newIntentWithPayOptions(aliPay, wechatPay, unionPay));
        return controller.setup().get();
    }

    @Test
    public void choosingUnionPayAnswersItsBankTypeAndHidesTheDisabledChannel() {
        PayedItemPayActivity activity = launch(true, false, true);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSelectAliPay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvSelectWeChatPay).getVisibility());
        activity.findViewById(R.id.tvSelectUnionPay).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // getIntExtra falls back to 0, so an answer without a bankType extra fails here instead of
        // passing.
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("bankType", 0));
    }

    @Test
    public void closingChoosesNothing() {
        PayedItemPayActivity activity = launch(true, true, true);

        activity.findViewById(R.id.ivClose).performClick();

        shadowOf(getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
