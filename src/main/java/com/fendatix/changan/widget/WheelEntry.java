/*
 * Abstract base for wheel entries whose getValue and getText return empty strings unless a
 * subclass overrides them.
 */
package com.fendatix.changan.widget;

public abstract class WheelEntry {
    public WheelEntry() {
    }

    public String getValue() {
        return "";
    }

    public String getText() {
        return "";
    }
}
