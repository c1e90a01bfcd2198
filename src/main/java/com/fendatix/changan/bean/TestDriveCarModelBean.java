/*
 * Describes one model as plain fields with getters and setters, and is Parcelable so it can be
 * passed between Android components. Two lists, images and reviews, hold TestCarDetailImgs and
 * TestCarEvaluateReviewsBean items and are written after all scalar fields. writeToParcel and the
 * Parcel constructor must match each other field by field in the same order, because a Parcel has
 * no field names.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TestDriveCarModelBean implements Parcelable {

    /**
     * id is a long and goes through writeLong/readLong, so the full 64-bit range survives
     * parcelling.
     */
    private long id;
    private String thumbnail;
    private String introduce;
    private String name;

    private String batterylife;
    private String carlevel;
    private String consume;
    private String displacement;
    private String geartype;
    /**
     * This numeric code is stored separately from the text in powertypename, and the two are never
     * checked against each other here.
     */
    private int powertype;
    private String powertypename;
    private int seating;

    /**
     * This list is null until setImages runs, and it is parcelled as a typed list of
     * TestCarDetailImgs.
     */
    private List<TestCarDetailImgs> images;
    private String price;

    private List<TestCarEvaluateReviewsBean> reviews;

    /**
     * isddrive and istdrive are ints, so unset they read as 0, and each is parcelled as its own
     * int.
     */
    private int isddrive;
    private int istdrive;

    /**
     * The no-arg constructor leaves every field at its default of null or 0, for code that fills
     * the object through setters.
     */
    public TestDriveCarModelBean() {
    }

    public String getBatterylife() {
        return batterylife;
    }

    public String getCarlevel() {
        return carlevel;
    }

    public String getConsume() {
        return consume;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getGeartype() {
        return geartype;
    }

    public long getId() {
        return id;
    }

    public List<TestCarDetailImgs> getImages() {
        return images;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsddrive() {
        return isddrive;
    }

    public int getIstdrive() {
        return istdrive;
    }

    public String getName() {
        return name;
    }

    public int getPowertype() {
        return powertype;
    }

    public String getPowertypename() {
        return powertypename;
    }

    public String getPrice() {
        return price;
    }

    public List<TestCarEvaluateReviewsBean> getReviews() {
        return reviews;
    }

    public int getSeating() {
        return seating;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setBatterylife(String batterylife) {
        this.batterylife = batterylife;
    }

    public void setCarlevel(String carlevel) {
        this.carlevel = carlevel;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setGeartype(String geartype) {
        this.geartype = geartype;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImages(List<TestCarDetailImgs> images) {
        this.images = images;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsddrive(int isddrive) {
        this.isddrive = isddrive;
    }

    public void setIstdrive(int istdrive) {
        this.istdrive = istdrive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPowertype(int powertype) {
        this.powertype = powertype;
    }

    public void setPowertypename(String powertypename) {
        this.powertypename = powertypename;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReviews(List<TestCarEvaluateReviewsBean> reviews) {
        this.reviews = reviews;
    }

    public void setSeating(int seating) {
        this.seating = seating;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is not the declaration order. price goes right after name, and the ints
     * powertype, seating, isddrive and istdrive are interleaved with the strings. The constructor
     * below repeats exactly this sequence, so a change to one side must be mirrored on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.thumbnail);
        dest.writeString(this.introduce);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeString(this.batterylife);
        dest.writeString(this.carlevel);
        dest.writeString(this.consume);
        dest.writeString(this.displacement);
        dest.writeString(this.geartype);
        dest.writeInt(this.powertype);
        dest.writeString(this.powertypename);
        dest.writeInt(this.seating);
        dest.writeInt(this.isddrive);
        dest.writeInt(this.istdrive);
        // writeTypedList writes a count and then each item through the element's own
        // writeToParcel. A null list is written as a marker, which createTypedArrayList turns back
        // into null.
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.reviews);
    }

    /**
     * This constructor is protected, so outside code rebuilds instances through CREATOR rather
     * than calling it directly.
     */
    protected TestDriveCarModelBean(Parcel in) {
        this.id = in.readLong();
        this.thumbnail = in.readString();
        this.introduce = in.readString();
        this.name = in.readString();
        this.price = in.readString();
        this.batterylife = in.readString();
        this.carlevel = in.readString();
        this.consume = in.readString();
        this.displacement = in.readString();
        this.geartype = in.readString();
        this.powertype = in.readInt();
        this.powertypename = in.readString();
        this.seating = in.readInt();
        this.isddrive = in.readInt();
        this.istdrive = in.readInt();
        // createTypedArrayList needs the element type's CREATOR, so TestCarDetailImgs and
        // TestCarEvaluateReviewsBean must be Parcelable with that field. The result is a new
        // ArrayList, not the list that was written.
        this.images = in.createTypedArrayList(TestCarDetailImgs.CREATOR);
        this.reviews = in.createTypedArrayList(TestCarEvaluateReviewsBean.CREATOR);
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling, and newArray supplies
     * correctly typed arrays.
     */
    public static final Creator<TestDriveCarModelBean> CREATOR = new Creator<TestDriveCarModelBean>() {
        @Override
        public TestDriveCarModelBean createFromParcel(Parcel source) {
            return new TestDriveCarModelBean(source);
        }

        @Override
        public TestDriveCarModelBean[] newArray(int size) {
            return new TestDriveCarModelBean[size];
        }
    };
}
