/*
 * Fetches the server's system settings through MemberServiceApi and stores their data as JSON
 * under "systeminfo" with SpHelper. It then builds the equity page, whose hint must show the score
 * taken from those stored settings. No member signs in for this test.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.utils.SpHelper;
import com.fendatix.common.api.ManagerFactory;
import com.google.gson.Gson;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The credit score equity page, opened from the credit score page: it names the score above which
 * car pick-up needs no photos, from the system settings the app stored after asking the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditScoreEquityDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void showsThePhotoFreeScoreOfTheServersSettings() {
        HashMap<String, Object> params = new HashMap<>();
        // Both setting keys are asked for in one request, as a single comma-separated csaFlag
        // value.
        params.put("csaFlag", "PHOTO_FREE_SCORE,CS_CREDIT_SCORE_MONTH");
        // toBlocking().single() returns the one answer synchronously, so the settings are stored
        // before the page is built.
        CommonResultBean<?> settings = ManagerFactory.getFactory().getManager(MemberServiceApi.class)
                .getArgument(params).toBlocking().single();
        // Stored as the user centre's system-info subscriber stores it.
        SpHelper.put(GlobalContext.getInstance(), "systeminfo", new Gson().toJson(settings.getData()));

        CreditScoreEquityDetailActivity activity = Robolectric
                .buildActivity(CreditScoreEquityDetailActivity.class, CreditScoreEquityDetailActivity.newIntent()).setup().get();

        // The 110 in the hint comes from the backend's PHOTO_FREE_SCORE setting, read back through
        // the stored system info.
        assertEquals("安行信用分大于110分。", ((TextView) activity.findViewById(R.id.equityHint)).getText().toString());
    }
}
