/*
 * Pairs a PayItemBean with an int bank type so both travel together as one object; the constructor
 * sets both, and the setters can replace either.
 */
package com.fendatix.changan.bean;

public class PayItemBankTypeAndMessageForEventBus {
    private PayItemBean payItemBean;
    private int bankType;

    public PayItemBankTypeAndMessageForEventBus(PayItemBean payItemBean, int bankType) {
        this.payItemBean=payItemBean;
        this.bankType=bankType;
    }

    public int getBankType() {
        return bankType;
    }

    public PayItemBean getPayItemBean() {
        return payItemBean;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public void setPayItemBean(PayItemBean payItemBean) {
        this.payItemBean = payItemBean;
    }
}
