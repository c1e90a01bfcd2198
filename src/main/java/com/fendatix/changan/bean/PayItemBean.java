/*
 * One payment record with a list of name/value detail lines, and every field is read-only here.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * A payment made by the user, with its details.
 */
public class PayItemBean {

    private String title;
    private double amount;
    private int bizType;
    private int payState;
    private long recordId;
    /**
     * detail is null when no list was supplied, so callers check it before iterating.
     */
    private List<PayItemDetailBean> detail;

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public int getBizType() {
        return bizType;
    }

    public int getPayState() {
        return payState;
    }

    public long getRecordId() {
        return recordId;
    }

    public List<PayItemDetailBean> getDetail() {
        return detail;
    }
}
