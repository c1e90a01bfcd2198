/*
 * Robolectric tests open the profile page for a member whom @Before signs in, keeping the token so
 * that later requests and the backend's state can be matched to that member. Each test drives the
 * page or the screen it starts, idles the main looper so requests are answered, and then checks
 * the backend's tables, the toasts and the GlobalContext singleton. Screens the profile starts are
 * not launched by Robolectric, so they are built by hand from the recorded intents. The @After
 * signs out and sets the WeChat answer back, because the binding test changes that shared setting.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.IntelligentSwitchBean;
import com.fendatix.changan.support.IntelligentSwitchManager;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.third.SocialBindActivity;
import com.fendatix.changan.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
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

import java.lang.reflect.Field;

/**
 * The profile page as the user drawer opens it for a signed-in member: it shows the member's
 * phone; logging out ends the session on the server and on the device and goes home; deleting
 * the account removes the member from the server and logs out; WeChat is bound from its social
 * accounts page and unbound there; an emergency contact other than the member is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * The number that the member signs in with is also checked on the profile, used to find the
     * member on the server, and used to test the rule against an emergency contact with the
     * member's own number.
     */
    private static final String MOBILE = "13800000052";

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set again before each test; the logout and account-deletion requests must carry it as
     * access_token, and the saved contact is read back through it.
     */
    private String token;

    @Before
    public void signIn() {
        token = TestSession.signInToken(backend, MOBILE);
    }

    @After
    public void endSession() {
        TestSession.signOut();
        // The binding test sets the WeChat answer to ERR_OK; setting it back to ERR_USER_CANCEL
        // keeps later tests from being answered as authorised.
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    @Test
    public void logoutEndsTheSessionAndGoesHome() {
        UserInfoActivity activity = open();
        // Checked before logging out, so the signed-out state asserted later is a change made by
        // the logout and not a starting state.
        assertEquals(MOBILE, GlobalContext.getInstance().getMemberInfo().getMobile());

        activity.findViewById(R.id.btnLoginOut).performClick();
        // The idle lets the confirm dialog appear before it is read as the latest dialog; the
        // second idle lets the logout request be answered.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLogoutConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(token, backend.received("logout").get(0).str("access_token"));
        // No member for the token means the server ended the session, while isLoggedIn shows that
        // the device ended it too.
        assertNull(backend.state().memberOf(token));
        assertFalse(GlobalContext.getInstance().isLoggedIn());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingTheAccountRemovesTheMemberAndLogsOut() {
        UserInfoActivity activity = open();

        activity.findViewById(R.id.cancellation).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("注销账户会清空所有信息和数据，您是否确认注销",
                ((TextView) confirm.findViewById(R.id.dialogContent)).getText().toString());
        confirm.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(token, backend.received("carshare/member/cancel/addmemberinfo").get(0).str("access_token"));
        // Looking the member up by phone, not by token, shows that the account itself is gone and
        // not just the session.
        assertNull(backend.state().memberByMobile(MOBILE));
        assertFalse(GlobalContext.getInstance().isLoggedIn());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatIsBoundFromTheProfilesSocialPage() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // With a package of this name registered, the app can find WeChat installed; the ERR_OK
        // answer makes the authorisation succeed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_OK);
        UserInfoActivity profile = open();

        profile.findViewById(R.id.tv_social_bind).performClick();
        SocialBindActivity social = Robolectric.buildActivity(SocialBindActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout rows = social.findViewById(R.id.container);
        // Row 0 of the container is the WeChat row; its second text gives the binding state.
        assertEquals("未绑定", ((TextView) rows.getChildAt(0).findViewById(R.id.second)).getText().toString());
        rows.getChildAt(0).performClick();
        // Building the entry activity from the intent that the social page started is what
        // delivers the authorisation answer to the app.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(social).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", backend.received("thirdAuth").get(0).str("platform"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The container is looked up again after the binding, so the assertions read the rows as
        // they are now.
        rows = social.findViewById(R.id.container);
        assertEquals("微信", ((TextView) rows.getChildAt(0).findViewById(R.id.first)).getText().toString());
        assertEquals("已绑定", ((TextView) rows.getChildAt(0).findViewById(R.id.second)).getText().toString());

        // Tapping a bound row asks for confirmation in an AlertDialog; its negative button is the
        // one that unbinds.
        rows.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.state().table("socialBinds").isEmpty());
        rows = social.findViewById(R.id.container);
        assertEquals("未绑定", ((TextView) rows.getChildAt(0).findViewById(R.id.second)).getText().toString());
    }

    @Test
    public void anEmergencyContactIsSavedFromTheProfile() {
        UserInfoActivity profile = open();

        profile.findViewById(R.id.tvUserUrgent).performClick();
        // The contact screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        EmergencyContactActivity contact = Robolectric.buildActivity(EmergencyContactActivity.class,
                shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) contact.findViewById(R.id.etEmergencyContactName)).setText("张三");
        ((EditText) contact.findViewById(R.id.etEmergencyContactPhone)).setText(MOBILE);
        contact.findViewById(R.id.btnSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("紧急联系人号码不能和自己的号码一样", ShadowToast.getTextOfLatestToast());

        ((EditText) contact.findViewById(R.id.etEmergencyContactPhone)).setText("13900000052");
        contact.findViewById(R.id.btnSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The saved contact lands on the member record as person and contact, and the screen
        // finishes after the success toast.
        JsonObject member = backend.state().memberOf(token);
        assertEquals("张三", member.get("person").getAsString());
        assertEquals("13900000052", member.get("contact").getAsString());
        assertEquals("紧急联系人添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(contact.isFinishing());
    }

    @Test
    public void aProfileLeftEarlierDoesNotKeepTheSwitchFromTheOpenOne() throws Exception {
        // A profile is opened and destroyed before the cache is reset, so only the profile opened
        // afterwards can act on the backend's switch.
        Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.newIntent()).setup().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // the cached switch is off, the backend's is on
        Field cached = IntelligentSwitchManager.class.getDeclaredField("switchBean");
        cached.setAccessible(true);
        cached.set(IntelligentSwitchManager.getInstance(), new IntelligentSwitchBean());

        UserInfoActivity profile = open();

        // A visible face identification row shows that the open profile took the backend's switch,
        // not the fresh cached bean.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.llUserFaceIdentify).getVisibility());
    }

    private UserInfoActivity open() {
        // setup runs create through resume; the idle lets the profile's loading requests be
        // answered before the test reads the page.
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
