/*
 * Opens a test car's detail by car id, then follows its "all evaluations" link to the review list
 * and filters that list by one tag. The detail makes several backend requests on setup: the model,
 * its nearest stores and the tag counts. The test checks both what is drawn and which parameters
 * the backend received. The review list first loads unfiltered, and clicking a tag makes a second
 * reviews request whose answer replaces the rows.
 */
package com.fendatix.changan.ui.activity.testdrive;

import static com.fendatix.changan.ui.activity.testdrive.Screens.idle;
import static com.fendatix.changan.ui.activity.testdrive.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.widget.FlowRadioGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A test car's detail shows the model, its nearest stores and its review tags; all evaluations
 * list the model's reviews and filter them by a tag.
 */
@RunWith(RobolectricTestRunner.class)
public class TestCarDetailTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void detailShowsModelStoresAndTagsAndEvaluationsFilterByTag() {
        TestCarDetailActivity detail = Robolectric.buildActivity(TestCarDetailActivity.class,
                TestCarDetailActivity.newIntentForCarId(1)).setup().get();
        idle();

        assertEquals("畅行 EV", ((TextView) detail.findViewById(R.id.tv_car_type)).getText().toString());
        assertEquals("电耗", ((TextView) detail.findViewById(R.id.tvCarPowerType)).getText().toString());
        // The detail asks for at most three nearest stores, and the backend has two, as the
        // adapter count shows.
        assertEquals("3", backend.received("testdrive/storedistance.ashx").get(0).str("limit"));
        RecyclerView stores = detail.findViewById(R.id.recyclerView);
        assertEquals(2, stores.getAdapter().getItemCount());
        FlowRadioGroup tags = detail.findViewById(R.id.flow_evaluate);
        // Each tag is shown as its name followed by its review count in brackets.
        assertEquals("动力充沛(1)", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("空间宽敞(2)", ((TextView) tags.getChildAt(1)).getText().toString());

        detail.findViewById(R.id.tv_go_look_all_evaluate).performClick();
        Intent all = shadowOf(detail).getNextStartedActivity();
        AllTestCarEvaluateActivity evaluations = Robolectric.buildActivity(AllTestCarEvaluateActivity.class, all).setup().get();
        idle();
        RecyclerView reviews = evaluations.findViewById(R.id.recyclerView);
        assertEquals("后排空间不错", ((TextView) row(reviews, 1).findViewById(R.id.tv_evaluate_content)).getText().toString());

        FlowRadioGroup filter = evaluations.findViewById(R.id.unit_option_radiogroup);
        ((RadioButton) filter.getChildAt(0)).setChecked(false);
        ((RadioButton) filter.findViewById(41)).performClick();
        idle();

        // Index 1 is the filtered request; index 0 was the unfiltered load when the screen opened.
        assertEquals("41", backend.received("testdrive/reviews.ashx").get(1).str("reviewsTag"));
        assertEquals("加速很快，开着舒服", ((TextView) row(reviews, 0).findViewById(R.id.tv_evaluate_content)).getText().toString());
        assertEquals(1 + 1, reviews.getAdapter().getItemCount());
    }
}
