package com.fendatix.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fendatix.changan.app.GlobalContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The debug page as the home screen opens it, by the fendatix://debug link: its activity row leads
 * to the list of the app's screens from the manifest, which narrows to what is typed.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugIndexActivityTest {

    @Test
    public void debugLinkOpensIndexWhoseActivityRowListsAppScreens() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fendatix://debug"));
        // resolveActivity goes through the manifest's intent filters, so this shows the link alone
        // reaches DebugIndexActivity.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(DebugIndexActivity.class.getName(), resolved.activityInfo.name);
        // The test runs under the app's own GlobalContext application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalContext);

        DebugIndexActivity index = Robolectric.buildActivity(DebugIndexActivity.class, link).setup().get();
        LinearLayout container = (LinearLayout) index.findViewById(R.id.container);
        assertEquals(2, container.getChildCount());
        // Rows are inflated views, so their text and label are found inside each row.
        TextView activityRow = (TextView) container.getChildAt(0).findViewById(R.id.text);
        assertEquals("点击查看所有Activity", activityRow.getText().toString());
        TextView routerLabel = (TextView) container.getChildAt(1).findViewById(R.id.label);
        assertEquals("跳转短链：", routerLabel.getText().toString());

        container.getChildAt(0).performClick();
        Intent listIntent = shadowOf(index).getNextStartedActivity();
        assertEquals(DebugShowActivityList.class.getName(), listIntent.getComponent().getClassName());

        DebugShowActivityList list = Robolectric.buildActivity(DebugShowActivityList.class, listIntent).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.list);
        int all = rows.getAdapter().getCount();
        // More than one entry, all with the com.fendatix.changan.ui.activity. prefix, shows the
        // list holds the app's screens and nothing else.
        assertTrue(all > 1);
        for (int i = 0; i < all; i++) {
            assertTrue(((ActivityInfo) rows.getAdapter().getItem(i)).name.startsWith("com.fendatix.changan.ui.activity."));
        }

        ((EditText) list.findViewById(R.id.className)).setText("splash");
        // Lets any work started by the typed text finish before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The lower-case splash keeps SplashActivity, so the match ignores case.
        assertEquals(1, rows.getAdapter().getCount());
        ActivityInfo splash = (ActivityInfo) rows.getAdapter().getItem(0);
        assertEquals("com.fendatix.changan.ui.activity.SplashActivity", splash.name);
    }
}
