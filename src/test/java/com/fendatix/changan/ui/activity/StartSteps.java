/*
 * Shared steps for the start tests. Each step either starts an activity through Robolectric's
 * ActivityController or polls the main looper until the app's asynchronous answer shows.
 * nextScreen and answerPermissions both pop intents from the same started-activity queue of a
 * shadow activity, so a test must take the intents in the order the app started them. Every wait
 * goes through waitUntil, which bounds it in real time.
 */
package com.fendatix.changan.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.fendatix.changan.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's steps through the start, shared by the start's tests: launching the manifest's
 * launcher activity, answering the agreement dialog and the permission request, and following
 * the screens the app opens. Requests go to the backend stand-in on a background thread, so each
 * step waits for the answer to reach the main thread.
 */
final class StartSteps {

    /**
     * The order matters: StartJobTest compares the splash screen's request to this array, and
     * answerPermissions answers every entry.
     */
    static final String[] PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};

    private StartSteps() {
    }

    /**
     * Runs the main looper, its clock going 50 ms a step, until the condition holds (at most ten
     * seconds of real time).
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time because answers arrive from a background thread running
        // in real time. Each pass sleeps at least 20 ms, so at most about 500 passes fit in ten
        // seconds, moving the looper clock forward by up to 25 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is checked after idling, so one that queued work already satisfies
            // returns on the first pass; an exception it throws goes straight to the test.
            if (condition.call()) {
                return;
            }
            // The sleep gives the background thread real time to post its answer before the next
            // idle.
            Thread.sleep(20);
        }
        fail("the app did not get there in time");
    }

    /**
     * Starts the activity the launcher would start.
     */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager returns null when no activity declares the launcher category, and
        // the assertion reports that case.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launcher);
        return follow(launcher);
    }

    /**
     * Opens the screen an intent names, as the system would.
     */
    @SuppressWarnings("unchecked")
    static Activity follow(Intent intent) {
        try {
            // Precondition: the intent must name a component, because the activity class is loaded
            // by that name; an action-only intent fails here.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // setup drives the activity through create, start and resume until it is visible, so
            // the returned screen is ready to be clicked.
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown as AssertionError, so an unknown class counts as a test failure.
            throw new AssertionError(e);
        }
    }

    /**
     * The screen the activity opened last, once it has opened one.
     */
    static Intent nextScreen(Activity activity) throws Exception {
        // The one-element array lets the lambda keep the intent it popped. The same call that
        // tests for non-null also removes the intent from the queue, so it must be returned rather
        // than fetched again.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static Dialog latestDialog() {
        // Null when no dialog has been shown in this test.
        return ShadowDialog.getLatestDialog();
    }

    static void clickInDialog(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        // A missing view fails with an assertion instead of a NullPointerException at the click.
        assertNotNull(view);
        view.performClick();
    }

    /**
     * Taps "同意" in the agreement dialog.
     */
    static void agree() {
        // The agreement dialog must still be the latest dialog, so this has to run before anything
        // else opens one.
        clickInDialog(latestDialog(), R.id.btnConfirm);
    }

    /**
     * The system's answer to the splash screen's permission request.
     */
    static void answerPermissions(Activity splash, boolean granted) {
        // The system's permission screen the request opened is answered here, so it is no screen
        // of the app's.
        Intent request = shadowOf(splash).getNextStartedActivity();
        // The popped intent must be the system permission request; removing it lets the following
        // nextScreen return the app's own next screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        if (granted) {
            // Granting on the shadow application before the callback means any permission check in
            // the handler sees the permissions as granted; when denied they stay ungranted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        // One result per requested permission, all set to the same answer.
        int[] results = new int[PERMISSIONS.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        splash.onRequestPermissionsResult(100, PERMISSIONS, results);
    }
}
