/*
 * A report record with a time, several text fields, an image list and an id. It is Parcelable.
 * CREATOR builds a fresh instance with the default constructor. It then assigns each field
 * straight from the Parcel, in exactly the order writeToParcel writes them.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CarReportBean implements Parcelable {

    /**
     * A long with no unit fixed by this class; it is copied through the Parcel unchanged.
     */
    private long addTime;
    private String carParts;
    private String content;
    /**
     * Written with writeStringList and rebuilt as an ArrayList, so a null list comes back as null
     * and a non-null one as a new list.
     */
    private List<String> images;
    private long issueId;
    private String keyword;
    private String problemType;

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getCarParts() {
        return carParts;
    }

    public void setCarParts(String carParts) {
        this.carParts = carParts;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public long getIssueId() {
        return issueId;
    }

    public void setIssueId(long issueId) {
        this.issueId = issueId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    /**
     * Assigns the private fields directly because the creator is nested in this class; the seven
     * reads must mirror writeToParcel field for field.
     */
    public static final Creator<CarReportBean> CREATOR = new Creator<CarReportBean>() {
        @Override
        public CarReportBean createFromParcel(Parcel in) {
            CarReportBean carReportBean = new CarReportBean();
            carReportBean.addTime = in.readLong();
            carReportBean.carParts = in.readString();
            carReportBean.content = in.readString();
            // createStringArrayList is the counterpart of writeStringList used below; using
            // readString here would misalign every later read.
            carReportBean.images = in.createStringArrayList();
            carReportBean.issueId = in.readLong();
            carReportBean.keyword = in.readString();
            carReportBean.problemType = in.readString();
            return carReportBean;
        }

        @Override
        public CarReportBean[] newArray(int size) {
            return new CarReportBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is addTime, carParts, content, images, issueId, keyword, problemType, and the
     * creator above depends on it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(addTime);
        dest.writeString(carParts);
        dest.writeString(content);
        dest.writeStringList(images);
        dest.writeLong(issueId);
        dest.writeString(keyword);
        dest.writeString(problemType);
    }
}
