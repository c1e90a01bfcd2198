/*
 * Holds one invoice's details and turns them into display text. getInvoiceStatusTxt maps the
 * numeric status to a label and caches it in a field. getMessageMap builds an ordered
 * label-to-value map from the getters, using a placeholder for some optional fields left empty.
 * Neither method changes the invoice data itself, only its own cached fields.
 */
package com.fendatix.changan.bean;

import android.text.TextUtils;

import java.util.LinkedHashMap;

public class InvoiceDetailBean {
    // 申请时间
    private String applyTime;
    //开户银行及账号
    private String bankAccount;
    // 发票地址及电话
    private String invoiceAddress;
    //价格
    private double invoiceAmount;
    //	发票内容
    private String invoiceContent;
    //	发票抬头
    private String invoiceHeader;
    // 发票唯一标识id
    private long invoiceId;
    // 显示的发票图片url
    private String invoiceImageURL;
    // 查看发票的状态 1 待开票, 2 已开票, 3 开票失败
    private int invoiceStatus;
    private String invoiceTime;
    //	备注
    private String remarks;
    //	纳税人识别号
    private String taxpayerNo;

    public String getApplyTime() {
        return applyTime;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public String getInvoiceHeader() {
        return invoiceHeader;
    }

    public long getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceImageURL() {
        return invoiceImageURL;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    // 查看发票的状态 1 待开票, 2 已开票, 3 开票失败
    private String invoiceStatusTxt = "";

    /**
     * Only statuses 1, 2 and 3 overwrite invoiceStatusTxt; for any other value the field keeps
     * what it held, which is "" before any mapped status was read. Example: with status 2 it
     * returns "已开票"; if the status is then set to 0, the next call still returns "已开票".
     */
    public String getInvoiceStatusTxt() {
        switch (getInvoiceStatus()) {
            case 1:
                invoiceStatusTxt = "待开票";
                break;
            case 2:
                invoiceStatusTxt = "已开票";
                break;
            case 3:
                invoiceStatusTxt = "开票失败";
                break;
        }
        return invoiceStatusTxt;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public LinkedHashMap<String, String> getMessageMap() {
        // A new LinkedHashMap is built on every call, so the insertion order below is the row
        // order callers get, and maps returned earlier are not changed.
        messageMap = new LinkedHashMap<>();
        messageMap.put("发票抬头", getInvoiceHeader());
        messageMap.put("发票内容", getInvoiceContent());
        // The amount is joined as a double, so 12.5 becomes "¥12.5" and 100 becomes "¥100.0".
        messageMap.put("发票金额", "¥" + getInvoiceAmount());
        // The taxpayer row is added only when the number is non-empty, so otherwise the map has
        // one row fewer.
        if (!TextUtils.isEmpty(getTaxpayerNo()) && getTaxpayerNo() != null) {
            messageMap.put("纳税人识别号", getTaxpayerNo());
        }
        // Address, bank account and remarks always get a row and fall back to "未填写" when null or
        // empty. Header, content and apply time are put as they are and may be null.
        messageMap.put("地址及电话", !TextUtils.isEmpty(getInvoiceAddress()) && getInvoiceAddress() != null ? getInvoiceAddress() : "未填写");
        messageMap.put("开户行及账号", !TextUtils.isEmpty(getBankAccount()) && getBankAccount() != null ? getBankAccount() : "未填写");
        messageMap.put("备注说明", !TextUtils.isEmpty(getRemarks()) ? getRemarks() : "未填写");
        messageMap.put("申请时间", getApplyTime());
        return messageMap;
    }

    /**
     * Holds the last map built by getMessageMap and is replaced on each call.
     */
    private LinkedHashMap<String, String> messageMap;

    public String getRemarks() {
        return remarks;
    }

    public String getTaxpayerNo() {
        return taxpayerNo;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public void setInvoiceHeader(String invoiceHeader) {
        this.invoiceHeader = invoiceHeader;
    }

    public void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceImageURL(String invoiceImageURL) {
        this.invoiceImageURL = invoiceImageURL;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTaxpayerNo(String taxpayerNo) {
        this.taxpayerNo = taxpayerNo;
    }
}
