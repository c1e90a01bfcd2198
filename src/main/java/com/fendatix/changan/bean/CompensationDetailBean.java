/*
 * Holds three text fields and a list of text lines, with plain accessors and no logic. Every field
 * is a String or a list of Strings. None is converted to a number here.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class CompensationDetailBean {

    private String compensationCoupon;
    /**
     * A String, not a number; any arithmetic requires parsing by the caller.
     */
    private String estimateParkingFee;
    private String explainText;
    /**
     * May be null until set; callers that iterate must check first.
     */
    private List<String> parkingFeeText;

    public String getCompensationCoupon() {
        return compensationCoupon;
    }

    public String getEstimateParkingFee() {
        return estimateParkingFee;
    }

    public String getExplainText() {
        return explainText;
    }

    public List<String> getParkingFeeText() {
        return parkingFeeText;
    }

    public void setCompensationCoupon(String compensationCoupon) {
        this.compensationCoupon = compensationCoupon;
    }

    public void setEstimateParkingFee(String estimateParkingFee) {
        this.estimateParkingFee = estimateParkingFee;
    }

    public void setExplainText(String explainText) {
        this.explainText = explainText;
    }

    public void setParkingFeeText(List<String> parkingFeeText) {
        this.parkingFeeText = parkingFeeText;
    }
}
