/*
 * Pairs a list of order-ticket entries with a model name and parcels both for transfer between
 * Android components.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvoiceLinkOrderBean implements Parcelable{

    private List<InvoiceOrderTicketBean> recordList;
    private String modelName;

    public String getModelName() {
        return modelName;
    }

    public List<InvoiceOrderTicketBean> getRecordList() {
        return recordList;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setRecordList(List<InvoiceOrderTicketBean> recordList) {
        this.recordList = recordList;
    }

    public InvoiceLinkOrderBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first with writeTypedList, then the name, and the Parcel constructor
        // reads them in this order. A null list is written as size -1 and comes back as null.
        dest.writeTypedList(this.recordList);
        dest.writeString(this.modelName);
    }

    protected InvoiceLinkOrderBean(Parcel in) {
        // Rebuilds each element through InvoiceOrderTicketBean.CREATOR, so that element type's own
        // parcel format governs this part of the stream.
        this.recordList = in.createTypedArrayList(InvoiceOrderTicketBean.CREATOR);
        this.modelName = in.readString();
    }

    public static final Creator<InvoiceLinkOrderBean> CREATOR = new Creator<InvoiceLinkOrderBean>() {
        @Override
        public InvoiceLinkOrderBean createFromParcel(Parcel source) {
            return new InvoiceLinkOrderBean(source);
        }

        @Override
        public InvoiceLinkOrderBean[] newArray(int size) {
            return new InvoiceLinkOrderBean[size];
        }
    };
}
