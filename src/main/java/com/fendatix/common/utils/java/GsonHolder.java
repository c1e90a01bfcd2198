/*
 * A single Gson, built when the class loads and shared; Gson is thread-safe.
 */
package com.fendatix.common.utils.java;

import com.google.gson.Gson;

/**
 * The app's one shared Gson.
 */
public class GsonHolder {

    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }
}
