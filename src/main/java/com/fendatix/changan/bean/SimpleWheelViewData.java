/*
 * A fixed pair of display text and value for a wheel. Both are set once in the constructor and
 * returned unchanged by the WheelEntry overrides.
 */
package com.fendatix.changan.bean;

import com.fendatix.changan.widget.WheelEntry;

/**
 * A wheel entry with the text it shows and the value it stands for.
 */
public class SimpleWheelViewData extends WheelEntry {

    private String text;
    private String value;

    public SimpleWheelViewData(String text, String value) {
        this.text = text;
        this.value = value;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getValue() {
        return value;
    }
}
