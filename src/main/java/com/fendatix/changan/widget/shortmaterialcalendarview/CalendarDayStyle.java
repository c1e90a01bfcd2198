package com.fendatix.changan.widget.shortmaterialcalendarview;

/**
 * How one day cell looks: whether it can be tapped, the text shown in place of the day number,
 * a line under it (a price) and the text colour resource.
 */
public class CalendarDayStyle {
    public boolean enabled = true;
    public String label;
    public String price;
    public int textColor;
}
