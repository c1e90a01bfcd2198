/*
 * Plain data holder for one paid long-rent cost item: its id, cost name, paid amount and pay time
 * string. It does not implement Parcelable, so it cannot go into a Bundle as a Parcelable. The
 * time string is stored as given and never parsed here.
 */
package com.fendatix.changan.bean;

public class LongRentPayedBean {

    private String detailCostName;
    private long detailId;
    private double detailPaidAmount;
    private String detailPayTime;

    public String getDetailCostName() {
        return detailCostName;
    }

    public long getDetailId() {
        return detailId;
    }

    public double getDetailPaidAmount() {
        return detailPaidAmount;
    }

    public String getDetailPayTime() {
        return detailPayTime;
    }

    public void setDetailCostName(String detailCostName) {
        this.detailCostName = detailCostName;
    }

    public void setDetailId(long detailId) {
        this.detailId = detailId;
    }

    public void setDetailPaidAmount(double detailPaidAmount) {
        this.detailPaidAmount = detailPaidAmount;
    }

    public void setDetailPayTime(String detailPayTime) {
        this.detailPayTime = detailPayTime;
    }
}
