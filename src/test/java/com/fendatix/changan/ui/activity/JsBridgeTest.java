/*
 * Opens a web screen with a forced title and drives the bridge object that its WebView registers
 * under the name "JsBridge". A share request is made from a separate thread and must end in the
 * "取消了分享" toast. A call to certification must then start UserInfoActivity. The bridge is taken
 * from the shadow WebView, so no page script runs and the test calls the bridge methods itself.
 */
package com.fendatix.changan.ui.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.JsBridge;
import com.fendatix.changan.ui.activity.user.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page talking to the app through its JS bridge: a share asked by the page goes to the
 * share platform, whose answer the user is told, and the page's "certification" opens the
 * member's details.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Test
    public void aPageSharesThroughTheBridgeAndOpensTheMembersDetails() throws Exception {
        Activity page = StartSteps.follow(BaseWebActivity.newForceTitleIntent(RuntimeEnvironment.getApplication(),
                "邀请好友", "https://pool.service.example/activity/invite"));
        // The cast holds only if the screen registered a JsBridge instance under exactly this
        // name; without one the test fails here or at the first bridge call.
        JsBridge bridge = (JsBridge) shadowOf((WebView) page.findViewById(R.id.baseWebView)).getJavascriptInterface("JsBridge");

        // WebView calls the bridge on its own thread.
        Thread js = new Thread(() -> bridge.qqFriend("{\"title\":\"邀请有礼\",\"content\":\"一起用车\","
                + "\"url\":\"https://pool.service.example/invite\",\"image\":\"https://pool.service.example/img/i.png\"}"));
        js.start();
        // join waits only until qqFriend returns. The toast shows up only as the main looper runs,
        // so waitUntil keeps idling the looper until it appears.
        js.join();
        StartSteps.waitUntil(() -> "取消了分享".equals(ShadowToast.getTextOfLatestToast()));

        // Called on the test thread, unlike qqFriend; nextScreen then waits until the page has
        // started an activity and takes that intent.
        bridge.certification();
        assertEquals(UserInfoActivity.class.getName(), StartSteps.nextScreen(page).getComponent().getClassName());
    }
}
