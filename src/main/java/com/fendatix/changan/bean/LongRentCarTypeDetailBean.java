/*
 * Holds one car type's detail and moves all of it through an Android Parcel. It keeps numeric ids
 * and counts, display strings, two price strings, a store flag and a list of
 * LongRentCarTypeBaseConfigBean entries. Values arrive through the no-argument constructor plus
 * setters, or through CREATOR, which calls the protected Parcel constructor. writeToParcel and
 * that constructor walk the twenty fields in one fixed order, with the nested list written last
 * and rebuilt with the config bean's own CREATOR. A field added to the class must be placed at the
 * same position in both methods.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LongRentCarTypeDetailBean implements Parcelable {

    /**
     * cscmBrand, cscmId, cscmLevel, cscmPower and storeId are longs, while cscmFile and cscmSeatS
     * are ints. The Parcel code below matches each with writeLong/readLong or writeInt/readInt.
     */
    private long cscmBrand;
    private String cscmCapacity;
    private int cscmFile;
    private long cscmId;
    private String cscmImage;
    private long cscmLevel;
    private String cscmName;
    private long cscmPower;
    private int cscmSeatS;
    private String cscmThumb;
    private String cscmTrunk;
    private String cscmVolume;
    private String cspName;
    private String ctbName;
    private String ctclName;
    /**
     * The field keeps the is prefix, but the accessor pair isOwnStore()/setOwnStore(boolean) names
     * the JavaBeans property ownStore.
     */
    private boolean isOwnStore;
    /**
     * Both prices are kept as strings, not numbers, so any arithmetic or comparison needs parsing
     * by the caller.
     */
    private String maxPrice;
    private String minPrice;
    private long storeId;
    /**
     * Null until set or read from a Parcel. The no-argument constructor does not create an empty
     * list, so callers iterating it must check for null.
     */
    private List<LongRentCarTypeBaseConfigBean> configList;

    /**
     * Leaves the longs and ints at 0, the boolean false and every reference null until setters
     * fill them.
     */
    public LongRentCarTypeDetailBean() {
    }

    public List<LongRentCarTypeBaseConfigBean> getConfigList() {
        return configList;
    }

    public long getCscmBrand() {
        return cscmBrand;
    }

    public String getCscmCapacity() {
        return cscmCapacity;
    }

    public int getCscmFile() {
        return cscmFile;
    }

    public long getCscmId() {
        return cscmId;
    }

    public String getCscmImage() {
        return cscmImage;
    }

    public long getCscmLevel() {
        return cscmLevel;
    }

    public String getCscmName() {
        return cscmName;
    }

    public long getCscmPower() {
        return cscmPower;
    }

    public int getCscmSeatS() {
        return cscmSeatS;
    }

    public String getCscmThumb() {
        return cscmThumb;
    }

    public String getCscmTrunk() {
        return cscmTrunk;
    }

    public String getCscmVolume() {
        return cscmVolume;
    }

    public String getCspName() {
        return cspName;
    }

    public String getCtbName() {
        return ctbName;
    }

    public String getCtclName() {
        return ctclName;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public long getStoreId() {
        return storeId;
    }

    public boolean isOwnStore() {
        return isOwnStore;
    }

    public void setConfigList(List<LongRentCarTypeBaseConfigBean> configList) {
        this.configList = configList;
    }

    public void setCscmBrand(long cscmBrand) {
        this.cscmBrand = cscmBrand;
    }

    public void setCscmCapacity(String cscmCapacity) {
        this.cscmCapacity = cscmCapacity;
    }

    public void setCscmFile(int cscmFile) {
        this.cscmFile = cscmFile;
    }

    public void setCscmId(long cscmId) {
        this.cscmId = cscmId;
    }

    public void setCscmImage(String cscmImage) {
        this.cscmImage = cscmImage;
    }

    public void setCscmLevel(long cscmLevel) {
        this.cscmLevel = cscmLevel;
    }

    public void setCscmName(String cscmName) {
        this.cscmName = cscmName;
    }

    public void setCscmPower(long cscmPower) {
        this.cscmPower = cscmPower;
    }

    public void setCscmSeatS(int cscmSeatS) {
        this.cscmSeatS = cscmSeatS;
    }

    public void setCscmThumb(String cscmThumb) {
        this.cscmThumb = cscmThumb;
    }

    public void setCscmTrunk(String cscmTrunk) {
        this.cscmTrunk = cscmTrunk;
    }

    public void setCscmVolume(String cscmVolume) {
        this.cscmVolume = cscmVolume;
    }

    public void setCspName(String cspName) {
        this.cspName = cspName;
    }

    public void setCtbName(String ctbName) {
        this.ctbName = ctbName;
    }

    public void setCtclName(String ctclName) {
        this.ctclName = ctclName;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setOwnStore(boolean ownStore) {
        isOwnStore = ownStore;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.cscmBrand);
        dest.writeString(this.cscmCapacity);
        dest.writeInt(this.cscmFile);
        dest.writeLong(this.cscmId);
        dest.writeString(this.cscmImage);
        dest.writeLong(this.cscmLevel);
        dest.writeString(this.cscmName);
        dest.writeLong(this.cscmPower);
        dest.writeInt(this.cscmSeatS);
        dest.writeString(this.cscmThumb);
        dest.writeString(this.cscmTrunk);
        dest.writeString(this.cscmVolume);
        dest.writeString(this.cspName);
        dest.writeString(this.ctbName);
        dest.writeString(this.ctclName);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isOwnStore ? (byte) 1 : (byte) 0);
        dest.writeString(this.maxPrice);
        dest.writeString(this.minPrice);
        dest.writeLong(this.storeId);
        // The list goes last, and createTypedArrayList at the end of the constructor must meet it
        // at the same position. A null list round-trips as null.
        dest.writeTypedList(this.configList);
    }

    protected LongRentCarTypeDetailBean(Parcel in) {
        // Each read must match the type and position of the corresponding write. Reading a long
        // where an int was written would shift every later field.
        this.cscmBrand = in.readLong();
        this.cscmCapacity = in.readString();
        this.cscmFile = in.readInt();
        this.cscmId = in.readLong();
        this.cscmImage = in.readString();
        this.cscmLevel = in.readLong();
        this.cscmName = in.readString();
        this.cscmPower = in.readLong();
        this.cscmSeatS = in.readInt();
        this.cscmThumb = in.readString();
        this.cscmTrunk = in.readString();
        this.cscmVolume = in.readString();
        this.cspName = in.readString();
        this.ctbName = in.readString();
        this.ctclName = in.readString();
        // Any non-zero byte reads as true, which matches the 1/0 written above; for example, a
        // written 1 gives true.
        this.isOwnStore = in.readByte() != 0;
        this.maxPrice = in.readString();
        this.minPrice = in.readString();
        this.storeId = in.readLong();
        this.configList = in.createTypedArrayList(LongRentCarTypeBaseConfigBean.CREATOR);
    }

    public static final Creator<LongRentCarTypeDetailBean> CREATOR = new Creator<LongRentCarTypeDetailBean>() {
        @Override
        public LongRentCarTypeDetailBean createFromParcel(Parcel source) {
            return new LongRentCarTypeDetailBean(source);
        }

        @Override
        public LongRentCarTypeDetailBean[] newArray(int size) {
            return new LongRentCarTypeDetailBean[size];
        }
    };
}
