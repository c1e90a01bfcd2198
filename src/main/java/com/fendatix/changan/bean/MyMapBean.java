/*
 * Wraps a map from String to Object so it can travel as Serializable. Serialization only succeeds
 * if every value in the map is serializable as well.
 */
package com.fendatix.changan.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries the parameters of an order to pay to the pay screen.
 */
public class MyMapBean implements Serializable {

    private Map<String, Object> map;

    public MyMapBean(Map<String, Object> map) {
        this.map = map;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
