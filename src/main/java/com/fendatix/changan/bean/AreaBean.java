/*
 * Has no setters; an area left unfilled has a null name and a null unit list.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * An area of enterprises with the units under it.
 */
public class AreaBean {

    private String areaName;
    private List<UnitBean> unitList;

    public String getAreaName() {
        return areaName;
    }

    public List<UnitBean> getUnitList() {
        return unitList;
    }
}
