/*
 * Callback contract with two actions: starting a photo step, and confirming a car return with the
 * selected InstantAutoParkLotBean and a car string.
 */
package com.fendatix.changan.bean;

public interface SelectParkReturnCarListener {
    void goTakePhoto();

    void confirmReturnCar(InstantAutoParkLotBean mOldSelectedBean, String mOldCarSN);
}
