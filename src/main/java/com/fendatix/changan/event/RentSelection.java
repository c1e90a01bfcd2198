/*
 * Mutable holder for a chosen long-rent store and car type. Both start null and each is set on its
 * own through its setter.
 */
package com.fendatix.changan.event;

import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.bean.LongRentStoreBean;

public class RentSelection {
    private LongRentStoreBean store;
    private LongRentCarTypeDetailBean carType;

    public void setStore(LongRentStoreBean store) {
        this.store = store;
    }

    public LongRentStoreBean getStore() {
        return store;
    }

    public LongRentCarTypeDetailBean getCarType() {
        return carType;
    }

    public void setCarType(LongRentCarTypeDetailBean carType) {
        this.carType = carType;
    }
}
