/*
 * Builds the look of each day in the short-rent calendar from state held on the activity. Disabled
 * dates and pendingDay are greyed, blanked and disabled, today is labelled, and the pickup and
 * return days are labelled in green. Days between minDate and maxDate also get a price from
 * priceList, chosen by how many days they are past minDate. The checks run in a fixed order, so
 * later ones overwrite the text, color and enabled state set by earlier ones. The method returns
 * null when no check matches the day.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.changan.widget.materialcalendarview.DecoratedCalendarView;
import com.fendatix.changan.widget.materialcalendarview.DayDescriptor;

import java.util.Calendar;

class ShortCalendarDayDecorator implements DecoratedCalendarView.DayDecorator{
	final SelectTimeShortCalendarActivity activity;

    ShortCalendarDayDecorator(SelectTimeShortCalendarActivity activity) {
    	this.activity = activity;
    }

    @Override
    public DayDescriptor decorate(CalendarDay day) {
        // The descriptor stays null until some rule applies, so untouched days cost no allocation.
        DayDescriptor result = null;
        if(activity.disabledDates!=null&&activity.disabledDates.size()>0){
            for (int i = 0; i < activity.disabledDates.size(); i++) {
                if (activity.disabledDates.get(i).equals(day)) {
                    if(result==null)
                        result = new DayDescriptor();
                    result.enabled =false;
                    result.text=" ";
                    result.colorRes= R.color.light_black;
                }
            }
        }
        if(activity.pendingDay!=null&&activity.pendingDay.equals(day)){
            if(result==null)
                result = new DayDescriptor();
            result.enabled =false;
            result.text=" ";
            result.colorRes= R.color.light_black;
        }
        // Today replaces any descriptor built so far with a fresh one. A disabled or pending mark
        // on today is therefore dropped, and enabled is not set to false.
        if(CalendarDay.today().equals(day)) {
            result = new DayDescriptor();
            result.text = "今天";
            result.colorRes=R.color.light_black;
        }

        // The pickup and return labels overwrite the text and color and force enabled to true,
        // even for a day that matched the disabled list or pendingDay.
        if(activity.startDay!=null&&activity.startDay.equals(day)) {
            if(result==null) {
                result = new DayDescriptor();
            }
            result.enabled = true;
            result.text="取车";
            result.colorRes=R.color.green_main_color;
        }
        if(activity.returnDay!=null&&activity.returnDay.equals(day)) {
            if(result==null) {
                result = new DayDescriptor();
            }
            result.enabled = true;
            result.text = "还车";
            result.colorRes=R.color.green_main_color;
        }

        // Both dates are cut to local midnight before subtracting, so the hour of minDate does not
        // shift the index.
        if(day.isInRange(activity.minDate,activity.maxDate)){
            if (result == null) {
                result = new DayDescriptor();
            }
            Calendar c = Calendar.getInstance();
            c.setTime(activity.minDate.getDate());
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            Calendar c2 = Calendar.getInstance();
            c2.setTime(day.getDate());
            c2.set(Calendar.HOUR_OF_DAY, 0);
            c2.set(Calendar.MINUTE, 0);
            c2.set(Calendar.SECOND, 0);
            c2.set(Calendar.MILLISECOND, 0);
            long byDay = 1000 * 24 * 60 * 60;
            long beginTime = c.getTimeInMillis();
            long endTime = c2.getTimeInMillis();
            // Example: minDate is 5 May and day is 8 May. That gives 3 × 86,400,000 ms /
            // 86,400,000 = 3, so the day shows priceList.get(3). An index outside the list leaves
            // subText unset.
            int dayIndex = (int) ((endTime - beginTime) / byDay);
            if (activity.priceList != null && activity.priceList.size() > 0&& dayIndex>=0&&dayIndex<activity.priceList.size())
            {
                result.subText = activity.priceList.get(dayIndex);
            }
        }
        return result;
    }
}
