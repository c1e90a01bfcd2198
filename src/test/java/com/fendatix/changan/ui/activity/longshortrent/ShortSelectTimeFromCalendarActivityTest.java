/*
 * Opens the short rent calendar with three day prices, picks a take day through the time dialog,
 * then ends the choice either by the 30-day shortcut or by tapping a return day. dayCell here
 * always moves the widget to the day's month through the activity's widget field before the tree
 * search, which matches views by their CalendarDay tag. pickTake confirms the time dialog and
 * idles the looper, so the take day is set before any return is chosen.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * The short rent calendar as the order page opens it with the day prices: a take day and time,
 * then a return by a shortcut or a day under 90 days away.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortSelectTimeFromCalendarActivityTest {

    private ShortSelectTimeFromCalendarActivity open() {
        // Prices run from today, so tomorrow's cell shows 120.
        Intent intent = ShortSelectTimeFromCalendarActivity.createDailyPriceIntent("99,120,130", "");
        return Robolectric.buildActivity(ShortSelectTimeFromCalendarActivity.class, intent).setup().get();
    }

    private static CalendarDay daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return CalendarDay.from(calendar);
    }

    private static View dayCell(ShortSelectTimeFromCalendarActivity activity, CalendarDay day) {
        // setCurrentDate is called even when the month already shows, unlike the long rent helper.
        activity.widget.setCurrentDate(day);
        return find(activity.widget, day);
    }

    private static View find(View view, CalendarDay day) {
        if (day.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pickTake(ShortSelectTimeFromCalendarActivity activity, CalendarDay day) {
        dayCell(activity, day).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Checking the dialog title proves the tap opened the take time picker and not a return
        // one.
        assertEquals("取车时间", ((TextView) picker.findViewById(R.id.tvTimeTitle)).getText().toString());
        picker.findViewById(R.id.btnDialogSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void takeDayThenThirtyDaysShortcutGivesBothTimes() {
        ShortSelectTimeFromCalendarActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvForFastCheck30).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvForFastCheck90).getVisibility());
        CalendarDay tomorrow = daysFromToday(1);

        pickTake(activity, tomorrow);
        // Once the take is set, the cell's day number is replaced by the take label while its
        // price stays.
        assertEquals("取车\n¥120", ((TextView) dayCell(activity, tomorrow)).getText().toString());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tvForFastCheck30).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        Calendar take = Calendar.getInstance();
        take.setTimeInMillis(result.getLongExtra("takeCalendar", 0));
        assertEquals(tomorrow, CalendarDay.from(take));
        // The return must be exactly 30 days after the take, same time of day, to the millisecond.
        take.add(Calendar.DAY_OF_MONTH, 30);
        assertEquals(take.getTimeInMillis(), result.getLongExtra("returnCalendar", 0));
    }

    @Test
    public void shortStoreRefusesAReturnNinetyDaysAway() {
        ShortSelectTimeFromCalendarActivity activity = open();
        pickTake(activity, daysFromToday(1));

        // With the take tomorrow, a day 91 days from today is 90 days after the take, which the
        // page rejects since short rent must stay under 90.
        dayCell(activity, daysFromToday(91)).performClick();

        assertEquals("短租门店租期要小于90天，您目前选择的租期为：90天", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
