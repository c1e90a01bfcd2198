/*
 * Opens the brand list, follows a brand into its model screen and a model into its detail. At each
 * step it checks the intent the app starts rather than the next screen's content.
 */
package com.fendatix.changan.ui.activity.testdrive;

import static com.fendatix.changan.ui.activity.testdrive.Screens.idle;
import static com.fendatix.changan.ui.activity.testdrive.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The test-drive tab's all-brands link lists the brands; a brand opens its models by series, and
 * a model opens the test car's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseBrandsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void brandOpensItsModelsAndAModelItsDetail() {
        AllBrandsActivity brands = Robolectric.buildActivity(AllBrandsActivity.class, AllBrandsActivity.newIntent()).setup().get();
        idle();
        RecyclerView list = brands.findViewById(R.id.recyclerView);

        // Row 1 is checked for its name while row 0 is the one opened, and the models request
        // shows that row 0 is brand 1.
        assertEquals("悦途", ((TextView) row(list, 1).findViewById(R.id.tv_brand_name)).getText().toString());
        row(list, 0).performClick();

        Intent models = shadowOf(brands).getNextStartedActivity();
        CarModelBrandsActivity modelScreen = Robolectric.buildActivity(CarModelBrandsActivity.class, models).setup().get();
        idle();
        assertEquals("1", backend.received("testdrive/models.ashx").get(0).str("brand"));
        ExpandableListView groups = modelScreen.findViewById(R.id.elist_car_model);
        // The brand's models come grouped by series: two groups, with 新能源 first.
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        assertEquals("新能源", groups.getExpandableListAdapter().getGroup(0));

        // Group 1 (SUV) holds the brand's second model.
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        Intent detail = shadowOf(modelScreen).getNextStartedActivity();
        assertEquals(TestCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The model id travels as a long extra. It is 2, the brand's second model, so the default
        // of 0 would fail the check.
        assertEquals(2L, detail.getLongExtra("testDriveCarModelId", 0));
    }
}
