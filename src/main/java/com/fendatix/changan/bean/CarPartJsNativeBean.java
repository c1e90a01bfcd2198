/*
 * Read-only holder of the script's data: key is an int, and value lists the photo urls of that
 * part.
 */
package com.fendatix.changan.bean;

import java.util.ArrayList;

/**
 * What the car condition page's script hands to the app: the part key, its text and the urls
 * of its photos.
 */
public class CarPartJsNativeBean {

    private int key;
    private String carPartText;
    private ArrayList<String> value;

    public int getKey() {
        return key;
    }

    public String getCarPartText() {
        return carPartText;
    }

    public ArrayList<String> getValue() {
        return value;
    }
}
