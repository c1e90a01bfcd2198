/*
 * Walks the deposit screens of the test-drive user centre against the fake backend, opening each
 * next screen through open from the intent the previous one recorded. The first test freezes a
 * deposit through the app's own TestDriveApi call before any screen is built, so the screens only
 * read state: 2500 set minus the 2000 frozen gives 500 usable. The second test sets the usable and
 * frozen amounts directly on the member. It shows that a refund is refused while anything is
 * frozen and goes to pending once nothing is.
 */
package com.fendatix.changan.ui.activity.testdrive;

import static com.fendatix.changan.ui.activity.testdrive.Screens.idle;
import static com.fendatix.changan.ui.activity.testdrive.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The test-drive user centre's deposit account: what is usable and frozen, the freeze records
 * with their detail, and a refund that waits until nothing is frozen.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositRecordsTest {
    /**
     * A new backend for each test, since JUnit builds a new instance per test method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private static <T extends Activity> T open(Class<T> screen, Activity from) {
        // getNextStartedActivity takes the intent off from's queue, so each click that starts a
        // screen must be followed by exactly one open.
        T next = Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
        idle();
        return next;
    }

    @Test
    public void accountShowsTheFreezeAndItsRecord() {
        JsonObject member = TestSession.signInVerified(backend, "13800005555");
        member.addProperty("tdDeposit", 2500.0);
        JsonObject order = DeepOrders.book(backend);
        DeepOrders.storeSets(backend, order, 1);
        // The blocking call makes sure the freeze is on the backend before the centre is set up
        // and loads the account.
        ManagerFactory.getFactory().getManager(TestDriveApi.class)
                .freezeDeposit(GlobalContext.getInstance().getUserToken(), order.get("id").getAsLong()).toBlocking().single();

        TestDrivieUserInfoActivity centre = Robolectric.buildActivity(TestDrivieUserInfoActivity.class,
                TestDrivieUserInfoActivity.newIntent()).setup().get();
        centre.findViewById(R.id.tvTestDriveUserDeposition).performClick();
        TestDriveDepositionActivity deposits = open(TestDriveDepositionActivity.class, centre);
        deposits.findViewById(R.id.tvTestDriveDepositionOnLine).performClick();
        TestDriveDepositionOnlineAndUnionActivity account = open(TestDriveDepositionOnlineAndUnionActivity.class, deposits);

        assertEquals("¥500.00", ((TextView) account.findViewById(R.id.tvTestDriveDepositionCanUse)).getText().toString());
        assertEquals("您已冻结2000.00元", ((TextView) account.findViewById(R.id.tvTestDriveDepositionFreeze)).getText().toString());

        // The title's right button leads from the account to its freeze records.
        account.findViewById(R.id.right_btn).performClick();
        TestDriveDepositionRecordListActivity records = open(TestDriveDepositionRecordListActivity.class, account);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertEquals("订单编号：" + order.get("id").getAsLong(), ((TextView) row(list, 0).findViewById(R.id.tvDepositionId)).getText().toString());
        // The record formats the amount with one decimal, while the account screen above uses two.
        assertEquals("冻结金额：2000.0元", ((TextView) row(list, 0).findViewById(R.id.tvDepositionMoney)).getText().toString());
        row(list, 0).performClick();
        TestDriveDepositionRecordDetailActivity detail = open(TestDriveDepositionRecordDetailActivity.class, records);
        assertEquals("冻结中", ((TextView) detail.findViewById(R.id.tvTestDriveDepositionState)).getText().toString());
        // The record detail shows the same 2000 frozen amount, with its state still frozen.
        assertEquals("冻结金额:2000.0", ((TextView) detail.findViewById(R.id.tvTestDriveFreeDepositionNum)).getText().toString());
    }

    @Test
    public void refundIsRefusedWhileFrozenAndPendingOnceApplied() {
        JsonObject member = TestSession.signInVerified(backend, "13800006666");
        // 800 usable and 200 frozen, so the refund must be refused.
        member.addProperty("tdDeposit", 800.0);
        member.addProperty("tdFreezed", 200.0);
        TestDriveDepositionOnlineAndUnionActivity account = Robolectric.buildActivity(TestDriveDepositionOnlineAndUnionActivity.class,
                TestDriveDepositionOnlineAndUnionActivity.createIntent(1)).setup().get();
        idle();

        // The refusal is shown as a dialog, and agreeing to it does not send the refund; the
        // single request counted later proves that.
        account.findViewById(R.id.btnLogOutTestDriveDeposition).performClick();
        assertEquals("退款属于全额退款，您当前仍有金额被冻结，暂不能申请退款。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogContentValue)).getText().toString());
        assertEquals(0, backend.received("testdrive/account/applyRefund.ashx").size());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();

        // The screen loads the member when it is set up, so it is rebuilt after the frozen amount
        // is cleared.
        member.addProperty("tdFreezed", 0.0);
        account = Robolectric.buildActivity(TestDriveDepositionOnlineAndUnionActivity.class,
                TestDriveDepositionOnlineAndUnionActivity.createIntent(1)).setup().get();
        idle();
        // With nothing frozen, the same button opens a confirm dialog, and agreeing sends
        // applyRefund once.
        account.findViewById(R.id.btnLogOutTestDriveDeposition).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        idle();

        Button refund = account.findViewById(R.id.btnLogOutTestDriveDeposition);
        assertEquals(1, backend.received("testdrive/account/applyRefund.ashx").size());
        // After applying, the button reads "退款中" and is disabled.
        assertEquals("退款中", refund.getText().toString());
        assertFalse(refund.isEnabled());
    }
}
