/*
 * Holds a helper that takes the next screen a test's activity started, checks its class, builds it
 * and idles it.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

/** Following the app from screen to screen in the user tests. */
final class Screens {
    /**
     * Only static helpers, so it is never instantiated.
     */
    private Screens() {
    }

    /** The screen {@code from} started, checked to be a {@code type}, created and idled. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric's getNext removes the intent it returns, so a second call sees the screen
        // started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails straight away if the wrong screen was started, rather than building an unexpected
        // one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the started intent so it receives the same extras the app
        // passed.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
