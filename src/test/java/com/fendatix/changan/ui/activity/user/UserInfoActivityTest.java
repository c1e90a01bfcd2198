package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.user.UserData;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.api.ManagerFactory;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile page as the user drawer opens it for a signed-in member: it shows the member's
 * phone; logging out ends the session on the server and on the device and goes home; deleting
 * the account removes the member from the server and logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private static final String MOBILE = "13800000052";

    @Rule
    public final BackendRule backend = new BackendRule();

    private String token;

    @Before
    public void signIn() {
        UserSessionManager.getInstance().logout();
        AccountApi account = ManagerFactory.getFactory().getManager(AccountApi.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", MOBILE);
        account.getValidationCode(params).toBlocking().single();
        params.put("code", backend.state().codeFor(MOBILE));
        token = String.valueOf(account.login(params).toBlocking().single().getData().get("access_token"));
        UserData user = new UserData();
        user.setAccessToken(token);
        UserSessionManager.getInstance().login(user, true);
    }

    @After
    public void endSessionAndEnableTaps() throws ReflectiveOperationException {
        // The session holder and ButterKnife's debounce switch are static and outlive a test.
        UserSessionManager.getInstance().logout();
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void logoutEndsTheSessionAndGoesHome() {
        UserInfoActivity activity = open();
        assertEquals(MOBILE, GlobalContext.getInstance().getMemberInfo().getMobile());

        activity.findViewById(R.id.btnLoginOut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLogoutConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(token, backend.received("logout").get(0).str("access_token"));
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
        assertNull(backend.state().memberByMobile(MOBILE));
        assertFalse(GlobalContext.getInstance().isLoggedIn());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private UserInfoActivity open() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
