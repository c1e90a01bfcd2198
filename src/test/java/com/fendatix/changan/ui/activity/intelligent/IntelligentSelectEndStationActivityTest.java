/*
 * Checks the station picker opened in mode 1 with four station names and a recommended index.
 * After a forced layout, tapping the third row must finish the picker with result code 2 and
 * return that station's name and index.
 */
package com.fendatix.changan.ui.activity.intelligent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.changan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** Picking the boarding station of a route, as the intelligent-travel tab opens the picker. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentSelectEndStationActivityTest {

    @Test
    public void aTappedStationGoesBackWithItsNameAndPlace() {
        Intent intent = IntelligentSelectEndStationActivity.newIntent();
        intent.putExtra("Mode", 1);
        intent.putStringArrayListExtra("stateName", new ArrayList<>(Arrays.asList("东门站", "科技园站", "会展中心站", "西门站")));
        intent.putExtra("selectedPoint", -1);
        intent.putExtra("recommendPoint", 1);
        IntelligentSelectEndStationActivity activity =
                Robolectric.buildActivity(IntelligentSelectEndStationActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The RecyclerView gets no real size under Robolectric, so it is measured and laid out at
        // 1080x1920 by hand; without this it has no child rows to count or tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // All four names fit in the laid-out height, so every row is a child.
        assertEquals(4, list.getChildCount());

        // Index 2 is the third name in the list passed in.
        View row = list.getChildAt(2);
        assertEquals("会展中心站", ((TextView) row.findViewById(R.id.textState)).getText().toString());
        row.performClick();
        shadowOf(getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // In this case the result code and the returned position are both 2.
        assertEquals(2, shadow.getResultCode());
        assertEquals("会展中心站", shadow.getResultIntent().getStringExtra("name"));
        // The default of -1 would show up here if no position came back.
        assertEquals(2, shadow.getResultIntent().getIntExtra("position", -1));
    }
}
