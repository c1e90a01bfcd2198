/*
 * Unlike most beans here, it is built by a constructor that sets both strings, and it has no
 * setters, so an instance never changes after it is created.
 */
package com.fendatix.changan.bean;

/**
 * A further fee of a long rent order (late fee, fines...), its title and amount as shown.
 */
public class LongRentOrderSomeOtherFeeBean {

    private String feeTitle;
    private String fee;

    public LongRentOrderSomeOtherFeeBean(String feeTitle, String fee) {
        this.feeTitle = feeTitle;
        this.fee = fee;
    }

    public String getFeeTitle() {
        return feeTitle;
    }

    public String getFee() {
        return fee;
    }
}
