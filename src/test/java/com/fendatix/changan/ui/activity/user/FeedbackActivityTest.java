/*
 * Checks FeedbackActivity against the backend rule. A submit with no text must toast and send no
 * putComplain request. Choosing the driving type and entering padded text must then produce one
 * stored feedback row. The stored content is trimmed and its type recorded as "4", and the page
 * thanks the member and finishes.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * "意见反馈" as the help page opens it: an empty text is refused on the device; a driving
 * feedback is stored by the server with its type, thanked and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void aDrivingFeedbackIsStoredAndThanked() {
        TestSession.signInToken(backend, "13800000055");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, FeedbackActivity.newIntent()).setup().get();

        // The first submit, with an empty field, must be refused on the device before any request
        // is made.
        activity.findViewById(R.id.btnSubmitFeedBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入文字反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("putComplain").isEmpty());

        // rbDrive is the choice that the stored row records as type "4".
        activity.findViewById(R.id.rbDrive).performClick();
        ((EditText) activity.findViewById(R.id.etFeedBack)).setText(" 车内有异味 ");
        // The text was entered with a space on each side, and the stored content below has them
        // trimmed.
        activity.findViewById(R.id.btnSubmitFeedBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JsonObject stored = backend.state().table("feedback").get(0);
        assertEquals("车内有异味", stored.get("content").getAsString());
        assertEquals("4", stored.get("type").getAsString());
        assertEquals("感谢您的反馈，我们将竭尽全力让您满意", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
