/*
 * Walks the phone-change screens from UserInfoActivity under Robolectric. Screens.next follows
 * each started activity, and every code typed is the one the backend state reports for that phone
 * or mailbox. One route goes through the method list, then a check of the old phone or the
 * mailbox, then the new-phone screen. The other route is UpdatePhoneNewActivity, which swaps its
 * old-phone section for a new-phone section once the code checks. click idles the main looper so
 * each answer lands before the next step; type only sets the text.
 */
package com.fendatix.changan.ui.activity.user;

import static com.fendatix.changan.ui.activity.user.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The member's mobile changed from the profile page: a code to the old phone, then the new phone
 * and its code; the backend moves the account and the member logs in again with the new number.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    /**
     * The two numbers differ only in their first three digits, so the masked display changes from
     * "138 **** 0071" to "139 **** 0071".
     */
    private static final String OLD = "13800000071";
    private static final String NEW = "13900000071";

    @Rule
    public final BackendRule backend = new BackendRule();

    /** The code buttons' countdowns tick on this clock, which stands still. */
    @Before
    public void holdTheCountdowns() {
        // Every request for the computation scheduler gets a new TestScheduler, and nothing ever
        // advances it. The code buttons' countdowns therefore never tick while a test runs.
        RxJavaHooks.setOnComputationScheduler(s -> new TestScheduler());
    }

    @After
    public void endSession() {
        TestSession.signOut();
        // Passing null removes the hook, so later tests get the normal computation scheduler.
        RxJavaHooks.setOnComputationScheduler(null);
    }

    @Test
    public void oldPhoneCodeThenNewPhoneMovesTheAccount() {
        String token = TestSession.signInToken(backend, OLD);
        UserInfoActivity profile = open();
        assertEquals("138 **** 0071", text(profile, R.id.tvUserPhone));

        profile.findViewById(R.id.tvUserPhone).performClick();
        UpdateUserPhoneActivity methods = next(profile, UpdateUserPhoneActivity.class);
        methods.findViewById(R.id.linearUpdatePhoneForOldPhone).performClick();
        UpdatePhoneForMethodActivity oldPhone = next(methods, UpdatePhoneForMethodActivity.class);
        assertEquals("验证码将发送到" + OLD, text(oldPhone, R.id.tvTellUserOldPhone));
        click(oldPhone, R.id.tvGetCode);
        // Index 1 is used because the sign-in already sent one code request. The second request is
        // the old phone's, and it carries type "2".
        assertEquals("2", backend.received("getValidationCode").get(1).str("type"));
        type(oldPhone, R.id.etGetCodeForOldPhone, backend.state().codeFor(OLD));
        click(oldPhone, R.id.btnSure);
        // The old-phone screen finishes itself once its code checks, before the new-phone screen
        // is followed.
        assertTrue(oldPhone.isFinishing());

        UpdateNewPhoneActivity newPhone = next(oldPhone, UpdateNewPhoneActivity.class);
        type(newPhone, R.id.etNewPhone, NEW);
        click(newPhone, R.id.tvGetCode);
        type(newPhone, R.id.etCodeForNewPhone, backend.state().codeFor(NEW));
        click(newPhone, R.id.btnSure);

        assertEquals("手机号更新成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // After success the app starts HomeActivity and the backend record holds the new number.
        // Signing in with that number reaches the same record, so the profile shows it masked.
        assertEquals(HomeActivity.class.getName(), shadowOf(newPhone).getNextStartedActivity().getComponent().getClassName());
        assertEquals(NEW, backend.state().memberOf(token).get("mobile").getAsString());
        TestSession.signInToken(backend, NEW);
        assertEquals("139 **** 0071", text(open(), R.id.tvUserPhone));
    }

    @Test
    public void theTwoStepScreenChecksTheOldPhoneThenMovesTheAccount() {
        String token = TestSession.signInToken(backend, "13800000072");
        UserInfoActivity profile = open();

        profile.findViewById(R.id.tvChangeUserPhone).performClick();
        UpdatePhoneNewActivity change = next(profile, UpdatePhoneNewActivity.class);
        click(change, R.id.tvGetCode);
        type(change, R.id.etGetCodeForOldPhone, backend.state().codeFor("13800000072"));
        click(change, R.id.btnSure);
        // A correct code hides the old-phone section and shows the new-phone section on the same
        // screen.
        assertEquals(View.GONE, change.findViewById(R.id.ll_old_phone).getVisibility());
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_new_phone).getVisibility());
        type(change, R.id.etNewPhone, "13900000072");
        click(change, R.id.tvGetNewCode);
        type(change, R.id.etCodeForNewPhone, backend.state().codeFor("13900000072"));
        click(change, R.id.btnSure);

        assertEquals("手机号更新成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000072", backend.state().memberOf(token).get("mobile").getAsString());
        // The change ends the session, so the member has to log in again.
        assertFalse(GlobalContext.getInstance().isLoggedIn());
    }

    @Test
    public void aWrongOldPhoneCodeKeepsTheFirstStep() {
        String token = TestSession.signInToken(backend, "13800000073");
        UserInfoActivity profile = open();

        profile.findViewById(R.id.tvChangeUserPhone).performClick();
        UpdatePhoneNewActivity change = next(profile, UpdatePhoneNewActivity.class);
        click(change, R.id.tvGetCode);
        String code = backend.state().codeFor("13800000073");
        // Chooses a code that cannot match: "1111" when the real code is "0000", and "0000"
        // otherwise.
        type(change, R.id.etGetCodeForOldPhone, code.equals("0000") ? "1111" : "0000");
        click(change, R.id.btnSure);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_old_phone).getVisibility());
        assertEquals(View.GONE, change.findViewById(R.id.ll_new_phone).getVisibility());
        // The wrong code leaves both the screen and the backend's record unchanged.
        assertEquals("13800000073", backend.state().memberOf(token).get("mobile").getAsString());
    }

    @Test
    public void aMalformedNewNumberGetsNoCode() {
        TestSession.signInToken(backend, "13800000076");
        open();
        // as the checked code's answer opens it
        UpdateNewPhoneActivity newPhone = Robolectric.buildActivity(UpdateNewPhoneActivity.class,
                UpdateNewPhoneActivity.createIntent()).setup().get();

        // Ten digits, one short of a mobile number, so the number fails the check and no code
        // request is sent.
        type(newPhone, R.id.etNewPhone, "1390000007");
        click(newPhone, R.id.tvGetCode);

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.received("getValidationCode").size()); // the sign-in's only
    }

    @Test
    public void theMailboxRouteChecksTheCodeSentToTheMailbox() {
        String token = TestSession.signInToken(backend, "13800000074");
        // The email is written into the record before the profile opens, so the method screen
        // finds a mailbox to send the code to.
        backend.state().memberOf(token).addProperty("email", "li@example.com");
        UserInfoActivity profile = open();

        profile.findViewById(R.id.tvUserPhone).performClick();
        UpdateUserPhoneActivity methods = next(profile, UpdateUserPhoneActivity.class);
        methods.findViewById(R.id.linearUpdatePhoneForMailBox).performClick();
        UpdatePhoneForMethodActivity mail = next(methods, UpdatePhoneForMethodActivity.class);
        assertEquals("验证码将发送到li@example.com", text(mail, R.id.tvTellUserOldPhone));
        click(mail, R.id.tvGetCode);
        type(mail, R.id.etGetCodeForOldPhone, backend.state().codeFor("li@example.com"));
        click(mail, R.id.btnSure);

        assertEquals("校验成功", ShadowToast.getTextOfLatestToast());
        assertEquals(UpdateNewPhoneActivity.class.getName(), shadowOf(mail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mail.isFinishing());
    }

    @Test
    public void withoutAMailboxTheMailboxRouteAsksForOne() {
        TestSession.signInToken(backend, "13800000075");
        UserInfoActivity profile = open();

        profile.findViewById(R.id.tvUserPhone).performClick();
        UpdateUserPhoneActivity methods = next(profile, UpdateUserPhoneActivity.class);
        methods.findViewById(R.id.linearUpdatePhoneForMailBox).performClick();

        // Without an email the mailbox route starts the mailbox input screen and sends no mailbox
        // code.
        assertEquals(UserMailBoxInputActivity.class.getName(), shadowOf(methods).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.received("carshare/email/sendEmailVerifyCode").isEmpty());
    }

    private static UserInfoActivity open() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText takes effect at once, so unlike click this needs no looper idle.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
