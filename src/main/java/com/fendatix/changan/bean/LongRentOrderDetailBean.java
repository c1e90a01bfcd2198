/*
 * Holds the detail of one long-term rental order and carries it between Android components as a
 * Parcelable. Fields are filled either through the setters or by the Parcel constructor, which
 * CREATOR calls. writeToParcel writes every field, and the constructor reads them back, in the
 * same sequence as the field declarations. The pairing depends on that positional order, because a
 * parcel stores no field names. Two getters turn integer codes into display text: getPayCycleStr
 * for the payment cycle and getStatusTxt for the order status.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A plain mutable holder: no setter validates its argument, and any field not set stays at the
 * Java default (0, 0.0 or null). The only declared constructor takes a Parcel, so Java generates
 * no no-argument constructor for this class.
 */
public class LongRentOrderDetailBean implements Parcelable {
    /**
     * Times are kept as strings exactly as received; nothing in this class parses or compares
     * them.
     */
    private String actualReturnTime;
    private String actualTakeTime;
    /**
     * Every money amount in this class is a double, and the class never rounds, sums or
     * cross-checks amounts such as totalAmount against paidAmount plus unpaidAmount.
     */
    private double basicRisks;
    private long brandId;
    private long contractId;
    private int cscmFile;
    private String cscmHosts;
    private String cscmName;
    /**
     * This list may be null. A null list round-trips as null through writeTypedList and
     * createTypedArrayList, so readers must check for null rather than assume an empty list.
     */
    private List<CarNoBean> cscCarNoList;
    private String cscmThumb;
    private int cscmType;
    private double continueFee;
    private String continueTime;
    private double deductibleFare;
    private double deposit;
    private double depositAvailable;
    /**
     * Unlike orderStatus and paymentCycleType, this status code has no text mapping here; callers
     * get only the raw int.
     */
    private int depositStatus;
    /**
     * instalmentList and expenseDetailList hold the same element type and are both rebuilt with
     * LongRentInstalmentDetailBean.CREATOR, so a change to that bean's parcel format affects both
     * lists.
     */
    private List<LongRentInstalmentDetailBean> instalmentList;
    private List<LongRentInstalmentDetailBean> expenseDetailList;
    private double localReturnFare;
    private long modelsId;
    /**
     * A single nested bean, separate from the lists, written with writeParcelable. It can be null
     * when unset, and null survives the parcel round trip.
     */
    private LongRentInstalmentDetailBean needPayInstalment;
    private double violationDeposition;
    private double rentSupplyFare;
    private long operatorId;
    private String orderCode;
    private long orderId;
    private int orderLessee;
    private int orderPayStatus;
    /**
     * The raw code read by getStatusTxt; 0 (unset) maps to an empty label there.
     */
    private int orderStatus;
    private long orderVehicleId;
    /**
     * The raw code read by getPayCycleStr; only 1 to 5 produce a label.
     */
    private int paymentCycleType;
    private int rentDays;
    private double rentTotal;
    private long returnCity;
    private String returnCityName;
    private long returnStore;
    private String returnStoreName;
    private String returnStorePhone;
    /**
     * Coordinates default to 0.0 when the source gave none, which is a real position, so 0.0
     * cannot be told apart from a missing value here.
     */
    private double returnStoreLat;
    private double returnStoreLon;
    /**
     * The declaration, read and write orders all put the end time before the start time. Both are
     * strings, so swapping them in one method alone would exchange their values with no error.
     */
    private String returnStoreTradeEndTime;
    private String returnStoreTradeStartTime;
    /**
     * The fence is a list of LatLonBean points and, like the other lists, may be null.
     */
    private List<LatLonBean> returnStoreElectricFence;
    private String returnTime;
    private String sendAddr;
    private int sendVisit;
    private double homeDeliveryFare;
    private long strategyId;
    private long takeCity;
    private String takeCityName;
    private long takeStore;
    private String takeStoreName;
    private String takeStorePhone;
    private double takeStoreLat;
    private double takeStoreLon;
    private String takeTime;
    private int takeVisit;
    private double takeVisitFare;
    private String takeAddr;
    private int storeTakeCar;
    private double remoteReturnFare;
    private double carRentFare;
    private double totalAmount;
    private double unpaidAmount;
    private double paidAmount;
    private int vehicleNumber;
    private double lateFee;
    private double timeoutFee;
    /**
     * delayTime is the only time-like field stored as a number (long); the rest are strings.
     */
    private long delayTime;
    private double accident;
    private double excludingDeductible;
    private double reletBasicRisks;
    private String reletBasicRisksDesc;
    private double reletDeductible;
    private String reletDeductibleDesc;
    private double returnNightService;
    private double takeNightService;
    private double vehiclePrepare;
    private double violat;

    /**
     * Rebuilds an order from a parcel by reading each field in turn. Each read must use the same
     * type and position as the matching write in writeToParcel. For example, if a new double were
     * written after basicRisks but not read here, brandId would be read from that double's bytes
     * and every later field would shift.
     */
    protected LongRentOrderDetailBean(Parcel in) {
        actualReturnTime = in.readString();
        actualTakeTime = in.readString();
        basicRisks = in.readDouble();
        brandId = in.readLong();
        contractId = in.readLong();
        cscmFile = in.readInt();
        cscmHosts = in.readString();
        cscmName = in.readString();
        // createTypedArrayList first reads the count written by writeTypedList. A count of -1
        // gives null; otherwise it builds each element with the given CREATOR.
        cscCarNoList = in.createTypedArrayList(CarNoBean.CREATOR);
        cscmThumb = in.readString();
        cscmType = in.readInt();
        continueFee = in.readDouble();
        continueTime = in.readString();
        deductibleFare = in.readDouble();
        deposit = in.readDouble();
        depositAvailable = in.readDouble();
        depositStatus = in.readInt();
        instalmentList = in.createTypedArrayList(LongRentInstalmentDetailBean.CREATOR);
        expenseDetailList = in.createTypedArrayList(LongRentInstalmentDetailBean.CREATOR);
        localReturnFare = in.readDouble();
        modelsId = in.readLong();
        // readParcelable reads the class name written by writeParcelable and resolves it with this
        // class loader. A null marker gives back null.
        needPayInstalment = in.readParcelable(LongRentInstalmentDetailBean.class.getClassLoader());
        violationDeposition = in.readDouble();
        rentSupplyFare = in.readDouble();
        operatorId = in.readLong();
        orderCode = in.readString();
        orderId = in.readLong();
        orderLessee = in.readInt();
        orderPayStatus = in.readInt();
        orderStatus = in.readInt();
        orderVehicleId = in.readLong();
        paymentCycleType = in.readInt();
        rentDays = in.readInt();
        rentTotal = in.readDouble();
        returnCity = in.readLong();
        returnCityName = in.readString();
        returnStore = in.readLong();
        returnStoreName = in.readString();
        returnStorePhone = in.readString();
        returnStoreLat = in.readDouble();
        returnStoreLon = in.readDouble();
        returnStoreTradeEndTime = in.readString();
        returnStoreTradeStartTime = in.readString();
        // Reads the fence points with LatLonBean.CREATOR, matching the writeTypedList call at the
        // same position in writeToParcel.
        returnStoreElectricFence = in.createTypedArrayList(LatLonBean.CREATOR);
        returnTime = in.readString();
        sendAddr = in.readString();
        sendVisit = in.readInt();
        homeDeliveryFare = in.readDouble();
        strategyId = in.readLong();
        takeCity = in.readLong();
        takeCityName = in.readString();
        takeStore = in.readLong();
        takeStoreName = in.readString();
        takeStorePhone = in.readString();
        takeStoreLat = in.readDouble();
        takeStoreLon = in.readDouble();
        takeTime = in.readString();
        takeVisit = in.readInt();
        takeVisitFare = in.readDouble();
        takeAddr = in.readString();
        storeTakeCar = in.readInt();
        remoteReturnFare = in.readDouble();
        carRentFare = in.readDouble();
        totalAmount = in.readDouble();
        unpaidAmount = in.readDouble();
        paidAmount = in.readDouble();
        vehicleNumber = in.readInt();
        lateFee = in.readDouble();
        timeoutFee = in.readDouble();
        delayTime = in.readLong();
        accident = in.readDouble();
        excludingDeductible = in.readDouble();
        reletBasicRisks = in.readDouble();
        reletBasicRisksDesc = in.readString();
        reletDeductible = in.readDouble();
        reletDeductibleDesc = in.readString();
        returnNightService = in.readDouble();
        takeNightService = in.readDouble();
        vehiclePrepare = in.readDouble();
        // The last read; it must stay matched with the last write in writeToParcel. Trailing data
        // left unread, or read past the end, shows that the two lists have drifted apart.
        violat = in.readDouble();
    }

    /**
     * The Parcelable contract requires a public static final field named CREATOR. The framework
     * looks it up to unmarshal this type, and it is also passed to createTypedArrayList for lists
     * of this bean.
     */
    public static final Creator<LongRentOrderDetailBean> CREATOR = new Creator<LongRentOrderDetailBean>() {
        @Override
        public LongRentOrderDetailBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which is the only way an instance is built
            // from a parcel.
            return new LongRentOrderDetailBean(in);
        }

        @Override
        public LongRentOrderDetailBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills the
            // slots afterwards.
            return new LongRentOrderDetailBean[size];
        }
    };

    public double getAccident() {
        return accident;
    }

    public String getActualReturnTime() {
        return actualReturnTime;
    }

    public String getActualTakeTime() {
        return actualTakeTime;
    }

    public double getBasicRisks() {
        return basicRisks;
    }

    public long getBrandId() {
        return brandId;
    }

    public double getCarRentFare() {
        return carRentFare;
    }

    public double getContinueFee() {
        return continueFee;
    }

    public String getContinueTime() {
        return continueTime;
    }

    public long getContractId() {
        return contractId;
    }

    public List<CarNoBean> getCscCarNoList() {
        // Returns the stored list itself, not a copy, so changes made by a caller alter this bean
        // and are included in the next writeToParcel.
        return cscCarNoList;
    }

    public int getCscmFile() {
        return cscmFile;
    }

    public String getCscmHosts() {
        return cscmHosts;
    }

    public String getCscmName() {
        return cscmName;
    }

    public String getCscmThumb() {
        return cscmThumb;
    }

    public int getCscmType() {
        return cscmType;
    }

    public double getDeductibleFare() {
        return deductibleFare;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getDepositAvailable() {
        return depositAvailable;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public double getExcludingDeductible() {
        return excludingDeductible;
    }

    public List<LongRentInstalmentDetailBean> getExpenseDetailList() {
        // Same sharing as the other list getters: the caller receives the live list held by this
        // bean, or null.
        return expenseDetailList;
    }

    public double getHomeDeliveryFare() {
        return homeDeliveryFare;
    }

    public List<LongRentInstalmentDetailBean> getInstalmentList() {
        return instalmentList;
    }

    public double getLateFee() {
        return lateFee;
    }

    public double getLocalReturnFare() {
        return localReturnFare;
    }

    public long getModelsId() {
        return modelsId;
    }

    public LongRentInstalmentDetailBean getNeedPayInstalment() {
        // May return null when the order has no such instalment, or when null was set or
        // unmarshalled.
        return needPayInstalment;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getOrderLessee() {
        return orderLessee;
    }

    public int getOrderPayStatus() {
        return orderPayStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getOrderVehicleId() {
        return orderVehicleId;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    /**
     * @return 获取缴费形式描述
     * 1.一次性付款
     * 2.按年支付
     * 3.半年支付
     * 4.按季支付
     * 5.按月支付
     */
    public String getPayCycleStr() {
        // Reads the code through getPaymentCycleType rather than the field directly, so a subclass
        // overriding that getter changes the label too. For example, a code of 5 returns the
        // monthly label, while 0 or 6 fall to default and break out of the switch.
        switch (getPaymentCycleType()) {
            case 1:
                return "一次付清";
            case 2:
                return "按年支付";
            case 3:
                return "半年支付";
            case 4:
                return "按季支付";
            case 5:
                return "按月支付";
            default:
                break;
        }
        // Codes outside 1 to 5 give an empty string rather than null, so callers always get a
        // non-null String.
        return "";
    }

    public int getPaymentCycleType() {
        // The raw cycle code, with no range check; getPayCycleStr is the only shown method that
        // interprets it.
        return paymentCycleType;
    }

    public double getReletBasicRisks() {
        return reletBasicRisks;
    }

    public String getReletBasicRisksDesc() {
        return reletBasicRisksDesc;
    }

    public double getReletDeductible() {
        return reletDeductible;
    }

    public String getReletDeductibleDesc() {
        return reletDeductibleDesc;
    }

    public double getRemoteReturnFare() {
        return remoteReturnFare;
    }

    public int getRentDays() {
        return rentDays;
    }

    public double getRentSupplyFare() {
        return rentSupplyFare;
    }

    public double getRentTotal() {
        return rentTotal;
    }

    public long getReturnCity() {
        return returnCity;
    }

    public String getReturnCityName() {
        return returnCityName;
    }

    public double getReturnNightService() {
        return returnNightService;
    }

    public long getReturnStore() {
        return returnStore;
    }

    public List<LatLonBean> getReturnStoreElectricFence() {
        // Returns the live fence list or null; no copy is made.
        return returnStoreElectricFence;
    }

    public double getReturnStoreLat() {
        return returnStoreLat;
    }

    public double getReturnStoreLon() {
        return returnStoreLon;
    }

    public String getReturnStoreName() {
        return returnStoreName;
    }

    public String getReturnStorePhone() {
        return returnStorePhone;
    }

    public String getReturnStoreTradeEndTime() {
        return returnStoreTradeEndTime;
    }

    public String getReturnStoreTradeStartTime() {
        return returnStoreTradeStartTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getSendAddr() {
        return sendAddr;
    }

    public int getSendVisit() {
        return sendVisit;
    }

    /**
     * 订单状态：
     * 1=已预约；
     * 2=已取消；
     * 3=使用中;
     * 4=待处理；
     * 5=已完成；
     * 6=已换车；
     * 7=已坏账;
     * 8=退款中
     * 9=退款中
     * 10=已付款
     */

    public String getStatusTxt() {
        // Starts empty so that any status not matched below, including 0 for an unset or
        // unmarshalled bean, returns "" instead of null.
        String statusStr = "";
        // Goes through getOrderStatus, so the label follows whatever that getter returns.
        switch (getOrderStatus()) {
            case 1:
                statusStr = "已预约";
                break;
            case 2:
                statusStr = "已取消";
                break;
            case 3:
                statusStr = "使用中";
                break;
            case 4:
                statusStr = "待处理";
                break;
            case 5:
                statusStr = "已完成";
                break;
            case 6:
                statusStr = "已换车";
                break;
            case 7:
                statusStr = "已坏账";
                break;
            // Codes 8 and 9 share one case by falling through, so both yield the same label.
            case 8:
            case 9:
                statusStr = "退款中";
                break;
            case 10:
                statusStr = "已付款";
                // No default branch is needed, because statusStr already holds the empty fallback.
                break;
        }
        // The result is never null; for example, a status of 8 returns the same text as a status
        // of 9.
        return statusStr;
    }

    public int getStoreTakeCar() {
        return storeTakeCar;
    }

    public long getStrategyId() {
        return strategyId;
    }

    public String getTakeAddr() {
        return takeAddr;
    }

    public long getTakeCity() {
        return takeCity;
    }

    public String getTakeCityName() {
        return takeCityName;
    }

    public double getTakeNightService() {
        return takeNightService;
    }

    public long getTakeStore() {
        return takeStore;
    }

    public double getTakeStoreLat() {
        return takeStoreLat;
    }

    public double getTakeStoreLon() {
        return takeStoreLon;
    }

    public String getTakeStoreName() {
        return takeStoreName;
    }

    public String getTakeStorePhone() {
        return takeStorePhone;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public int getTakeVisit() {
        return takeVisit;
    }

    public double getTakeVisitFare() {
        return takeVisitFare;
    }

    public double getTimeoutFee() {
        return timeoutFee;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getUnpaidAmount() {
        return unpaidAmount;
    }

    public int getVehicleNumber() {
        return vehicleNumber;
    }

    public double getVehiclePrepare() {
        return vehiclePrepare;
    }

    public double getViolat() {
        return violat;
    }

    public double getViolationDeposition() {
        return violationDeposition;
    }

    public void setAccident(double accident) {
        this.accident = accident;
    }

    public void setActualReturnTime(String actualReturnTime) {
        this.actualReturnTime = actualReturnTime;
    }

    public void setActualTakeTime(String actualTakeTime) {
        this.actualTakeTime = actualTakeTime;
    }

    public void setBasicRisks(double basicRisks) {
        this.basicRisks = basicRisks;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setCarRentFare(double carRentFare) {
        this.carRentFare = carRentFare;
    }

    public void setContinueFee(double continueFee) {
        this.continueFee = continueFee;
    }

    public void setContinueTime(String continueTime) {
        this.continueTime = continueTime;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are seen by getters
     * and by writeToParcel.
     */
    public void setCscCarNoList(List<CarNoBean> cscCarNoList) {
        this.cscCarNoList = cscCarNoList;
    }

    public void setCscmFile(int cscmFile) {
        this.cscmFile = cscmFile;
    }

    public void setCscmHosts(String cscmHosts) {
        this.cscmHosts = cscmHosts;
    }

    public void setCscmName(String cscmName) {
        this.cscmName = cscmName;
    }

    public void setCscmThumb(String cscmThumb) {
        this.cscmThumb = cscmThumb;
    }

    public void setCscmType(int cscmType) {
        this.cscmType = cscmType;
    }

    public void setDeductibleFare(double deductibleFare) {
        this.deductibleFare = deductibleFare;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setDepositAvailable(double depositAvailable) {
        this.depositAvailable = depositAvailable;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    public void setExcludingDeductible(double excludingDeductible) {
        this.excludingDeductible = excludingDeductible;
    }

    /**
     * Keeps the given reference; passing null makes the parcel carry a null list.
     */
    public void setExpenseDetailList(List<LongRentInstalmentDetailBean> expenseDetailList) {
        this.expenseDetailList = expenseDetailList;
    }

    public void setHomeDeliveryFare(double homeDeliveryFare) {
        this.homeDeliveryFare = homeDeliveryFare;
    }

    /**
     * Keeps the given reference, which may be null; no copy is made.
     */
    public void setInstalmentList(List<LongRentInstalmentDetailBean> instalmentList) {
        this.instalmentList = instalmentList;
    }

    public void setLateFee(double lateFee) {
        this.lateFee = lateFee;
    }

    public void setLocalReturnFare(double localReturnFare) {
        this.localReturnFare = localReturnFare;
    }

    public void setModelsId(long modelsId) {
        this.modelsId = modelsId;
    }

    /**
     * Accepts null, which writeParcelable records as a null marker.
     */
    public void setNeedPayInstalment(LongRentInstalmentDetailBean needPayInstalment) {
        this.needPayInstalment = needPayInstalment;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderLessee(int orderLessee) {
        this.orderLessee = orderLessee;
    }

    public void setOrderPayStatus(int orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    /**
     * There is no range check, so any int is stored. getStatusTxt returns a label only for 1 to 10
     * and "" otherwise.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderVehicleId(long orderVehicleId) {
        this.orderVehicleId = orderVehicleId;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    /**
     * Stores any int. getPayCycleStr returns a label only for 1 to 5.
     */
    public void setPaymentCycleType(int paymentCycleType) {
        this.paymentCycleType = paymentCycleType;
    }

    public void setReletBasicRisks(double reletBasicRisks) {
        this.reletBasicRisks = reletBasicRisks;
    }

    public void setReletBasicRisksDesc(String reletBasicRisksDesc) {
        this.reletBasicRisksDesc = reletBasicRisksDesc;
    }

    public void setReletDeductible(double reletDeductible) {
        this.reletDeductible = reletDeductible;
    }

    public void setReletDeductibleDesc(String reletDeductibleDesc) {
        this.reletDeductibleDesc = reletDeductibleDesc;
    }

    public void setRemoteReturnFare(double remoteReturnFare) {
        this.remoteReturnFare = remoteReturnFare;
    }

    public void setRentDays(int rentDays) {
        this.rentDays = rentDays;
    }

    public void setRentSupplyFare(double rentSupplyFare) {
        this.rentSupplyFare = rentSupplyFare;
    }

    public void setRentTotal(double rentTotal) {
        this.rentTotal = rentTotal;
    }

    public void setReturnCity(long returnCity) {
        this.returnCity = returnCity;
    }

    public void setReturnCityName(String returnCityName) {
        this.returnCityName = returnCityName;
    }

    public void setReturnNightService(double returnNightService) {
        this.returnNightService = returnNightService;
    }

    public void setReturnStore(long returnStore) {
        this.returnStore = returnStore;
    }

    /**
     * Stores the caller's list directly, with the same sharing as the other list setters.
     */
    public void setReturnStoreElectricFence(List<LatLonBean> returnStoreElectricFence) {
        this.returnStoreElectricFence = returnStoreElectricFence;
    }

    public void setReturnStoreLat(double returnStoreLat) {
        this.returnStoreLat = returnStoreLat;
    }

    public void setReturnStoreLon(double returnStoreLon) {
        this.returnStoreLon = returnStoreLon;
    }

    public void setReturnStoreName(String returnStoreName) {
        this.returnStoreName = returnStoreName;
    }

    public void setReturnStorePhone(String returnStorePhone) {
        this.returnStorePhone = returnStorePhone;
    }

    public void setReturnStoreTradeEndTime(String returnStoreTradeEndTime) {
        this.returnStoreTradeEndTime = returnStoreTradeEndTime;
    }

    public void setReturnStoreTradeStartTime(String returnStoreTradeStartTime) {
        this.returnStoreTradeStartTime = returnStoreTradeStartTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setSendAddr(String sendAddr) {
        this.sendAddr = sendAddr;
    }

    public void setSendVisit(int sendVisit) {
        this.sendVisit = sendVisit;
    }

    public void setStoreTakeCar(int storeTakeCar) {
        this.storeTakeCar = storeTakeCar;
    }

    public void setStrategyId(long strategyId) {
        this.strategyId = strategyId;
    }

    public void setTakeAddr(String takeAddr) {
        this.takeAddr = takeAddr;
    }

    public void setTakeCity(long takeCity) {
        this.takeCity = takeCity;
    }

    public void setTakeCityName(String takeCityName) {
        this.takeCityName = takeCityName;
    }

    public void setTakeNightService(double takeNightService) {
        this.takeNightService = takeNightService;
    }

    public void setTakeStore(long takeStore) {
        this.takeStore = takeStore;
    }

    public void setTakeStoreLat(double takeStoreLat) {
        this.takeStoreLat = takeStoreLat;
    }

    public void setTakeStoreLon(double takeStoreLon) {
        this.takeStoreLon = takeStoreLon;
    }

    public void setTakeStoreName(String takeStoreName) {
        this.takeStoreName = takeStoreName;
    }

    public void setTakeStorePhone(String takeStorePhone) {
        this.takeStorePhone = takeStorePhone;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public void setTakeVisit(int takeVisit) {
        this.takeVisit = takeVisit;
    }

    public void setTakeVisitFare(double takeVisitFare) {
        this.takeVisitFare = takeVisitFare;
    }

    public void setTimeoutFee(double timeoutFee) {
        this.timeoutFee = timeoutFee;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUnpaidAmount(double unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    public void setVehicleNumber(int vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehiclePrepare(double vehiclePrepare) {
        this.vehiclePrepare = vehiclePrepare;
    }

    public void setViolat(double violat) {
        this.violat = violat;
    }

    public void setViolationDeposition(double violationDeposition) {
        this.violationDeposition = violationDeposition;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
        // never set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the declaration order, which the Parcel constructor reads back in the
        // same sequence. When adding or removing a field, change both methods at the same position
        // with the same Parcel method type.
        dest.writeString(actualReturnTime);
        dest.writeString(actualTakeTime);
        dest.writeDouble(basicRisks);
        dest.writeLong(brandId);
        dest.writeLong(contractId);
        dest.writeInt(cscmFile);
        dest.writeString(cscmHosts);
        dest.writeString(cscmName);
        // writeTypedList writes -1 for a null list; otherwise it writes the size followed by each
        // element through its own writeToParcel.
        dest.writeTypedList(cscCarNoList);
        dest.writeString(cscmThumb);
        dest.writeInt(cscmType);
        dest.writeDouble(continueFee);
        dest.writeString(continueTime);
        dest.writeDouble(deductibleFare);
        dest.writeDouble(deposit);
        dest.writeDouble(depositAvailable);
        dest.writeInt(depositStatus);
        dest.writeTypedList(instalmentList);
        dest.writeTypedList(expenseDetailList);
        dest.writeDouble(localReturnFare);
        dest.writeLong(modelsId);
        // Passes the incoming flags on to the nested bean. writeParcelable records the class name
        // first, which readParcelable needs on the other side.
        dest.writeParcelable(needPayInstalment, flags);
        dest.writeDouble(violationDeposition);
        dest.writeDouble(rentSupplyFare);
        dest.writeLong(operatorId);
        dest.writeString(orderCode);
        dest.writeLong(orderId);
        dest.writeInt(orderLessee);
        dest.writeInt(orderPayStatus);
        dest.writeInt(orderStatus);
        dest.writeLong(orderVehicleId);
        dest.writeInt(paymentCycleType);
        dest.writeInt(rentDays);
        dest.writeDouble(rentTotal);
        dest.writeLong(returnCity);
        dest.writeString(returnCityName);
        dest.writeLong(returnStore);
        dest.writeString(returnStoreName);
        dest.writeString(returnStorePhone);
        dest.writeDouble(returnStoreLat);
        dest.writeDouble(returnStoreLon);
        // The end time is written before the start time, matching the read order in the
        // constructor.
        dest.writeString(returnStoreTradeEndTime);
        dest.writeString(returnStoreTradeStartTime);
        // The fence list uses writeTypedList, matching createTypedArrayList with
        // LatLonBean.CREATOR in the constructor.
        dest.writeTypedList(returnStoreElectricFence);
        dest.writeString(returnTime);
        dest.writeString(sendAddr);
        dest.writeInt(sendVisit);
        dest.writeDouble(homeDeliveryFare);
        dest.writeLong(strategyId);
        dest.writeLong(takeCity);
        dest.writeString(takeCityName);
        dest.writeLong(takeStore);
        dest.writeString(takeStoreName);
        dest.writeString(takeStorePhone);
        dest.writeDouble(takeStoreLat);
        dest.writeDouble(takeStoreLon);
        dest.writeString(takeTime);
        dest.writeInt(takeVisit);
        dest.writeDouble(takeVisitFare);
        dest.writeString(takeAddr);
        dest.writeInt(storeTakeCar);
        dest.writeDouble(remoteReturnFare);
        dest.writeDouble(carRentFare);
        dest.writeDouble(totalAmount);
        dest.writeDouble(unpaidAmount);
        dest.writeDouble(paidAmount);
        dest.writeInt(vehicleNumber);
        dest.writeDouble(lateFee);
        dest.writeDouble(timeoutFee);
        dest.writeLong(delayTime);
        dest.writeDouble(accident);
        dest.writeDouble(excludingDeductible);
        dest.writeDouble(reletBasicRisks);
        dest.writeString(reletBasicRisksDesc);
        dest.writeDouble(reletDeductible);
        dest.writeString(reletDeductibleDesc);
        dest.writeDouble(returnNightService);
        dest.writeDouble(takeNightService);
        dest.writeDouble(vehiclePrepare);
        // The final write, paired with the final read of violat in the constructor.
        dest.writeDouble(violat);
    }
}
