/*
 * Tests exchanging a coupon code under Robolectric against the backend rule. Before each test a
 * member signs in. exchange opens a fresh screen, types a code and a password, taps submit and
 * idles the main looper so the backend answer is handled. The first test checks the success toast,
 * the OK result and the finished screen. The second exchanges the same code twice to reach the
 * used-code answer. The coin count is read back through MoneyTestSupport.account().
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exchanging a coupon code on its own screen: a right code adds its coupon, a used one is refused. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRedPacketsActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Runs what the screens left queued, such as the debounced click's re-enabling. */
    @After
    public void finishQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void signIn() {
        TestSession.signIn(backend, "13800000024");
        TestSession.loadMemberInfo();
    }

    private ExchangeRedPacketsActivity exchange(String code, String password) {
        ExchangeRedPacketsActivity screen = Robolectric.buildActivity(ExchangeRedPacketsActivity.class,
                ExchangeRedPacketsActivity.createIntent()).setup().get();
        ((EditText) screen.findViewById(R.id.etCardName)).setText(code);
        ((EditText) screen.findViewById(R.id.etCardPwd)).setText(password);
        screen.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void rightCodeAddsItsCouponAndGoesBack() {
        ExchangeRedPacketsActivity screen = exchange("CA2019050101", "668899");

        assertTrue(ShadowToast.showedToast("兑换成功"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // One exchange brings the count to 2.
        assertEquals(2, MoneyTestSupport.account().getCoinCount());
    }

    @Test
    public void usedCodeIsRefusedAndTheScreenStays() {
        // The first exchange uses the code, so the second, on a new screen, meets the used-code
        // answer.
        exchange("CA2019050101", "668899");

        ExchangeRedPacketsActivity again = exchange("CA2019050101", "668899");

        assertFalse(again.isFinishing());
        // getTextOfLatestToast makes the refusal the last toast shown, not just one shown at some
        // point.
        assertEquals("该卡已兑换", ShadowToast.getTextOfLatestToast());
        // Still 2, so the refused code added nothing.
        assertEquals(2, MoneyTestSupport.account().getCoinCount());
    }
}
