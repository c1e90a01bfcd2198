/*
 * Robolectric tests that call MessageReceiver and ToastRunnable directly. The first registers a
 * running process named after the app's package, delivers an opened-notification intent and checks
 * which activity was started and with what extra. The second posts a toast from a plain thread and
 * checks that the thread ends once the main looper has been advanced.
 */
package com.fendatix.changan.receiver;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fendatix.changan.ui.activity.messagecenter.MessageTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push notifications the user opens lead to the screen of their kind while the app runs.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    @Test
    public void anOpenedSystemNotificationOpensTheSystemMessages() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow ActivityManager reports this process as running.
        ActivityManager.RunningAppProcessInfo running = new ActivityManager.RunningAppProcessInfo();
        running.processName = app.getPackageName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(running));
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // The push payload's extra JSON; its flag picks the target screen.
        opened.putExtra(JPushInterface.EXTRA_EXTRA, "{\"flag\":\"sys-message\"}");

        new MessageReceiver().onReceive(app, opened);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageTypeActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing "type" extra fails this assertion.
        assertEquals(4, next.getIntExtra("type", 0));
    }

    @Test
    public void aToastFromAWorkerThreadLetsTheThreadEnd() throws InterruptedException {
        Thread worker = new Thread(new ToastRunnable(RuntimeEnvironment.getApplication(), "已发送"));
        worker.start();
        // Polls up to 50 times at 100 ms, about five seconds, for the toast posted from the
        // worker.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
        }
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());

        // Moves the main looper's clock four seconds ahead so work delayed behind the toast runs;
        // join then waits up to five seconds for the worker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        worker.join(5000);
        assertFalse(worker.isAlive());
    }
}
