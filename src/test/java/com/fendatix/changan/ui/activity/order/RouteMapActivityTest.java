/*
 * Builds a three-step walking path by hand and opens the route map on it through newIntent. It
 * then checks the summary the screen formats from the path and the step list it fills.
 */
package com.fendatix.changan.ui.activity.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.fendatix.changan.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One route track on the map, as the route list opens it: its roads, time and length, and one
 * row per step in the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteMapActivityTest {

    /**
     * Only the road and the instruction are set; every other step field keeps its default.
     */
    private static WalkStep step(String road, String instruction) {
        WalkStep step = new WalkStep();
        step.setRoad(road);
        step.setInstruction(instruction);
        return step;
    }

    @Test
    public void showsTheChosenWalkingRouteAndItsSteps() {
        WalkPath path = new WalkPath();
        // 2360 m is shown as 2.4 km. 3725 s is one hour and 125 seconds, so it is shown as one
        // hour two minutes.
        path.setDistance(2360f);
        path.setDuration(3725L);
        // The middle step's empty road is left out of the route text, which names only 建设路 and
        // 人民路, yet that step still gets its row in the list.
        path.setSteps(Arrays.asList(step("建设路", "向东步行300米"), step("", "左转"), step("人民路", "到达终点")));
        PoiItem from = new PoiItem("a", new LatLonPoint(29.56, 106.55), "解放碑", "");
        PoiItem to = new PoiItem("b", new LatLonPoint(29.58, 106.53), "观音桥", "");

        RouteMapActivity activity = Robolectric.buildActivity(RouteMapActivity.class,
                RouteMapActivity.newIntent(from, to, path)).setup().get();
        // idleFor runs the main looper a second ahead, so delayed posts run too, not only those
        // already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("途径 建设路 和 人民路", ((TextView) activity.findViewById(R.id.road)).getText().toString());
        assertEquals("1小时2分钟", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        assertEquals("2.4公里", ((TextView) activity.findViewById(R.id.length)).getText().toString());
        assertEquals(3, ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount());

        activity.findViewById(R.id.btnBack).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
