package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.common.utils.java.GsonHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing the rent city from the cities the getCities answer lists: hot cities first, then by
 * letter, and the tapped city goes back to the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LongShortSelectCityActivityTest {

    private static final String CITIES = "{\"hot\":[{\"shId\":1,\"shName\":\"重庆市\"}],"
            + "\"all\":{\"B\":[{\"shId\":2,\"shName\":\"北京市\"}],\"C\":[{\"shId\":1,\"shName\":\"重庆市\"},{\"shId\":3,\"shName\":\"成都市\"}]}}";

    @Test
    public void tappedCityGoesBack() {
        LongShortRentCityBean cities = GsonHolder.get().fromJson(CITIES, LongShortRentCityBean.class);
        LongShortSelectCityActivity activity = Robolectric.buildActivity(LongShortSelectCityActivity.class,
                LongShortSelectCityActivity.newIntent(cities)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(4, list.getAdapter().getItemCount());
        View hot = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("热门城市", ((TextView) hot.findViewById(R.id.tvPingYingTop)).getText().toString());
        View chengdu = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("成都市", ((TextView) chengdu.findViewById(R.id.tvSHostName)).getText().toString());
        assertEquals(View.GONE, chengdu.findViewById(R.id.tvPingYingTop).getVisibility());

        chengdu.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LongOrShortHostBean chosen = shadowOf(activity).getResultIntent().getParcelableExtra("selectHost");
        assertEquals(3, chosen.getShId());
        assertEquals("成都市", chosen.getShName());
    }
}
