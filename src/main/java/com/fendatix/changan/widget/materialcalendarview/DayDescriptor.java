/*
 * Mutable holder the day grid reads for each cell: a null text keeps the day number, and a
 * colorRes of 0 keeps the default colour.
 */
package com.fendatix.changan.widget.materialcalendarview;

/**
 * How one day cell looks: whether it can be tapped, the text shown in place of the day number,
 * a line under it (a price) and the text colour resource.
 */
public class DayDescriptor {
    public boolean enabled = true;
    public String text;
    public String subText;
    public int colorRes;
}
