/*
 * Robolectric tests store credit changes for a signed-in member in the backend's creditEvents
 * table, then open the score page from the home screen and read its views. The helpers creditPage,
 * change, list, rows and text keep the tests short: rows lays a list out so its rows can be read,
 * and list finds the list inside a details tab. The last test uses reflection to put a fresh
 * IntelligentSwitchBean into the manager singleton, then refetches the switch and checks that an
 * open details page reacts. Each test signs in with its own number and the @After signs out.
 */
package com.fendatix.changan.ui.activity.user;

import static com.fendatix.changan.ui.activity.user.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.IntelligentSwitchBean;
import com.fendatix.changan.support.IntelligentSwitchManager;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.adapter.OrderPagerAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * The credit score page as the drawer's score row opens it, for a member whose score moved by the
 * changes the backend stored: the level the score falls in, and the page of its changes with a
 * tab for the deductions and one for the additions.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditScoreTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void aScoreJustBelowTheNextLevelsFloorIsInTheLowerLevel() {
        // The test expects 79 after a single −21 change, that is 100 − 21, one point under the 80
        // boundary named in the lowest level's text.
        CreditScoreActivity page = creditPage("13800000131", change("减分项", "有责事故", -21));

        assertEquals("79", text(page.findViewById(R.id.tvCreditNum)));
        // The level list is laid out first so its rows exist; row 0 is the lowest level.
        View lowest = rows(page.findViewById(R.id.rvCreditScoreLevel)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("0分≤信用分<80分", text(lowest.findViewById(R.id.tvRuleName)));
        assertEquals("上浮100%", text(lowest.findViewById(R.id.tvRuleScore)));
        // The shadow of the row's background drawable records the resource it was created from,
        // which is how the colour used for this level is checked.
        assertEquals(R.drawable.btn_common_more_radius_round_pink_bg_credit, shadowOf(lowest.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theDetailTabsListTheDeductionsAndTheAdditions() {
        CreditScoreActivity page = creditPage("13800000132",
                change("减分项", "违章未处理", -5), change("加分项", "按时还车", 1));

        page.findViewById(R.id.tvCreditHistory).performClick();
        CreditScoreDetailsActivity details = next(page, CreditScoreDetailsActivity.class);
        ViewPager pager = details.findViewById(R.id.view_pager);
        // The header shows the net of both stored changes: −5 + 1 = −4.
        assertEquals("-4", text(details.findViewById(R.id.tvCreditScoreDetail)));
        // Pager page 0 holds the deductions, page 1 the additions.
        View deduction = list(pager, 0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("违章未处理", text(deduction.findViewById(R.id.tvScoreType)));
        assertEquals("-5分", text(deduction.findViewById(R.id.tvScoreNum)));

        // Tapping this radio button moves the pager to page 1; the idle lets the page change
        // finish before it is read.
        details.findViewById(R.id.rbCompletedOrder).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
        View addition = list(pager, 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("按时还车", text(addition.findViewById(R.id.tvScoreType)));
        assertEquals("1分", text(addition.findViewById(R.id.tvScoreNum)));
    }

    @Test
    public void aSwitchChangeClosesTheOpenDetailsNotOnlyOnesLeftBefore() throws Exception {
        TestSession.signIn(backend, "13800000133");
        // A details page is opened and destroyed first, so the assertion below is about the page
        // still open, not one already left.
        ActivityController<CreditScoreDetailsActivity> left =
                Robolectric.buildActivity(CreditScoreDetailsActivity.class, CreditScoreDetailsActivity.newIntent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        left.destroy();
        CreditScoreDetailsActivity details =
                Robolectric.buildActivity(CreditScoreDetailsActivity.class, CreditScoreDetailsActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the cached switch is off, the backend's is on
        Field cached = IntelligentSwitchManager.class.getDeclaredField("switchBean");
        // setAccessible lets the field be written from outside the manager class; the fresh bean
        // makes the cached switch differ from the backend's.
        cached.setAccessible(true);
        cached.set(IntelligentSwitchManager.getInstance(), new IntelligentSwitchBean());
        // The fetch sends its request, and the idle delivers the answer so that anything listening
        // for a switch change runs before the assertion.
        IntelligentSwitchManager.getInstance().fetchSwitchBean();
        shadowOf(Looper.getMainLooper()).idle();

        // isFinishing being true shows that the open details page closed itself on the switch
        // change.
        assertTrue(details.isFinishing());
    }

    /** The score page as the drawer's score row opens it, for a member with the changes stored. */
    private CreditScoreActivity creditPage(String mobile, JsonObject... changes) {
        // Every change is tied to this member through csaMember and stored before the home screen
        // opens, so the page's first request already sees them.
        JsonObject member = TestSession.signIn(backend, mobile);
        for (JsonObject change : changes) {
            change.add("csaMember", member.get("memberId"));
            backend.state().table("creditEvents").add(change);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.rlCreditScore).performClick();
        return next(home, CreditScoreActivity.class);
    }

    /**
     * The rulesType value decides the tab: changes typed 减分项 go under deductions and those typed
     * 加分项 under additions, as the details test shows; the period is fixed for all changes.
     */
    private static JsonObject change(String type, String rule, int score) {
        JsonObject change = new JsonObject();
        change.addProperty("rulesType", type);
        change.addProperty("rulesName", rule);
        change.addProperty("score", score);
        change.addProperty("period", "2024-05-01");
        return change;
    }

    private static RecyclerView list(ViewPager pager, int page) {
        // Reads the list inside the fragment that the pager's adapter gives for the page, then
        // lays it out so that its rows are bound.
        return rows(((OrderPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerView));
    }

    private static RecyclerView rows(RecyclerView list) {
        // Measures and lays the list out at an exact 1080 by 1920, because a RecyclerView that has
        // not been laid out binds no view holders; it returns the same list for chaining.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
