/*
 * Pairs an int car-type code with a selection flag, both with plain accessors.
 */
package com.fendatix.changan.bean;

public class CarTypeFilterBean {
    int carType;
    boolean isSelect;

    public int getCarType() {
        return carType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
