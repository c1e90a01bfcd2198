/*
 * Pairs one car with one outlet, plus an int hasLocalPark and a message, reusing the car and
 * outlet types that InstantDotsCarParkingBean lists. Car, outlets and message are null until set,
 * so readers check them before use.
 */
package com.fendatix.changan.bean;

public class InstantOneKeyCarBean {
    /**
     * car : {"carId":10100,"carNo":"LE94Z3024","carUniInfoboxId":11023324,"carUniOrderId":0,"carUniPlaceOrderTime":0}
     * outlets : {"addr":"7舍门口","distance":3,"lat":30.5029518108,"lon":114.3244331107,"name":"7舍门口","pklId":144339,"take":true,"zone":false}
     */

    private InstantCarDetailBean car;
    private InstantOutLetsBean outlets;
    /**
     * An int, not a boolean, so setHasLocalPark stores any value as given.
     */
    private int hasLocalPark;
    private String message;

    public InstantCarDetailBean getCar() {
        return car;
    }

    public int getHasLocalPark() {
        return hasLocalPark;
    }

    public String getMessage() {
        return message;
    }

    public InstantOutLetsBean getOutlets() {
        return outlets;
    }

    public void setCar(InstantCarDetailBean car) {
        this.car = car;
    }

    public void setHasLocalPark(int hasLocalPark) {
        this.hasLocalPark = hasLocalPark;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOutlets(InstantOutLetsBean outlets) {
        this.outlets = outlets;
    }
}
