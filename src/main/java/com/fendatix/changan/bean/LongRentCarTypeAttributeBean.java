/*
 * Holds three lists of brand, grade and power beans and carries them across Android Parcels.
 * writeToParcel writes the lists in the order brands, grades, powers. The Parcel constructor reads
 * them back in that same order, using each element type's CREATOR, so the two methods must always
 * change together.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LongRentCarTypeAttributeBean implements Parcelable {

    private List<LongRentCarBrandsBean> brands;
    private List<LongRentCarGradesBean> grades;
    private List<LongRentCarPowersBean> powers;

    public List<LongRentCarBrandsBean> getBrands() {
        return brands;
    }

    public List<LongRentCarGradesBean> getGrades() {
        return grades;
    }

    public List<LongRentCarPowersBean> getPowers() {
        return powers;
    }

    public void setBrands(List<LongRentCarBrandsBean> brands) {
        this.brands = brands;
    }

    public void setGrades(List<LongRentCarGradesBean> grades) {
        this.grades = grades;
    }

    public void setPowers(List<LongRentCarPowersBean> powers) {
        this.powers = powers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a marker, so a null field reads back as null
        // rather than as an empty list. Each element is flattened through its own writeToParcel.
        dest.writeTypedList(this.brands);
        dest.writeTypedList(this.grades);
        dest.writeTypedList(this.powers);
    }

    protected LongRentCarTypeAttributeBean(Parcel in) {
        // The reading order must mirror writeToParcel exactly. Swapping two lines here would
        // decode one list's bytes with another type's CREATOR.
        this.brands = in.createTypedArrayList(LongRentCarBrandsBean.CREATOR);
        this.grades = in.createTypedArrayList(LongRentCarGradesBean.CREATOR);
        this.powers = in.createTypedArrayList(LongRentCarPowersBean.CREATOR);
    }

    public static final Creator<LongRentCarTypeAttributeBean> CREATOR = new Creator<LongRentCarTypeAttributeBean>() {
        @Override
        public LongRentCarTypeAttributeBean createFromParcel(Parcel source) {
            return new LongRentCarTypeAttributeBean(source);
        }

        @Override
        public LongRentCarTypeAttributeBean[] newArray(int size) {
            return new LongRentCarTypeAttributeBean[size];
        }
    };
}
