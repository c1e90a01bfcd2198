/*
 * Runs MessageReceiver directly with a JPush notification-opened intent and checks which activity
 * it starts. A listed process makes the app appear to be running.
 */
package com.fendatix.changan.receiver;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.fendatix.changan.ui.activity.messagecenter.MessageTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push notifications the user opens lead to the screen of their kind while the app runs.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    @Test
    public void anOpenedSystemNotificationOpensTheSystemMessages() {
        Application app = RuntimeEnvironment.getApplication();
        // A running process named after the package makes ActivityManager report the app as
        // running, which is the case this test covers.
        ActivityManager.RunningAppProcessInfo running = new ActivityManager.RunningAppProcessInfo();
        running.processName = app.getPackageName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(running));
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // The push extra is a JSON string, and its flag value chooses the screen to open.
        opened.putExtra(JPushInterface.EXTRA_EXTRA, "{\"flag\":\"sys-message\"}");

        // Called with the app context and the intent, as the system would deliver the broadcast.
        new MessageReceiver().onReceive(app, opened);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageTypeActivity.class.getName(), next.getComponent().getClassName());
        // The type extra must be 4; the 0 default is what a missing extra gives, so a missing
        // extra also fails here.
        assertEquals(4, next.getIntExtra("type", 0));
    }
}
