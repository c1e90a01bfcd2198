/*
 * Carries a content string together with a list of AgreemenItemBean entries and can be passed
 * through a Parcel, with the string written first and the list second.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AgreementListBean implements Parcelable {

    private String content;
    private List<AgreemenItemBean> list;

    public String getContent() {
        return content;
    }

    public List<AgreemenItemBean> getList() {
        return list;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setList(List<AgreemenItemBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // writeTypedList writes a length of -1 for a null list, and createTypedArrayList then
        // reads back null. A non-null list is rebuilt as a new ArrayList through
        // AgreemenItemBean.CREATOR.
        dest.writeTypedList(this.list);
    }

    /**
     * The only constructor reads from a Parcel, so code outside this package and its subclasses
     * gets instances through CREATOR.
     */
    protected AgreementListBean(Parcel in) {
        this.content = in.readString();
        this.list = in.createTypedArrayList(AgreemenItemBean.CREATOR);
    }

    public static final Creator<AgreementListBean> CREATOR = new Creator<AgreementListBean>() {
        @Override
        public AgreementListBean createFromParcel(Parcel source) {
            return new AgreementListBean(source);
        }

        @Override
        public AgreementListBean[] newArray(int size) {
            return new AgreementListBean[size];
        }
    };
}
