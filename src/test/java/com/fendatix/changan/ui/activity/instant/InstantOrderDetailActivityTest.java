package com.fendatix.changan.ui.activity.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.ui.activity.order.InstantOrderTestLogin;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A finished ride's detail, as the order list opens it, with its evaluation: four stars show the
 * labels of four stars, one is picked, a comment typed and the evaluation sent; the order is
 * evaluated and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantOrderDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        InstantOrderTestLogin.signOut();
    }

    @Test
    public void aFinishedRideIsEvaluated() {
        InstantOrderTestLogin.signIn(backend, "13800000038");
        InstantOrderDetailActivity activity = Robolectric.buildActivity(InstantOrderDetailActivity.class,
                InstantOrderDetailActivity.createIntent(9001, AppConstants.modeOne)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llCommont).getVisibility());

        activity.findViewById(R.id.rvStar4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView labels = (GridView) activity.findViewById(R.id.gv_label);
        assertEquals(2, labels.getAdapter().getCount());
        labels.getAdapter().getView(1, null, labels).performClick();
        ((EditText) activity.findViewById(R.id.et_content)).setText("车很新");
        activity.findViewById(R.id.btnSureComment).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JsonObject order = null;
        for (JsonObject o : backend.state().table("orders")) {
            if (o.get("orderId").getAsLong() == 9001) {
                order = o;
            }
        }
        JsonObject evaluation = order.getAsJsonObject("evaluation");
        assertEquals(4, evaluation.get("degree").getAsInt());
        assertEquals("车很新", evaluation.get("comment").getAsString());
        assertEquals("2", evaluation.get("label").getAsString());
        assertTrue(order.get("isEvaluate").getAsBoolean());
        assertTrue(activity.isFinishing());
    }
}
