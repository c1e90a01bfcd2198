/*
 * Describes one vehicle shown in a batch-use list, with its readings, images, outlet location,
 * hourly and daily rent, car model and a list of OrderTimeLineBean orders. The setters store
 * values unchecked. writeToParcel flattens the fields, including the nested CarModelBean and the
 * order list, and CREATOR rebuilds a bean by reading them back in that exact sequence.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量用车显示列表里面的详细数据
 */

public class UnitCarsBean implements Parcelable {


    private long id;
    /**
     * Readings such as speed, oil, endurance, power, ischarging and evBattery are stored as
     * strings, so nothing here parses them or checks their units.
     */
    private String speed;
    private String carno;
    private String number;
    private String oil;
    /**
     * Kept as an int and parcelled with writeInt and readInt. Nothing here converts it or checks
     * its range.
     */
    private int color;
    private String endurance;
    private String power;
    private String ischarging;
    private String evBattery;
    private String images;
    private String previewimg;

    private long outletsId;
    private String outletsName;
    private double outletsLatitude;
    private double outletsLongitude;
    /**
     * After unparcelling this list is never null, because CREATOR assigns a new ArrayList before
     * filling it. A bean built with the no-argument constructor keeps it null until setOrders is
     * called.
     */
    private List<OrderTimeLineBean> orders;

    /**
     * Both rents are plain doubles, and nothing here derives one from the other.
     */
    private double hourRent;
    private double dayRent;

    private CarModelBean carmodel;



    public CarModelBean getCarmodel() {
        return carmodel;
    }

    public String getCarno() {
        return carno;
    }

    public int getColor() {
        return color;
    }

    public double getDayRent() {
        return dayRent;
    }

    public String getEndurance() {
        return endurance;
    }

    public String getEvBattery() {
        return evBattery;
    }

    public double getHourRent() {
        return hourRent;
    }

    public long getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getIscharging() {
        return ischarging;
    }

    public String getNumber() {
        return number;
    }

    public String getOil() {
        return oil;
    }

    public List<OrderTimeLineBean> getOrders() {
        return orders;
    }

    public long getOutletsId() {
        return outletsId;
    }

    public double getOutletsLatitude() {
        return outletsLatitude;
    }

    public double getOutletsLongitude() {
        return outletsLongitude;
    }

    public String getOutletsName() {
        return outletsName;
    }

    public String getPower() {
        return power;
    }

    public String getPreviewimg() {
        return previewimg;
    }

    public String getSpeed() {
        return speed;
    }

    public void setCarmodel(CarModelBean carmodel) {
        this.carmodel = carmodel;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDayRent(double dayRent) {
        this.dayRent = dayRent;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public void setEvBattery(String evBattery) {
        this.evBattery = evBattery;
    }

    public void setHourRent(double hourRent) {
        this.hourRent = hourRent;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIscharging(String ischarging) {
        this.ischarging = ischarging;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public void setOrders(List<OrderTimeLineBean> orders) {
        this.orders = orders;
    }

    public void setOutletsId(long outletsId) {
        this.outletsId = outletsId;
    }

    public void setOutletsLatitude(double outletsLatitude) {
        this.outletsLatitude = outletsLatitude;
    }

    public void setOutletsLongitude(double outletsLongitude) {
        this.outletsLongitude = outletsLongitude;
    }

    public void setOutletsName(String outletsName) {
        this.outletsName = outletsName;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setPreviewimg(String previewimg) {
        this.previewimg = previewimg;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public static final Creator<UnitCarsBean> CREATOR = new Creator<UnitCarsBean>() {
        @Override
        public UnitCarsBean createFromParcel(Parcel source) {
            // Builds through the no-argument constructor and assigns private fields directly,
            // which the nested Creator is allowed to do. The reads below must follow writeToParcel
            // value by value, for example carmodel as the third entry.
            UnitCarsBean bean =  new UnitCarsBean();
            bean.speed = source.readString();
            bean.carno = source.readString();
            // The class loader of CarModelBean lets the Parcel find that class when it
            // instantiates the nested object. A carmodel that was written as null comes back as
            // null.
            bean.carmodel = source.readParcelable(CarModelBean.class.getClassLoader());
            bean.number = source.readString();
            bean.oil = source.readString();
            bean.id = source.readLong();
            bean.endurance = source.readString();
            bean.color = source.readInt();
            bean.power = source.readString();
            bean.ischarging = source.readString();
            bean.evBattery = source.readString();
            bean.images = source.readString();
            bean.previewimg = source.readString();
            bean.outletsId = source.readLong();
            bean.outletsName = source.readString();
            bean.outletsLatitude = source.readDouble();
            bean.outletsLongitude = source.readDouble();
            bean.hourRent = source.readDouble();
            bean.dayRent = source.readDouble();
            // A fresh list is needed because readTypedList fills an existing list rather than
            // creating one. It builds each element with OrderTimeLineBean.CREATOR.
            bean.orders  = new ArrayList<OrderTimeLineBean>();
            source.readTypedList(bean.orders,OrderTimeLineBean.CREATOR);
            return bean;
        }
        @Override
        public UnitCarsBean[] newArray(int size) {
            return new UnitCarsBean[size];
        }
    };

    /**
     * Leaves every field at its default, including null carmodel and null orders.
     */
    public UnitCarsBean() {
    }

    @Override
    public int describeContents() {
        // Zero fits because no file descriptors are written, only strings, primitives, a nested
        // Parcelable and a typed list.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is what CREATOR reads back. Any value added, removed or moved
        // here has to change at the same position there, or every later field decodes from the
        // wrong bytes.
        dest.writeString(this.speed);
        dest.writeString(this.carno);
        // writeParcelable records the object's class name before its content, so CREATOR can
        // rebuild it with readParcelable. The flags are passed through to CarModelBean's own
        // writeToParcel.
        dest.writeParcelable(this.carmodel, flags);
        dest.writeString(this.number);
        dest.writeString(this.oil);
        dest.writeLong(this.id);

        dest.writeString(this.endurance);
        dest.writeInt(this.color);
        dest.writeString(this.power);
        dest.writeString(this.ischarging);
        dest.writeString(this.evBattery);
        dest.writeString(this.images);

        dest.writeString(this.previewimg);
        dest.writeLong(this.outletsId);
        dest.writeString(this.outletsName);
        dest.writeDouble(this.outletsLatitude);
        dest.writeDouble(this.outletsLongitude);
        dest.writeDouble(this.hourRent);

        dest.writeDouble(this.dayRent);
        // Writes the list's size and then each OrderTimeLineBean. It is last in the sequence,
        // matching the final readTypedList in CREATOR.
        dest.writeTypedList(this.orders);

    }
}
