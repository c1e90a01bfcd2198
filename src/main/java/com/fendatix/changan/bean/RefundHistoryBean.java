/*
 * Represents one refund application: the total and the requested amounts, the time, a status code
 * with its display text, a refund id and the return method. It also holds a list of
 * RefundDetailsBean lines with the same kinds of fields. The status codes are the int constants
 * declared at the top. Nothing here computes anything; the strings and codes are stored exactly as
 * set.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class RefundHistoryBean{
    /**
     * These constants are the codes compared against the status fields. Nothing in this class
     * checks that a stored status is one of them.
     */
    public static final int SUCCESS = 2;//退款成功
    public static final int FAILED = 3;//失败
    public static final int WAITTING_VERIFY = 0;//待审核
    public static final int WAITTING_REFUND = 1;//待退款
    public static final int CANCEL = 4;//已撤销
    /**
     * The amounts are kept as strings, so any sum or comparison first has to parse them.
     */
    private String allAmount;

    private List<RefundDetailsBean> details;

    /**
     * 退款金额
     */
    private String amount;

    //申请时间
    private String addTime;

    //退款状态  0 待审核，1待退款,2退款成功，4取消
    private int status;

    //退款状态
    private String statusStr;

    //退款流水号
    private int refundId;

    /**
     * A String here, while RefundDetailsBean's field of the same name is an int, so copying
     * between them needs a conversion.
     */
    private String ReturnType;

    //退款方式
    private String ReturnTypeStr;

    public String getAllAmount(){
        return allAmount;
    }

    public void setAllAmount(String allAmount){
        this.allAmount = allAmount;
    }

    public String getAddTime(){
        return addTime;
    }

    public void setAddTime(String addTime){
        this.addTime = addTime;
    }

    public String getAmount(){
        return amount;
    }

    public void setAmount(String amount){
        this.amount = amount;
    }

    public int getStatus(){
        return status;
    }

    public void setStatus(int status){
        this.status = status;
    }

    public String getStatusStr(){
        return statusStr;
    }

    public void setStatusStr(String statusStr){
        this.statusStr = statusStr;
    }

    public int getRefundId(){
        return refundId;
    }

    public void setRefundId(int refundId){
        this.refundId = refundId;
    }

    public List<RefundDetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<RefundDetailsBean> details) {
        this.details = details;
    }

    public String getReturnType() {
        return ReturnType;
    }

    public void setReturnType(String ReturnType) {
        this.ReturnType = ReturnType;
    }

    public String getReturnTypeStr() {
        return ReturnTypeStr;
    }

    public void setReturnTypeStr(String ReturnTypeStr) {
        this.ReturnTypeStr = ReturnTypeStr;
    }

    /**
     * One line of a refund, with its own amount, time, method and status. It holds no reference
     * back to the outer record, so its values are not kept in step with the outer fields.
     */
    public static class RefundDetailsBean {
        private String addTime;
        private String amount;

        //退款方式
        private int ReturnType;

        //退款方式
        private String ReturnTypeStr;

        //退款状态  0 待审核，1待退款,2退款成功,4已撤销
        private int status;

        /**
         * The display text for status, set separately. Nothing ties it to the int code, so
         * changing one does not update the other.
         */
        private String statusStr;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getReturnType() {
            return ReturnType;
        }

        public void setReturnType(int ReturnType) {
            this.ReturnType = ReturnType;
        }

        public String getReturnTypeStr() {
            return ReturnTypeStr;
        }

        public void setReturnTypeStr(String ReturnTypeStr) {
            this.ReturnTypeStr = ReturnTypeStr;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }
    }
}
