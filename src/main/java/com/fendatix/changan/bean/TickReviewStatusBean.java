/*
 * Holds a single int audit code, which reads 0 when unset.
 */
package com.fendatix.changan.bean;

/**
 * The audit state of an invoice asked for.
 */
public class TickReviewStatusBean {

    private int auditStatus;

    public int getAuditStatus() {
        return auditStatus;
    }
}
