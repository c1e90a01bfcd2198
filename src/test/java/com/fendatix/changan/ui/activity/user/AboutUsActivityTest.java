/*
 * Builds the about page from its own intent factory, with no backend, and checks that it shows the
 * version text and that the title's left button finishes it.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fendatix.changan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * "关于我们", opened as the user drawer's "more" page opens it: it shows the app's own version,
 * and the title's back arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheAppVersionAndBackCloses() {
        ActivityController<AboutUsActivity> controller =
                Robolectric.buildActivity(AboutUsActivity.class, AboutUsActivity.createIntent()).setup();
        AboutUsActivity activity = controller.get();

        assertEquals("V 5.5.1", ((TextView) activity.findViewById(R.id.tvAppVersion)).getText().toString());
        activity.findViewById(R.id.left_btn).performClick();
        // finish only marks the activity; Robolectric does not destroy it, so isFinishing is true
        // right after the click.
        assertTrue(activity.isFinishing());
    }
}
