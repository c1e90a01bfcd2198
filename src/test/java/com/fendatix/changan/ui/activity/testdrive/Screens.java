/*
 * Helpers shared by the test-drive tests. idle drains the main looper so that the backend's queued
 * answers reach the views. row forces a RecyclerView through measure and layout so that its view
 * holders exist before one is looked up.
 */
package com.fendatix.changan.ui.activity.testdrive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** What the test-drive tests do on a screen: let answers arrive, and find a list's rows. */
final class Screens {
    private Screens() {
    }

    /** Runs what the main thread has queued, such as the backend's answers reaching the views. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at the adapter position, laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView creates no holders until it is measured and laid out. A position whose
        // row does not fit in 720 by 2400 has no holder, and reading its itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
