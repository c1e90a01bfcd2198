/*
 * Exposes its three fields publicly with no accessors, so callers read and write them directly.
 */
package com.fendatix.changan.bean;

/**
 * An item of a wheel picker: the text shown, the value picked and whether it can be picked.
 */
public class ItemDataObject {

    public boolean isCanSelected;
    public String itemText;
    public String itemValue;
}
