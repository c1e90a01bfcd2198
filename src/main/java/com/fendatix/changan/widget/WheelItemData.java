/*
 * Holds one wheel row: display text, a value, optional extra and subText strings, an enabled flag
 * and three index fields. Each constructor sets a different subset of these. A field a constructor
 * leaves out stays null for strings, true for enabled, or -1 for the indices. The setters write
 * fields without checks, so a row can be changed after it is built.
 */
package com.fendatix.changan.widget;

public class WheelItemData {
    private String text;

    private String value;

    private String extra;

    private String subText;

    /**
     * Defaults to true; only setEnabled and the constructors that take a boolean can set it to
     * false.
     */
    private boolean enabled = true;

    /**
     * -1 means no start index was given; only setStartIndex and the constructors that take an int
     * change it.
     */
    private int startIndex = -1;

    /**
     * No constructor assigns index, so it stays -1 until setIndex is called.
     */
    private int index = -1;

    /**
     * Only setEndIndex and the seven-argument constructor change endIndex from -1.
     */
    private int endIndex = -1;

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public int getIndex() {
        return index;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getExtra() {
        return extra;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public String getSubText() {
        return subText;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public WheelItemData(String text, String value) {
        super();
        this.text = text;
        this.value = value;
    }

    public WheelItemData(String text, String extra, String value) {
        super();
        this.text = text;
        this.extra = extra;
        this.value = value;
    }

    /**
     * This form sets no value, so getValue returns null until setValue is called.
     */
    public WheelItemData(String text, String extra, boolean enabled) {
        super();
        this.text = text;
        this.extra = extra;
        this.enabled = enabled;
    }

    public WheelItemData(String text, String extra, String subText, String value) {
        super();
        this.text = text;
        this.extra = extra;
        this.subText = subText;
        this.value = value;
    }

    public WheelItemData(int startIndex, String text, String value) {
        super();
        this.startIndex = startIndex;
        this.text = text;
        this.value = value;
    }

    public WheelItemData(int startIndex, String text, String subText, String value) {
        super();
        this.startIndex = startIndex;
        this.text = text;
        this.subText = subText;
        this.value = value;
    }

    public WheelItemData(int startIndex, String text, String subText, String extra, boolean enabled, String value) {
        super();
        this.startIndex = startIndex;
        this.text = text;
        this.subText = subText;
        this.extra = extra;
        this.enabled = enabled;
        this.value = value;
    }

    /**
     * The only constructor that fills every field except index.
     */
    public WheelItemData(int startIndex, String text, String subText, String extra, int endIndex, boolean enabled, String value) {
        super();
        this.startIndex = startIndex;
        this.text = text;
        this.subText = subText;
        this.extra = extra;
        this.endIndex = endIndex;
        this.enabled = enabled;
        this.value = value;
    }
}
