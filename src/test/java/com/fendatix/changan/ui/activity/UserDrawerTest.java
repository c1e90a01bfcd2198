/*
 * Signed-in members, each signed in with a phone number the backend knows, open HomeActivity. One
 * test waits for the credit score in GlobalContext, then opens the score page and reads its value
 * and level. The other test sees the avatar, violation and account marks. It then pays both
 * violations with Alipay and one item with UnionPay, using helpers from those pay screens' own
 * tests, and resumes home to see the marks hidden. The payment SDK classes answer with results set
 * through their test setters. signOut resets those results after each test and logs out.
 */
package com.fendatix.changan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.ui.activity.order.PayedItemActivity;
import com.fendatix.changan.ui.activity.order.PayedItemActivityTest;
import com.fendatix.changan.ui.activity.user.CreditScoreActivity;
import com.fendatix.changan.ui.activity.user.MyViolationPayActivity;
import com.fendatix.changan.ui.activity.user.MyViolationPayActivityTest;
import com.fendatix.changan.user.UserSessionManager;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The user drawer of the home screen for a signed-in member: the home loads the member's credit
 * score, and the drawer's score row opens the score page with it; the marks of open violations
 * and of items to pay show while there are any, and go once their pay screens paid them and home
 * is shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDrawerTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        // The results are set on the classes themselves, so they are reset after every test and
        // never carry into the next one.
        PayTask.setResultStatusForTest("6001");
        PayActivity.setPayResultForTest("cancel");
        UserSessionManager.getInstance().logout();
    }

    @Test
    public void theScoreRowOpensTheScoreTheHomeLoaded() throws Exception {
        // Clears any session left signed in before this number signs in.
        UserSessionManager.getInstance().logout();
        TestSession.signIn(backend, "13800000057");
        HomeActivity home = (HomeActivity) StartSteps.follow(HomeActivity.createIntent());
        // Home loads the score asynchronously into GlobalContext; waiting for it means the score
        // page opened next reads a loaded value.
        StartSteps.waitUntil(() -> GlobalContext.getInstance().getCreditScoreInfo() != null);

        home.findViewById(R.id.rlCreditScore).performClick();
        CreditScoreActivity score = (CreditScoreActivity) StartSteps.follow(StartSteps.nextScreen(home));

        // The values this member's score page must show: score 100 and level "良好".
        assertEquals("100", ((TextView) score.findViewById(R.id.tvCreditNum)).getText().toString());
        assertEquals("良好", ((TextView) score.findViewById(R.id.tvCreditLevelName)).getText().toString());
    }

    @Test
    public void theMarksOfOpenViolationsAndItemsToPayGoOnceTheyArePaid() throws Exception {
        TestSession.signIn(backend, "13800000058");
        // Kept as a controller rather than only the activity, so the same home can later be paused
        // and resumed.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.createIntent()).setup();
        View home = controller.get().getWindow().getDecorView();
        // Waits for the avatar mark, then expects the violation and account marks to be visible as
        // well.
        StartSteps.waitUntil(() -> home.findViewById(R.id.imgLeftAvaterCount).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.violationWaitHandle).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.accountWaitHandle).getVisibility());

        PayTask.setResultStatusForTest("9000");
        for (int i = 0; i < 2; i++) { // the member's two open violations, each fine paid with Alipay
            // Each pass opens a fresh pay screen for the open violations, built with
            // MyViolationPayActivityTest's helper, and idles so the screen has loaded before
            // tvSubmit is tapped.
            MyViolationPayActivity pay = Robolectric.buildActivity(MyViolationPayActivity.class,
                    MyViolationPayActivityTest.tapDealForHelp(MyViolationPayActivityTest.openViolations())).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            pay.findViewById(R.id.tvSubmit).performClick();
            // Delivers the Alipay answer set above ("9000") to this pay screen.
            MyViolationPayActivityTest.letAlipayAnswer(pay);
        }
        // UnionPay must answer "success" before the first item to pay is paid.
        PayActivity.setPayResultForTest("success");
        PayedItemActivity items = PayedItemActivityTest.openItemsToPay();
        PayedItemActivityTest.payWithUnionPay(items, PayedItemActivityTest.firstItem(items));
        // Pausing and resuming runs home's resume path again, which is when the marks are expected
        // to refresh.
        controller.pause().resume();

        // The marks disappear asynchronously, so the test waits for the avatar mark to be GONE
        // before checking the other two.
        StartSteps.waitUntil(() -> home.findViewById(R.id.imgLeftAvaterCount).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.violationWaitHandle).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.accountWaitHandle).getVisibility());
    }
}
