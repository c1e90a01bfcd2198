/*
 * Opens the pick-up calendar with intents from the activity's own factories, finds day cells by
 * walking the view tree for the view whose tag equals the CalendarDay, and taps them. dayCell is
 * package-visible so the renewal calendar test can share it.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.fendatix.changan.widget.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * The pick-up and return time calendar as the long rent home tab opens it for a long rent store.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTimeFromCalendarActivityTest {

    /** As the home tab opens it for a long rent store: the take time alone comes back. */
    private SelectTimeFromCalendarActivity openFromHome() {
        // The take hour is expected to come back as 8, the first of the two times given here.
        Intent intent = SelectTimeFromCalendarActivity.createRentTypeIntent("08:00", "22:00", 0, "LongRentHome");
        return Robolectric.buildActivity(SelectTimeFromCalendarActivity.class, intent).setup().get();
    }


    /** Finds the cell of a day in the shown month, moving the calendar there first. */
    static View dayCell(MaterialCalendarView calendar, CalendarDay day) {
        // Only month and year are compared: the calendar shows one month at a time, so any day
        // within it already has a cell.
        if (calendar.getCurrentDate().getMonth() != day.getMonth() || calendar.getCurrentDate().getYear() != day.getYear()) {
            calendar.setCurrentDate(day);
        }
        return find(calendar, day);
    }

    /**
     * Depth-first search that relies on day cells being tagged with their CalendarDay; null means
     * no view in the subtree carries that day.
     */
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

    private static CalendarDay daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return CalendarDay.from(calendar);
    }

    @Test
    public void homeTabTakeDayAndTimeComeBack() {
        SelectTimeFromCalendarActivity activity = openFromHome();
        MaterialCalendarView calendar = (MaterialCalendarView) activity.findViewById(R.id.calendarView);
        CalendarDay tomorrow = daysFromToday(1);

        dayCell(calendar, tomorrow).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertEquals("取车时间", ((TextView) picker.findViewById(R.id.tvTimeTitle)).getText().toString());
        picker.findViewById(R.id.btnDialogSure).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        Calendar take = Calendar.getInstance();
        // The take time travels as epoch milliseconds; 0 as default turns a missing extra into
        // 1970, which fails the day check.
        take.setTimeInMillis(result.getLongExtra("takeCalendar", 0));
        assertEquals(tomorrow, CalendarDay.from(take));
        assertEquals(8, take.get(Calendar.HOUR_OF_DAY));
        assertTrue(!result.hasExtra("returnCalendar"));
    }

    @Test
    public void daysShowTheirPriceAndUnrentableDaysCannotBeTapped() {
        CalendarDay blocked = daysFromToday(2);
        // Blocked days go in as yyyyMMdd text; getMonth is zero-based, hence the plus one, so
        // month index 0 is written 01.
        String blockedText = String.format("%04d%02d%02d", blocked.getYear(), blocked.getMonth() + 1, blocked.getDay());
        // The prices run from today: 100 today, 110 tomorrow, 120 the day after, as the cell
        // assertions show.
        Intent intent = SelectTimeFromCalendarActivity.createIntent("08:00", "22:00", "100,110,120", blockedText, 0);
        SelectTimeFromCalendarActivity activity = Robolectric.buildActivity(SelectTimeFromCalendarActivity.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialCalendarView calendar = (MaterialCalendarView) activity.findViewById(R.id.calendarView);

        assertTrue(((TextView) dayCell(calendar, CalendarDay.today())).getText().toString().startsWith("今天"));
        CalendarDay tomorrow = daysFromToday(1);
        assertEquals(tomorrow.getDay() + "\n¥110", ((TextView) dayCell(calendar, tomorrow)).getText().toString());
        View blockedCell = dayCell(calendar, blocked);
        // The blocked cell shows a blank in place of its day number but keeps its price, and it is
        // disabled.
        assertEquals(" \n¥120", ((TextView) blockedCell).getText().toString());
        assertTrue(!blockedCell.isEnabled());

        blockedCell.performClick();
        // A disabled view ignores performClick, so no time dialog is created.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shortcutBeforeTakeDayAsksForIt() {
        SelectTimeFromCalendarActivity activity = openFromHome();

        activity.findViewById(R.id.tvForFastCheck90).performClick();
        // No day has been tapped yet, so there is no take day for the shortcut to count from.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请先选择取车日期", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
