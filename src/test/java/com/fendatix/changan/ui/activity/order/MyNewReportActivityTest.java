package com.fendatix.changan.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering a new problem of a car, as its condition report opens it: the car's areas, then the
 * parts of the area tapped, then the part's report form with its kinds of problem; a report
 * without photos is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MyNewReportActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        InstantOrderTestLogin.signOut();
    }

    private static RecyclerView list(android.app.Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String name(android.app.Activity activity, int position) {
        return ((TextView) list(activity).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_report_cspName)).getText().toString();
    }

    private static Intent tap(android.app.Activity activity, int position) {
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aPartsFormOffersItsProblemsAndWantsPhotos() {
        InstantOrderTestLogin.signIn(backend, "13800000039");

        MyNewReportActivity areas = Robolectric.buildActivity(MyNewReportActivity.class,
                MyNewReportActivity.getStartIntent(-1, 9001, 1001, 1, "登记新问题", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("车身外观", name(areas, 0));
        assertEquals("车内", name(areas, 1));

        Intent partsIntent = tap(areas, 0);
        assertEquals(11, partsIntent.getIntExtra("parentId", 0));
        MyNewReportActivity parts = Robolectric.buildActivity(MyNewReportActivity.class, partsIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11", backend.received("carshare/car/getCarParts").get(1).str("parentId"));

        Intent formIntent = tap(parts, 0);
        assertEquals(SubmitMyReportActivity.class.getName(), formIntent.getComponent().getClassName());
        assertEquals(1001, formIntent.getLongExtra("carId", 0));
        SubmitMyReportActivity form = Robolectric.buildActivity(SubmitMyReportActivity.class, formIntent).setup().get();
        RadioGroup kinds = (RadioGroup) form.findViewById(R.id.rgCarBadType);
        assertEquals(2, kinds.getChildCount());
        assertEquals("凹陷", ((RadioButton) kinds.getChildAt(1)).getText().toString());

        // a second after the form opened, as a user's tap comes
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        form.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.received("carshare/car/putMemberIssue").size());
    }
}
