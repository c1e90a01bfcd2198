/*
 * Follows the unread badge through a visit to the message center. Home asks getMessageModule for
 * counts and shows the badge. It then opens MessageCenterActivity, which reads messages by type.
 * When the center's result comes back, home asks for the counts again. The assertions read the
 * counts from the answers the backend recorded, not from the screen.
 */
package com.fendatix.changan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.messagecenter.MessageCenterActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The home screen's unread mark: lit by unread messages, counted again when the message center closes. */
@RunWith(RobolectricTestRunner.class)
public class HomeMessageCountTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theCenterReadsSystemMessagesAndHomeCountsWhatIsLeft() throws Exception {
        TestSession.signIn(backend, "13800000063");
        HomeActivity home = (HomeActivity) StartSteps.follow(HomeActivity.createIntent());
        StartSteps.waitUntil(() -> !backend.received("carshare/getMessageModule").isEmpty());
        StartSteps.waitUntil(() -> home.findViewById(R.id.imgRightMessageCount).getVisibility() == View.VISIBLE);
        // The first answer's data object holds the counts; a total of 3 is what this member starts
        // with.
        assertEquals(3, counts(backend.received("carshare/getMessageModule").get(0)).get("totalCount").getAsInt());

        home.findViewById(R.id.imgRightMessage).performClick();
        Intent center = StartSteps.nextScreen(home);
        assertEquals(MessageCenterActivity.class.getName(), center.getComponent().getClassName());
        Activity opened = StartSteps.follow(center);
        StartSteps.waitUntil(() -> !backend.received("carshare/readMsgByType").isEmpty());
        // Back sets the center's result, but the shadow does not deliver it to home, so the next
        // steps hand it over by hand.
        opened.onBackPressed();
        // The number of count requests so far marks where the refresh's answer will sit in the
        // recorded list.
        int asked = backend.received("carshare/getMessageModule").size();
        shadowOf(home).receiveResult(center, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());

        // A request beyond that mark shows that the returned result, and not some earlier call,
        // made home count again.
        StartSteps.waitUntil(() -> backend.received("carshare/getMessageModule").size() > asked);
        JsonObject left = counts(backend.received("carshare/getMessageModule").get(asked));
        // The center read the system messages, so sysCount is 0 and the total drops from 3 to 2;
        // the badge stays visible because 2 messages remain unread.
        assertEquals(0, left.get("sysCount").getAsInt());
        assertEquals(2, left.get("totalCount").getAsInt());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgRightMessageCount).getVisibility());
    }

    /**
     * Parses the recorded answer text and returns its data object, where the counts are.
     */
    private static JsonObject counts(ApiRequest request) {
        return new JsonParser().parse(request.answer()).getAsJsonObject().getAsJsonObject("data");
    }
}
