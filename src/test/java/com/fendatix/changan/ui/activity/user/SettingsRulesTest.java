/*
 * Follows the rules pages from the drawer's settings entry: a signed-in home, then the settings
 * page, then each rules page and the web page it opens, stepping between screens with
 * Screens.next. The first test checks which protocol type is requested for one business's charge
 * rule. The second lays out the rules list the server sends and opens one entry. Both read the
 * page's title and the HTML it loaded into its WebView.
 */
package com.fendatix.changan.ui.activity.user;

import static com.fendatix.changan.ui.activity.user.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules as the drawer's settings page opens them: a business's charge rule fetched by its
 * type, and the user rules listed by the server, each opening its own page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
    /**
     * A fresh backend per test, answering the protocol and rule-list requests.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        // Sign-in happens inside settings(), so only the sign-out is left for the teardown.
        TestSession.signOut();
    }

    @Test
    public void aBusinesssChargeRuleOpensFromTheSettings() {
        UserHomeMoreActivity settings = settings();

        // The fee-rule row opens the list of charge rules by business.
        settings.findViewById(R.id.linearFeeRule).performClick();
        AllChargeRuleActivity rules = next(settings, AllChargeRuleActivity.class);
        rules.findViewById(R.id.linearLongShortRent).performClick();
        // Idling lets the getProtocol answer arrive and the web page start.
        shadowOf(Looper.getMainLooper()).idle();

        // The row sends its business's type in the request; this row sends "7".
        assertEquals("7", backend.received("getProtocol").get(0).str("type"));
        BaseWebActivity page = next(rules, BaseWebActivity.class);
        assertEquals("长短租计费规则", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // The page renders the served HTML with loadDataWithBaseURL, so the shadow's last call
        // holds the rule text.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.baseWebView)).getLastLoadDataWithBaseURL().data.contains("按天计费"));
    }

    @Test
    public void theUserRulesAreListedAndOpened() {
        UserHomeMoreActivity settings = settings();

        settings.findViewById(R.id.linearLawRule).performClick();
        AllRuleAndSecretActivity rules = next(settings, AllRuleAndSecretActivity.class);
        RecyclerView list = rules.findViewById(R.id.recyclerView);
        // RecyclerView only creates view holders during layout, so the list is measured at exactly
        // 1080×1920 and laid out; otherwise findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The privacy policy is the second entry (position 1) of the list the server returned.
        View privacy = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_report_cspName)).getText().toString());
        privacy.performClick();

        BaseWebActivity page = next(rules, BaseWebActivity.class);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.baseWebView)).getLastLoadDataWithBaseURL().data.contains("必要的个人信息"));
    }

    /** The settings page as the drawer's settings entry opens it. */
    private UserHomeMoreActivity settings() {
        // Each test calls this once, so the sign-in with this class's number lives here rather
        // than in a setup method.
        TestSession.signInToken(backend, "13800000094");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer's settings entry on home starts the settings page.
        home.findViewById(R.id.tvSettings).performClick();
        return next(home, UserHomeMoreActivity.class);
    }

}
