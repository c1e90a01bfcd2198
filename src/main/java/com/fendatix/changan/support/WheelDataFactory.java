/*
 * Produces fixed lists of entries for selection wheels, each built from two strings: a label with
 * units or weekday, and a shorter value. Every call builds a new ArrayList, so callers can change
 * the result without affecting later calls.
 */
package com.fendatix.changan.support;

import com.fendatix.changan.bean.SimpleWheelViewData;
import com.fendatix.changan.widget.WheelEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建滚轮选择所需要的示例数据。
 */
public class WheelDataFactory {


    /**
     * Three entries for 1 to 3 people; the first string carries the 人 suffix and the second is the
     * bare number.
     */
    public static List<WheelEntry> createPeopleCountItems(){
        List<WheelEntry> wheelEntryList = new ArrayList<>();

        SimpleWheelViewData wheelEntry1 = new SimpleWheelViewData("1人","1");
        SimpleWheelViewData wheelEntry2 = new SimpleWheelViewData("2人","2");
        SimpleWheelViewData wheelEntry3 = new SimpleWheelViewData("3人","3");

        wheelEntryList.add(wheelEntry1);
        wheelEntryList.add(wheelEntry2);
        wheelEntryList.add(wheelEntry3);

        return wheelEntryList;
    }

    /**
     * for view display
     * @return items to be displayed on the wheel view
     */
    public static List<WheelEntry> createDateTimeItems() {
        // Seven fixed 10:00 entries ordered from the latest day, 3月25, back to 3月19. Each second
        // string is in MM-dd HH:mm form without a year. The dates are constants, not computed from
        // the current date.
        List<WheelEntry> wheelEntryList = new ArrayList<>();

        SimpleWheelViewData wheelEntry1 = new SimpleWheelViewData("3月25  星期天 10:00","03-25 10:00");
        SimpleWheelViewData wheelEntry2 = new SimpleWheelViewData("3月24  星期六 10:00","03-24 10:00");
        SimpleWheelViewData wheelEntry3 = new SimpleWheelViewData("3月23  星期五 10:00","03-23 10:00");
        SimpleWheelViewData wheelEntry4 = new SimpleWheelViewData("3月22  星期四 10:00","03-22 10:00");
        SimpleWheelViewData wheelEntry5 = new SimpleWheelViewData("3月21  星期三 10:00","03-21 10:00");
        SimpleWheelViewData wheelEntry6 = new SimpleWheelViewData("3月20  星期二 10:00","03-20 10:00");
        SimpleWheelViewData wheelEntry7 = new SimpleWheelViewData("3月19  星期一 10:00","03-19 10:00");

        wheelEntryList.add(wheelEntry1);
        wheelEntryList.add(wheelEntry2);
        wheelEntryList.add(wheelEntry3);
        wheelEntryList.add(wheelEntry4);
        wheelEntryList.add(wheelEntry5);
        wheelEntryList.add(wheelEntry6);
        wheelEntryList.add(wheelEntry7);
        return wheelEntryList;
    }

}
