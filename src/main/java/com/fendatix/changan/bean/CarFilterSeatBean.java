/*
 * Pairs an int with a selection flag; the accessors named for car type actually read and write the
 * field number.
 */
package com.fendatix.changan.bean;

public class CarFilterSeatBean {
    int number;
    boolean isSelect;

    /**
     * Returns number, so setCarType(5) followed by getCarType() gives 5.
     */
    public int getCarType() {
        return number;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCarType(int carType) {
        this.number = carType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
