/*
 * A callback with one method that receives a parking-lot bean and an order number string.
 */
package com.fendatix.changan.bean;

public interface ConfirmReturnCarListener {
    void confirmReturnCar(InstantAutoParkLotBean parkLotBean, String orderNo);
}
