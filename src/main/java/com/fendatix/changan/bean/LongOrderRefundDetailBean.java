/*
 * Bundles a refund's details as three nested records plus an int finishRefund: the request with
 * its amount and time, a finance audit, and a second audit held under lsRent. Each nested class
 * holds only strings, ints or a double, with no logic. None of the four classes implements
 * Parcelable or Serializable. The parent's fields stay null until their setters run, so callers
 * must check create, finance and lsRent before reading from them.
 */
package com.fendatix.changan.bean;

public class LongOrderRefundDetailBean
{
    private LongOrderRefundDetailCreateBean create;
    private LongOrderRefundDetailFinanceBean finance;
    /**
     * The lsRent field holds the approve-stage record, so getLsRent and setLsRent deal in
     * LongOrderRefundDetailApproveBean.
     */
    private LongOrderRefundDetailApproveBean lsRent;
    /**
     * Kept as a raw int with no interpretation here. It is 0 when never set.
     */
    private int finishRefund;
    public LongOrderRefundDetailCreateBean getCreate() {
        return create;
    }

    public LongOrderRefundDetailFinanceBean getFinance() {
        return finance;
    }

    public int getFinishRefund() {
        return finishRefund;
    }

    public LongOrderRefundDetailApproveBean getLsRent() {
        return lsRent;
    }

    public void setCreate(LongOrderRefundDetailCreateBean create) {
        this.create = create;
    }

    public void setFinance(LongOrderRefundDetailFinanceBean finance) {
        this.finance = finance;
    }

    public void setFinishRefund(int finishRefund) {
        this.finishRefund = finishRefund;
    }

    public void setLsRent(LongOrderRefundDetailApproveBean lsRent) {
        this.lsRent = lsRent;
    }


    /**
     * 退款申请
     */
    public static class LongOrderRefundDetailCreateBean{
        /**
         * The amount is a double and the time an unparsed String; neither is checked here.
         */
        private double refundAmount;
        private String refundTime;

        public double getRefundAmount() {
            return refundAmount;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundAmount(double refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }
    }

    /**
     * 财务审核
     */
    public static class LongOrderRefundDetailFinanceBean{
        /**
         * The time field is spelled financeAutitTime, and its getter and setter carry the same
         * spelling. Renaming only one of the three breaks the pairing.
         */
        private String financeAutitTime;
        private String financeAuditCause;

        /**
         * The audit result is kept as a raw int and defaults to 0 if never set.
         */
        private int financeAudit;

        public int getFinanceAudit() {
            return financeAudit;
        }

        public String getFinanceAuditCause() {
            return financeAuditCause;
        }

        public String getFinanceAutitTime() {
            return financeAutitTime;
        }

        public void setFinanceAudit(int financeAudit) {
            this.financeAudit = financeAudit;
        }

        public void setFinanceAuditCause(String financeAuditCause) {
            this.financeAuditCause = financeAuditCause;
        }

        public void setFinanceAutitTime(String financeAutitTime) {
            this.financeAutitTime = financeAutitTime;
        }
    }

    /**
     * 经理审核
     */
    public static class LongOrderRefundDetailApproveBean{
        private String lsRentAuditCause;

        private String lsRentAuditTime;
        /**
         * Has the same shape as the finance stage: a cause, a time String and an int result that
         * defaults to 0.
         */
        private int lsRentAudit;

        public int getLsRentAudit() {
            return lsRentAudit;
        }

        public String getLsRentAuditCause() {
            return lsRentAuditCause;
        }

        public String getLsRentAuditTime() {
            return lsRentAuditTime;
        }

        public void setLsRentAudit(int lsRentAudit) {
            this.lsRentAudit = lsRentAudit;
        }

        public void setLsRentAuditCause(String lsRentAuditCause) {
            this.lsRentAuditCause = lsRentAuditCause;
        }

        public void setLsRentAuditTime(String lsRentAuditTime) {
            this.lsRentAuditTime = lsRentAuditTime;
        }
    }

}
