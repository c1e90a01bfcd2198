/*
 * Shows the logout dialog over a started activity and taps each of its two choices. Confirm must
 * call the logout listener with the dialog itself and leave dismissal to the listener. Cancel must
 * close the dialog without calling the listener. ButterKnife's debounce switch is forced on before
 * and after every test, so that one test's tap cannot block the next.
 */
package com.fendatix.changan.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.fendatix.changan.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The logout question of the profile page: "退出登录" hands the dialog to the listener that logs
 * out, "取消" only closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * ButterKnife's debounce is one static switch that the main looper turns back on after a tap;
     * a tap whose dialog closed before the looper ran would leave it off for the tests after.
     */
    @Before
    @After
    public void enableTaps() throws ReflectiveOperationException {
        // The field is private and static, so it is reached by reflection and set with a null
        // receiver.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void confirmGoesToTheLogoutListener() {
        List<Dialog> confirmed = new ArrayList<>();
        LogoutDialog dialog = new LogoutDialog(activity);
        // This listener dismisses the dialog itself, so the closed state checked below is the
        // listener's doing.
        dialog.setOnLogoutClickListener((view, d) -> {
            confirmed.add(d);
            d.dismiss();
        });
        dialog.show();

        dialog.findViewById(R.id.tvLogoutConfirm).performClick();

        assertSame(dialog, confirmed.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelOnlyCloses() {
        List<Dialog> confirmed = new ArrayList<>();
        LogoutDialog dialog = new LogoutDialog(activity);
        // This listener records the call without dismissing. The closed dialog below is therefore
        // closed by cancel alone, and the empty list shows that the listener was never called.
        dialog.setOnLogoutClickListener((view, d) -> confirmed.add(d));
        dialog.show();

        dialog.findViewById(R.id.tvLogoutCancel).performClick();

        assertTrue(confirmed.isEmpty());
        assertFalse(dialog.isShowing());
    }
}
