/*
 * Robolectric tests of the member's coupon screen against a fake backend (BackendRule). Each test
 * signs in, opens the screen and lets its start-up work run in openCoupons. The tests then read
 * the tabs through two helpers: page finds a fragment by class, and names lays out a tab's list
 * and reads each row's name. Requests are checked through backend.received, which lists the calls
 * the rule recorded for a path in the order they were made. The main looper is drained after each
 * test.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.fragment.ExpiredRedPacketsFragment;
import com.fendatix.changan.ui.fragment.UnexpiredRedPacketsFragment;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's coupons (red packets): those still usable, those run out, and exchanging a code;
 * scrolling to the end again while a page loads does not skip the page after it.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketsActivity1Test {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Runs what the screens left queued, such as the debounced click's re-enabling. */
    @After
    public void finishQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The activity built fresh for each test by openCoupons; page and names read from it.
     */
    private RedPacketsActivity1 screen;

    @Before
    public void openCoupons() {
        // Signing in and loading the member's info come first, so they are in place when setup()
        // runs the screen's create, start and resume.
        TestSession.signIn(backend, "13800000023");
        TestSession.loadMemberInfo();
        screen = Robolectric.buildActivity(RedPacketsActivity1.class, RedPacketsActivity1.newIntent()).setup().get();
        // Runs the main looper through two seconds of fake time, so posted and delayed start-up
        // work has run before a test reads the tabs or the recorded requests.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /**
     * Returns the first fragment of the given class that the activity's fragment manager holds.
     * When there is none it fails with the class name, so a missing tab shows as an assertion
     * failure and not as a null pointer later.
     */
    private Fragment page(Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static List<String> names(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // A RecyclerView creates its row views only when it is measured and laid out, so the list
        // is given an exact 1080 by 1920 pixel size first; only rows fitting that area are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvUdName);
            // Rows without the name view are skipped, so the result holds only coupon names, in
            // on-screen order.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void usableAndRunOutCouponsAreOnTheirOwnTabs() {
        // The first coupon list request, made at start-up, asks for type "1", the usable tab's
        // type.
        assertEquals("1", backend.received("carshare/coin/getCouponList").get(0).str("type"));
        assertEquals(java.util.Collections.singletonList("新人红包"), names(page(UnexpiredRedPacketsFragment.class)));

        ((View) screen.findViewById(R.id.rbCompletedOrder)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(java.util.Collections.singletonList("春节红包"), names(page(ExpiredRedPacketsFragment.class)));
    }

    @Test
    public void exchangedCodeAddsItsCoupon() {
        // The button on the usable tab opens the exchange dialog; idling lets it show, so
        // getLatestDialog returns it.
        page(UnexpiredRedPacketsFragment.class).getView().findViewById(R.id.ivRedEnvelop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_card_no)).setText("CA2019050101");
        ((EditText) dialog.findViewById(R.id.et_password)).setText("668899");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Two seconds of fake time let the submit request, its reply and any refresh that follows
        // arrive.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        // Success is checked from each side: the toast, the closed dialog, the password sent as
        // typed, the account's coin count now 2 and the new coupon on the usable tab.
        assertTrue(ShadowToast.showedToast("兑换成功"));
        assertTrue(!dialog.isShowing());
        assertEquals("668899", backend.received("carshare/coin/submitRcgcard").get(0).str("password"));
        assertEquals(2, MoneyTestSupport.account().getCoinCount());
        assertTrue(names(page(UnexpiredRedPacketsFragment.class)).contains("兑换红包"));
    }

    @Test
    public void reachingTheEndAgainWhileAPageLoadsSkipsNoPage() {
        UnexpiredRedPacketsFragment usable = (UnexpiredRedPacketsFragment) page(UnexpiredRedPacketsFragment.class);

        // The second call comes with no idle in between, before the main looper has delivered the
        // first call's reply, as when the end is reached twice quickly.
        usable.onLoadMore(null);
        usable.onLoadMore(null);
        shadowOf(Looper.getMainLooper()).idle();
        // This call comes after the reply, so it is expected to ask for the next page.
        usable.onLoadMore(null);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> pages = new ArrayList<>();
        // Only usable-tab requests (type "1") are collected, whatever the other tab sends to the
        // same path.
        for (ApiRequest request : backend.received("carshare/coin/getCouponList")) {
            if ("1".equals(request.str("type"))) {
                pages.add(request.str("page"));
            }
        }
        // Exactly three pages are expected. Page 0 comes from opening the screen, page 1 from the
        // overlapping pair, which must send it once, and page 2 from the last call; a skipped or
        // repeated page would change the list.
        assertEquals(java.util.Arrays.asList("0", "1", "2"), pages);
    }
}
