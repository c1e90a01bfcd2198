/*
 * Holds two invoice strings, content and memo, and parcels them in that order for transfer between
 * Android components.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceConfigBean implements Parcelable {

    /**
     * 发票内容
     */
    private String invoiceContent;
    private String invoiceMemo;

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public String getInvoiceMemo() {
        return invoiceMemo;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public void setInvoiceMemo(String invoiceMemo) {
        this.invoiceMemo = invoiceMemo;
    }

    /**
     * The no-argument constructor leaves both strings null.
     */
    public InvoiceConfigBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Content is written before memo, and the Parcel constructor reads them in that order;
        // changing one side alone would swap the two values on the receiving end.
        dest.writeString(this.invoiceContent);
        dest.writeString(this.invoiceMemo);
    }

    protected InvoiceConfigBean(Parcel in) {
        this.invoiceContent = in.readString();
        this.invoiceMemo = in.readString();
    }

    /**
     * Android finds this creator by the name CREATOR, and newArray returns an array of nulls.
     */
    public static final Creator<InvoiceConfigBean> CREATOR = new Creator<InvoiceConfigBean>() {
        @Override
        public InvoiceConfigBean createFromParcel(Parcel source) {
            return new InvoiceConfigBean(source);
        }

        @Override
        public InvoiceConfigBean[] newArray(int size) {
            return new InvoiceConfigBean[size];
        }
    };
}
