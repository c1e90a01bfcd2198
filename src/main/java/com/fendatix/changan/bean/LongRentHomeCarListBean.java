/*
 * Carries one row of long-rent pricing data: ids for the price record, city, operator, strategy,
 * brand, model and store, many double amounts, two long time values, a status int and display
 * strings. The class is Serializable rather than Parcelable, so it moves between components
 * through Java serialization of its fields. toString lists every field for logging. Fields are
 * package-private, so code in the same package can read or write them without the accessors.
 * Values start at 0, 0.0 or null until set.
 */
package com.fendatix.changan.bean;

import java.io.Serializable;

/**
 * Implements only the Serializable marker and declares no writeObject or readObject, so the
 * default mechanism handles every field.
 */
public class LongRentHomeCarListBean implements Serializable {

    /**
     * None of the thirty-eight fields is transient, so default serialization writes all of them,
     * from these long ids through to the int counts at the end.
     */
    long rentalPriceId;
    long cityId;
    long operatorId;
    long strategyId;
    long brandId;
    long modelsId;
    long storeId;
    /**
     * The amount fields from deposit through nightService are double, so a value such as 199.5
     * keeps its fraction. toString prints them with Java's default double text, giving 199.5 or
     * 200.0.
     */
    double deposit;
    double lateFee;
    /**
     * These five band fields share names with LongRentDailyPriceBean but are double here instead
     * of int. Converting between the two needs an explicit cast that drops any fraction; for
     * example, 88.9 becomes 88.
     */
    double days0to29;
    double days30to89;
    double days90to179;
    double days180to359;
    double days360;
    double localReturnFare;
    double remoteReturnFare;
    double homeDeliveryFare;
    double takeVisitFare;
    double basicRisks;
    double deductible;
    double expeditedService;
    double agencyMaintenance;
    /**
     * addTime and modTime are plain longs, and this class applies no unit or conversion to them.
     */
    long addTime;
    long modTime;
    /**
     * This class stores and prints rentalPriceStatus unchanged and attaches no meaning to its
     * values.
     */
    int rentalPriceStatus;
    double vehiclePrepare;
    double nightService;
    /**
     * Display strings may be null, and neither the accessors nor toString substitute defaults.
     */
    String cityName;
    String operatorName;
    String strategyName;
    String brandName;
    String modelName;
    String storeName;
    String storeTypeText;
    String cscmPowerText;
    String cscmImage;
    /**
     * cscmFile and cscmSeatS share names and int types with LongRentCarTypeDetailBean, but nothing
     * here converts between the two beans.
     */
    int cscmFile;
    int cscmSeatS;

    /**
     * The accessors are declared alphabetically rather than in field order. Each is a plain read
     * or write with no validation.
     */
    public long getAddTime() {
        return addTime;
    }

    public double getAgencyMaintenance() {
        return agencyMaintenance;
    }

    public double getBasicRisks() {
        return basicRisks;
    }

    public long getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCscmFile() {
        return cscmFile;
    }

    public String getCscmImage() {
        return cscmImage;
    }

    public String getCscmPowerText() {
        return cscmPowerText;
    }

    public int getCscmSeatS() {
        return cscmSeatS;
    }

    public double getDays0to29() {
        return days0to29;
    }

    public double getDays180to359() {
        return days180to359;
    }

    public double getDays30to89() {
        return days30to89;
    }

    public double getDays360() {
        return days360;
    }

    public double getDays90to179() {
        return days90to179;
    }

    public double getDeductible() {
        return deductible;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getExpeditedService() {
        return expeditedService;
    }

    public double getHomeDeliveryFare() {
        return homeDeliveryFare;
    }

    public double getLateFee() {
        return lateFee;
    }

    public double getLocalReturnFare() {
        return localReturnFare;
    }

    public long getModTime() {
        return modTime;
    }

    public String getModelName() {
        return modelName;
    }

    public long getModelsId() {
        return modelsId;
    }

    public double getNightService() {
        return nightService;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public double getRemoteReturnFare() {
        return remoteReturnFare;
    }

    public long getRentalPriceId() {
        return rentalPriceId;
    }

    public int getRentalPriceStatus() {
        return rentalPriceStatus;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreTypeText() {
        return storeTypeText;
    }

    public long getStrategyId() {
        return strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public double getTakeVisitFare() {
        return takeVisitFare;
    }

    public double getVehiclePrepare() {
        return vehiclePrepare;
    }

    /**
     * The setters impose no range: a negative or NaN amount is stored and later printed unchanged.
     * For example, setDeposit(-1) shows deposit=-1.0.
     */
    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAgencyMaintenance(double agencyMaintenance) {
        this.agencyMaintenance = agencyMaintenance;
    }

    public void setBasicRisks(double basicRisks) {
        this.basicRisks = basicRisks;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCscmFile(int cscmFile) {
        this.cscmFile = cscmFile;
    }

    public void setCscmImage(String cscmImage) {
        this.cscmImage = cscmImage;
    }

    public void setCscmPowerText(String cscmPowerText) {
        this.cscmPowerText = cscmPowerText;
    }

    public void setCscmSeatS(int cscmSeatS) {
        this.cscmSeatS = cscmSeatS;
    }

    public void setDays0to29(double days0to29) {
        this.days0to29 = days0to29;
    }

    public void setDays180to359(double days180to359) {
        this.days180to359 = days180to359;
    }

    public void setDays30to89(double days30to89) {
        this.days30to89 = days30to89;
    }

    public void setDays360(double days360) {
        this.days360 = days360;
    }

    public void setDays90to179(double days90to179) {
        this.days90to179 = days90to179;
    }

    public void setDeductible(double deductible) {
        this.deductible = deductible;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setExpeditedService(double expeditedService) {
        this.expeditedService = expeditedService;
    }

    public void setHomeDeliveryFare(double homeDeliveryFare) {
        this.homeDeliveryFare = homeDeliveryFare;
    }

    public void setLateFee(double lateFee) {
        this.lateFee = lateFee;
    }

    public void setLocalReturnFare(double localReturnFare) {
        this.localReturnFare = localReturnFare;
    }

    public void setModTime(long modTime) {
        this.modTime = modTime;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelsId(long modelsId) {
        this.modelsId = modelsId;
    }

    public void setNightService(double nightService) {
        this.nightService = nightService;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setRemoteReturnFare(double remoteReturnFare) {
        this.remoteReturnFare = remoteReturnFare;
    }

    public void setRentalPriceId(long rentalPriceId) {
        this.rentalPriceId = rentalPriceId;
    }

    public void setRentalPriceStatus(int rentalPriceStatus) {
        this.rentalPriceStatus = rentalPriceStatus;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreTypeText(String storeTypeText) {
        this.storeTypeText = storeTypeText;
    }

    public void setStrategyId(long strategyId) {
        this.strategyId = strategyId;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public void setTakeVisitFare(double takeVisitFare) {
        this.takeVisitFare = takeVisitFare;
    }

    public void setVehiclePrepare(double vehiclePrepare) {
        this.vehiclePrepare = vehiclePrepare;
    }

    /**
     * Builds the text by plain concatenation in field declaration order. A null String appears as
     * 'null' inside single quotes, and numbers use Java's default formatting. A fresh instance
     * therefore prints rentalPriceId=0, deposit=0.0 and cityName='null'.
     */
    @Override
    public String toString() {
        return "LongRentHomeCarListBean{" +
                "rentalPriceId=" + rentalPriceId +
                ", cityId=" + cityId +
                ", operatorId=" + operatorId +
                ", strategyId=" + strategyId +
                ", brandId=" + brandId +
                ", modelsId=" + modelsId +
                ", storeId=" + storeId +
                ", deposit=" + deposit +
                ", lateFee=" + lateFee +
                ", days0to29=" + days0to29 +
                ", days30to89=" + days30to89 +
                ", days90to179=" + days90to179 +
                ", days180to359=" + days180to359 +
                ", days360=" + days360 +
                ", localReturnFare=" + localReturnFare +
                ", remoteReturnFare=" + remoteReturnFare +
                ", homeDeliveryFare=" + homeDeliveryFare +
                ", takeVisitFare=" + takeVisitFare +
                ", basicRisks=" + basicRisks +
                ", deductible=" + deductible +
                ", expeditedService=" + expeditedService +
                ", agencyMaintenance=" + agencyMaintenance +
                ", addTime=" + addTime +
                ", modTime=" + modTime +
                ", rentalPriceStatus=" + rentalPriceStatus +
                ", vehiclePrepare=" + vehiclePrepare +
                ", nightService=" + nightService +
                ", cityName='" + cityName + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", strategyName='" + strategyName + '\'' +
                ", brandName='" + brandName + '\'' +
                ", modelName='" + modelName + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeTypeText='" + storeTypeText + '\'' +
                ", cscmPowerText='" + cscmPowerText + '\'' +
                ", cscmImage='" + cscmImage + '\'' +
                ", cscmFile=" + cscmFile +
                ", cscmSeatS=" + cscmSeatS +
                '}';
    }
}
