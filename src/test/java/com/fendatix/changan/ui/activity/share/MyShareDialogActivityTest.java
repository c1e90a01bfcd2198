/*
 * Opens the share sheet the way callers do, through start() on a plain activity, and taps tiles in
 * its platform grid. In the test environment the tile at position 2 ends in a cancelled share and
 * closes the sheet. The tile at position 0 reports that the app is not installed, and a null
 * message leaves every tile inert.
 */
package com.fendatix.changan.ui.activity.share;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ShareMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The share sheet: a platform tile shares the message, and the share's outcome closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class MyShareDialogActivityTest {

    /**
     * The intent that start() sends is taken from the caller's shadow and used to build the sheet,
     * so the sheet gets exactly the extras start() puts.
     */
    private MyShareDialogActivity open(ShareMessageBean message) {
        Activity caller = Robolectric.setupActivity(Activity.class);
        MyShareDialogActivity.start(caller, message);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(MyShareDialogActivity.class, intent).setup().get();
    }

    private static ShareMessageBean message() {
        ShareMessageBean message = new ShareMessageBean();
        message.setTitle("一起出行");
        message.setDescribe("分享给好友");
        message.setShare_url("https://share.example/trip");
        return message;
    }

    private static void tap(MyShareDialogActivity sheet, int position) {
        GridView grid = sheet.findViewById(R.id.share_gridView);
        // The position also serves as the item id, and no item view is passed.
        grid.performItemClick(null, position, position);
        // Idling runs anything the tap posted before the checks are made.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void sharingToQqEndsWithTheOutcomeAndCloses() {
        MyShareDialogActivity sheet = open(message());
        assertEquals(5, ((GridView) sheet.findViewById(R.id.share_gridView)).getAdapter().getCount());

        tap(sheet, 2);

        assertEquals("取消了分享", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void wechatWithoutTheAppSaysSoAndStaysOpen() {
        MyShareDialogActivity sheet = open(message());

        tap(sheet, 0);

        assertEquals(sheet.getString(R.string.app_weixin_shared_installed), ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isFinishing());
    }

    @Test
    public void withoutAMessageTheTilesDoNothing() {
        MyShareDialogActivity sheet = open(null);

        tap(sheet, 2);

        // With a null message no toast at all is shown, not even an error.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isFinishing());
    }

    @Test
    public void cancelCloses() {
        MyShareDialogActivity sheet = open(message());

        // No idling is needed here, because the sheet is already finishing when the click returns.
        sheet.findViewById(R.id.share_cancel).performClick();

        assertTrue(sheet.isFinishing());
    }
}
