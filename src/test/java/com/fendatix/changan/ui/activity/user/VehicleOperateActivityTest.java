/*
 * Drives customer service through to a vehicle-operation guide page under Robolectric against the
 * backend rule. The path is a token sign-in, the service screen, its first grid tile, the guide
 * list, and then the web page that the second guide opens. Each hop is taken with next, from the
 * previous screen to the expected class. The After method signs out so the session does not carry
 * into later tests.
 */
package com.fendatix.changan.ui.activity.user;

import static com.fendatix.changan.ui.activity.user.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.BaseWebActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The vehicle operations as customer service opens them: the server's guides are listed and a
 * tapped guide opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleOperateActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        // Signing out after each test keeps this member's token from reaching the next test.
        TestSession.signOut();
    }

    @Test
    public void aTappedGuideOpensItsPage() {
        TestSession.signInToken(backend, "13800000095");
        MyCustomerServiceActivity service = Robolectric.buildActivity(MyCustomerServiceActivity.class,
                MyCustomerServiceActivity.createIntent()).setup().get();
        // Runs the queued main-thread work, such as the backend answer that fills the service
        // grid, before its first tile is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        ((ViewGroup) service.findViewById(R.id.glGridLayout)).getChildAt(0).performClick();
        VehicleOperateActivity operations = next(service, VehicleOperateActivity.class);
        GridView grid = operations.findViewById(R.id.glGridLayout);
        // The backend gives two guides; index 1 below is the second, the charging guide.
        assertEquals(2, grid.getAdapter().getCount());
        // getView with a null convertView builds a fresh row, so the row can be checked and
        // clicked although the grid was never measured or laid out.
        View charging = grid.getAdapter().getView(1, null, grid);
        assertEquals("充电桩使用说明", ((TextView) charging.findViewById(R.id.tv_secondary)).getText().toString());
        // The click goes to the row's linearOperateEveryCar view, as a tap would.
        charging.findViewById(R.id.linearOperateEveryCar).performClick();

        BaseWebActivity page = next(operations, BaseWebActivity.class);
        assertEquals("如何充电", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // The page is checked through the data last passed to loadDataWithBaseURL, so the guide's
        // body reaches the WebView as text, not as an address to load.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.baseWebView)).getLastLoadDataWithBaseURL().data.contains("扫码启动充电桩"));
    }

}
