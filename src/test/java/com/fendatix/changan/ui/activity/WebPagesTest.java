/*
 * Builds a ShareBean from JSON and opens the web screen through newShareIntent with a title, the
 * link and the bean. It checks that the shadow WebView loaded the link and that the title bar
 * shows the title. The title bar's right button opens the share dialog. Picking position 2 of its
 * five platforms must end in the "取消了分享" toast.
 */
package com.fendatix.changan.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ShareBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page as a banner opens it: its link loads under the banner's title, and the title bar's
 * share button offers the platforms; sharing ends as the platform answers.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static final String LINK = "https://pool.service.example/activity/first-order";

    @Test
    public void aBannerPageLoadsItsLinkAndSharesFromItsTitleBar() throws Exception {
        // Gson fills ShareBean's fields by name from title, desc, icon and url; JSON fields the
        // class lacks are ignored.
        ShareBean share = new Gson().fromJson("{\"title\":\"首单立减\",\"desc\":\"新用户首单立减\","
                + "\"icon\":\"https://pool.service.example/img/share.png\",\"url\":\"" + LINK + "\"}", ShareBean.class);
        Activity page = StartSteps.follow(BaseWebActivity.newShareIntent(RuntimeEnvironment.getApplication(),
                "新用户首单立减", LINK, "", share));

        // The shadow WebView only records the URL passed to loadUrl and fetches nothing.
        assertEquals(LINK, shadowOf((WebView) page.findViewById(R.id.baseWebView)).getLastLoadedUrl());
        assertEquals("新用户首单立减", ((TextView) page.findViewById(R.id.title_text)).getText().toString());

        page.findViewById(R.id.right_img_btn).performClick();
        Dialog platforms = StartSteps.latestDialog();
        assertTrue(platforms.isShowing());
        GridView grid = (GridView) platforms.findViewById(R.id.share_gridView);
        // The share dialog's grid must offer exactly five platforms.
        assertEquals(5, grid.getAdapter().getCount());
        // performItemClick calls the grid's item listener for position 2 and id 2 directly, so no
        // item view is needed.
        grid.performItemClick(null, 2, 2);

        // The platform answers asynchronously, so the test polls for the toast instead of reading
        // it at once.
        StartSteps.waitUntil(() -> "取消了分享".equals(ShadowToast.getTextOfLatestToast()));
    }
}
