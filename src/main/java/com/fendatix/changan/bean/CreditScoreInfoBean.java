/*
 * Carries a user's credit score summary (current score, period, level name, and base, minus, plus
 * and max scores) and is Parcelable for passing between components. It extends CommonDataBean, but
 * writeToParcel and the Parcel constructor handle only the seven fields declared here, in one
 * shared order. CREATOR rebuilds instances through that constructor.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 个人积分信息
 */

public class CreditScoreInfoBean extends CommonDataBean implements Parcelable{

    /**
     * Nothing here computes or checks creditScore against baseScore, minusScore or plusScore; each
     * value is stored as received.
     */
    private int creditScore;
    private String period;
    private String levelName;
    private int baseScore;
    private int minusScore;
    private int plusScore;
    private int maxScore;

    public int getBaseScore() {
        return baseScore;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public int getMinusScore() {
        return minusScore;
    }

    public String getPeriod() {
        return period;
    }

    public int getPlusScore() {
        return plusScore;
    }

    public void setBaseScore(int baseScore) {
        this.baseScore = baseScore;
    }

    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public void setMinusScore(int minusScore) {
        this.minusScore = minusScore;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPlusScore(int plusScore) {
        this.plusScore = plusScore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is an int, two Strings, then four ints; inherited fields are not written, so
     * a copy rebuilt from the parcel holds only the values this class sets.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.creditScore);
        dest.writeString(this.period);
        dest.writeString(this.levelName);
        dest.writeInt(this.baseScore);
        dest.writeInt(this.minusScore);
        dest.writeInt(this.plusScore);
        dest.writeInt(this.maxScore);
    }

    /**
     * This is the only declared constructor, so there is no no-argument constructor, and because
     * it is protected, code outside the package and its subclasses rebuilds instances through
     * CREATOR.
     */
    protected CreditScoreInfoBean(Parcel in) {
        this.creditScore = in.readInt();
        this.period = in.readString();
        this.levelName = in.readString();
        this.baseScore = in.readInt();
        this.minusScore = in.readInt();
        this.plusScore = in.readInt();
        this.maxScore = in.readInt();
    }

    public static final Creator<CreditScoreInfoBean> CREATOR = new Creator<CreditScoreInfoBean>() {
        @Override
        public CreditScoreInfoBean createFromParcel(Parcel source) {
            return new CreditScoreInfoBean(source);
        }

        @Override
        public CreditScoreInfoBean[] newArray(int size) {
            return new CreditScoreInfoBean[size];
        }
    };
}
