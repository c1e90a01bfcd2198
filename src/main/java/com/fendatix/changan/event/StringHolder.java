/*
 * Mutable wrapper around one string, which setValue can replace at any time.
 */
package com.fendatix.changan.event;

public class StringHolder {
    private String value;
    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
