/*
 * Keeps the price as a double but the span fee as a string, so the fee must be parsed before any
 * sum.
 */
package com.fendatix.changan.bean;

/**
 * Price of the service of an instant car, with the fee for returning it in another area.
 */
public class InstantCarServicePriceBean {

    private double price;
    private String spanFee;

    public double getPrice() {
        return price;
    }

    public String getSpanFee() {
        return spanFee;
    }
}
