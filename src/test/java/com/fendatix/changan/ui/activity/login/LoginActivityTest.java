/*
 * The tests reach login the way the app does and drive each step by hand. open() asks RentalGuard
 * for login from a bare host activity and builds the login screen from the intent it started.
 * sendNumber ticks the agreement, types the number, taps next and checks that a code was
 * requested. typeCode puts the whole code in the first box. Login and third-party state is static,
 * so every test starts and ends logged out, with the WeChat and Alipay test answers reset.
 */
package com.fendatix.changan.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.view.VerifyInputView;
import com.fendatix.changan.user.LoginNavigator;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.changan.wxapi.WXEntryActivity;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Login by phone and SMS code, reached as a screen that needs a login reaches it: the number asks
 * the server for a code, the code boxes log in, the session keeps the token; a wrong code shows
 * the server's reason and empties the boxes. A WeChat user the server does not know binds a mobile
 * by its code and is signed in, the WeChat account bound to that member; an Alipay user the server
 * does not know goes on to bind a mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Every test uses this one mobile; codeFor returns the code the backend issued for it.
     */
    private static final String MOBILE = "13800000051";

    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void loggedOut() {
        // Logging out first means no test depends on a session left by another test class.
        UserSessionManager.getInstance().logout();
    }

    @After
    public void endSession() {
        // The session holder is static and outlives a test.
        UserSessionManager.getInstance().logout();
        // Both third-party answers are static switches; they go back to these values so a success
        // set by one test cannot carry into the next.
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_USER_CANCEL);
        AuthTask.setResultStatusForTest("6001");
    }

    @Test
    public void aNewWeChatUserBindsAMobileAndIsSignedIn() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package under WeChat's package name makes the device appear to have WeChat.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_OK);
        LoginActivity login = open();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);

        login.findViewById(R.id.action_weixin).performClick();
        // Robolectric does not start the next activity, so the WeChat entry screen is built from
        // the intent login started and run through setup.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Login finishes once it hands the unknown WeChat user on to binding.
        assertTrue(login.isFinishing());
        // The login screen is opened a second time from the intent the first one started, and the
        // number and code are entered there to bind.
        LoginActivity bind = sendNumber(Robolectric.buildActivity(LoginActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get());
        typeCode(bind, backend.state().codeFor(MOBILE));

        assertTrue(GlobalContext.getInstance().isLoggedIn());
        // The session's token must belong to the member who owns the mobile, not to a separate new
        // member.
        assertEquals(backend.state().memberByMobile(MOBILE).get("memberId").getAsLong(),
                backend.state().memberOf(GlobalContext.getInstance().getUserToken()).get("memberId").getAsLong());
        // The bind row's identity is the code that was sent with thirdAuth, and it is stored
        // against the typed mobile.
        assertEquals(backend.received("thirdAuth").get(0).str("code"),
                backend.state().table("socialBinds").get(0).get("identity").getAsString());
        assertEquals(MOBILE, backend.state().table("socialBinds").get(0).get("mobile").getAsString());
    }

    @Test
    public void anAlipayUserTheServerDoesNotKnowIsAskedToBindAMobile() {
        // This value is the Alipay answer that reaches the server's thirdAuth step in this test.
        AuthTask.setResultStatusForTest("9000");
        LoginActivity login = open();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);

        login.findViewById(R.id.action_alipay).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, backend.received("getAliAuthInfo").size());
        // The thirdAuth request carries platform 2 for the Alipay path.
        assertEquals("2", backend.received("thirdAuth").get(0).str("platform"));
        assertTrue(login.isFinishing());
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), bind.getComponent().getClassName());
        // The bind step is routed through a URI extra whose host is bindMobile, with LoginActivity
        // as the target.
        assertEquals("bindMobile", bind.<Uri>getParcelableExtra("_ROUTER_RAW_URI_KEY_").getHost());
    }

    @Test
    public void theSmsCodeLogsInAndTheSessionKeepsTheToken() {
        LoginActivity login = askForCode();

        typeCode(login, backend.state().codeFor(MOBILE));

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(GlobalContext.getInstance().isLoggedIn());
        // The token kept by the session must equal the access_token inside the data of the
        // server's recorded login answer.
        assertEquals(new JsonParser().parse(backend.received("login").get(0).answer()).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString(),
                GlobalContext.getInstance().getUserToken());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aTaskWaitingForTheLoginRunsOnceTheMemberSignsIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The flag is held in an array because the lambda can only capture an effectively final
        // local.
        boolean[] ran = {false};
        // This stores the task and starts login from the host; the login screen is built from that
        // started intent.
        LoginNavigator.startLoginWithCallback(host, () -> ran[0] = true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Opening login alone must not run the task.
        assertFalse(ran[0]);

        typeCode(sendNumber(login), backend.state().codeFor(MOBILE));

        assertTrue(ran[0]);
    }

    @Test
    public void aWrongCodeShowsTheServersReasonAndEmptiesTheBoxes() {
        LoginActivity login = askForCode();
        String code = backend.state().codeFor(MOBILE);

        // This picks a code that differs from the real one: 1111 if the real code is 0000, and
        // 0000 otherwise.
        typeCode(login, code.equals("0000") ? "1111" : "0000");

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's content view holds the server's error text.
        assertEquals("验证码错误", ((TextView) shadowOf(dialog).getView()).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VerifyInputView boxes = login.findViewById(R.id.verify_code);
        // Confirming the dialog empties the first box, and the member stays logged out with login
        // still open.
        assertEquals("", ((EditText) boxes.getChildAt(0)).getText().toString());
        assertFalse(GlobalContext.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    /** Opens login as a login-only action does, agrees and sends the number. */
    private LoginActivity askForCode() {
        return sendNumber(open());
    }

    /** Login as a login-only action opens it. */
    private static LoginActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // checkLogin returns false while logged out, shows 请先登录 and starts login from the host.
        assertFalse(RentalGuard.checkLogin(host));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** Agrees and sends the number. */
    private LoginActivity sendNumber(LoginActivity login) {
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_mobile)).setText(MOBILE);
        login.findViewById(R.id.action_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first recorded code request must carry the typed mobile.
        assertEquals(MOBILE, backend.received("getValidationCode").get(0).str("mobile"));
        return login;
    }

    private void typeCode(LoginActivity login, String code) {
        VerifyInputView boxes = login.findViewById(R.id.verify_code);
        ((EditText) boxes.getChildAt(0)).setText(code);
        // Typing the full code into the first box is enough to trigger login, and idle lets that
        // request and its answer run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
