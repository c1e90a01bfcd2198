package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;

import java.util.HashMap;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The credit score page of a signed-in member, as the user drawer's score row opens it once the
 * home screen has loaded the score: it shows the score, its level and its period, and asks for
 * the level list.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditScoreActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() throws ReflectiveOperationException {
        Session.end();
    }

    @Test
    public void showsTheScoreTheHomeLoadedWithItsLevel() {
        String token = Session.signIn(backend, "13800000054");
        synchronized (backend.state()) {
            backend.state().memberOf(token).addProperty("creditScore", 115);
        }

        // Loaded and kept as the home screen's user-centre presenter keeps it for the drawer's row.
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        GlobalContext.getInstance().setCreditScoreInfo(ManagerFactory.getFactory().getManager(MemberServiceApi.class)
                .getCreditInfo(params).toBlocking().single().getData());

        CreditScoreActivity page = Robolectric.buildActivity(CreditScoreActivity.class, CreditScoreActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(token, backend.received("carshare/member/creditscore/levelList").get(0).str("access_token"));
        assertEquals("评估时间：近3个月", ((TextView) page.findViewById(R.id.tvCreditTime)).getText().toString());
        assertEquals("115", ((TextView) page.findViewById(R.id.tvCreditNum)).getText().toString());
        assertEquals("优秀", ((TextView) page.findViewById(R.id.tvCreditLevelName)).getText().toString());
    }
}
