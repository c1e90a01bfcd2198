/*
 * Holds the details of one parking dot as plain fields. These are the lot record in
 * ParkinglotBean, an address string, two fee tables built from TakeFeeDetailBean time ranges, and
 * lists of tag and image strings. There is no logic beyond getters and setters, so a stored value
 * comes back unchanged and every reference field stays null until its setter runs. The nested
 * classes are static, so each can be created and filled on its own without an enclosing
 * ParkingDotDetailBean. The getters return the stored objects themselves, so a caller that edits a
 * returned list edits this bean's contents.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class ParkingDotDetailBean {

    /**
     * Null until setParkinglot runs, so code that reads lot fields through getParkinglot needs a
     * null check first.
     */
    private ParkinglotBean parkinglot;
    /**
     * Stored beside the lot record rather than inside it; ParkinglotBean has a name and
     * coordinates but no address field of its own.
     */
    private String address;
    /**
     * Two levels deep: the outer list groups entries and each inner list holds TakeFeeDetailBean
     * ranges. With an outer list of two inner lists, get(1).get(0).getFee() reads the fee of the
     * first range in the second group.
     */
    private List<List<TakeFeeDetailBean>> retFeeDetail;
    /**
     * Same shape and element type as retFeeDetail, so code that walks one table can walk the
     * other; the two are stored and set independently.
     */
    private List<List<TakeFeeDetailBean>> takeFeeDetail;
    /**
     * Kept as plain strings with no parsing; an empty list and null stay distinct, because the
     * setter stores whatever it is given.
     */
    private List<String> tagList;
    private List<String> imgDetail;

    public ParkinglotBean getParkinglot() {
        return parkinglot;
    }

    public void setParkinglot(ParkinglotBean parkinglot) {
        this.parkinglot = parkinglot;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<List<TakeFeeDetailBean>> getRetFeeDetail() {
        return retFeeDetail;
    }

    /**
     * Keeps the caller's list reference, so changes the caller later makes to that list show up
     * here too.
     */
    public void setRetFeeDetail(List<List<TakeFeeDetailBean>> retFeeDetail) {
        this.retFeeDetail = retFeeDetail;
    }

    public List<List<TakeFeeDetailBean>> getTakeFeeDetail() {
        return takeFeeDetail;
    }

    public void setTakeFeeDetail(List<List<TakeFeeDetailBean>> takeFeeDetail) {
        this.takeFeeDetail = takeFeeDetail;
    }

    /**
     * Returns the stored list itself, or null if setTagList was never called or was given null.
     */
    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public List<String> getImgDetail() {
        return imgDetail;
    }

    public void setImgDetail(List<String> imgDetail) {
        this.imgDetail = imgDetail;
    }

    /**
     * Holds the lot record. Most coded values appear as an int field followed by a matching text
     * field typed Object, such as cspType with cspTypeText or cspStatus with cspStatusText.
     */
    public static class ParkinglotBean {

        private int cspId;
        private String cspName;
        private double cspLongitude;
        private double cspLatitude;
        /**
         * Times and dates in this class are held as strings, as are cspUpdatetime,
         * contractStarDate and contractEndDate. Nothing here parses or compares them, so a caller
         * that needs to order or check them must parse them first.
         */
        private String cspAddtime;
        private String cspUpdatetime;
        private int cspType;
        /**
         * Typed Object, so it can hold a value of any type or null; readers must check the runtime
         * type before casting.
         */
        private Object cspTypeText;
        private int cspStatus;
        private Object cspStatusText;
        private int cspHost;
        private Object cspHostText;
        private int cspParkFloor;
        private int cspArea;
        private Object cspAreaText;
        /**
         * The advert content, image URL and link URL are plain strings with no format check, so an
         * empty or malformed value is stored as given.
         */
        private String cspAdvertContent;
        private String cspAdvertImgUrl;
        private String cspAdvertLinkUrl;
        private int cspAdvertType;
        private Object cspAdvertTypeText;
        private int cspBizAttr;
        private Object cspBizAttrText;
        /**
         * Typed Object like the text fields even though no int code goes with it, so the same type
         * check applies before use.
         */
        private Object cspRemark;
        /**
         * Unlike the other coded values this one is a String, while its text field is still typed
         * Object.
         */
        private String dotAttributeType;
        private Object dotAttributeTypeText;
        private int parkingNumber;
        private String vehicleDelivery;
        private int slowElectric;
        private int quickElectric;
        private int outletsGroup;
        private Object outletsGroupText;
        private int outletsMaganarea;
        private Object outletsMaganareaText;
        /**
         * Stored as an int rather than a boolean, so values other than 0 and 1 can be held and are
         * returned unchanged.
         */
        private int cspIsMultiLayer;
        /**
         * Typed Object rather than a number, so a reader must check its runtime type before
         * treating it as a number or a string.
         */
        private Object cspCarS;
        /**
         * Whole numbers only, while TakeFeeDetailBean.fee is a double, so comparing the two needs
         * a conversion.
         */
        private int monthPrice;
        private int leaseNumber;
        private String contractStarDate;
        private String contractEndDate;
        private String cspTips;
        private String cspAdvertSize;
        private String cspLimitArea;
        private int cspOperate;
        private Object cspOperateText;
        private String cspLimitWhistle;

        public int getCspId() {
            return cspId;
        }

        public void setCspId(int cspId) {
            this.cspId = cspId;
        }

        public String getCspName() {
            return cspName;
        }

        public void setCspName(String cspName) {
            this.cspName = cspName;
        }

        public double getCspLongitude() {
            return cspLongitude;
        }

        public void setCspLongitude(double cspLongitude) {
            this.cspLongitude = cspLongitude;
        }

        public double getCspLatitude() {
            return cspLatitude;
        }

        public void setCspLatitude(double cspLatitude) {
            this.cspLatitude = cspLatitude;
        }

        public String getCspAddtime() {
            return cspAddtime;
        }

        public void setCspAddtime(String cspAddtime) {
            this.cspAddtime = cspAddtime;
        }

        public String getCspUpdatetime() {
            return cspUpdatetime;
        }

        public void setCspUpdatetime(String cspUpdatetime) {
            this.cspUpdatetime = cspUpdatetime;
        }

        public int getCspType() {
            return cspType;
        }

        public void setCspType(int cspType) {
            this.cspType = cspType;
        }

        /**
         * Callers cast the result to the type they expect; a wrong guess throws ClassCastException
         * at the cast, not here.
         */
        public Object getCspTypeText() {
            return cspTypeText;
        }

        public void setCspTypeText(Object cspTypeText) {
            this.cspTypeText = cspTypeText;
        }

        public int getCspStatus() {
            return cspStatus;
        }

        public void setCspStatus(int cspStatus) {
            this.cspStatus = cspStatus;
        }

        public Object getCspStatusText() {
            return cspStatusText;
        }

        /**
         * Accepts any object, so nothing at compile time stops a mismatched value from being
         * stored.
         */
        public void setCspStatusText(Object cspStatusText) {
            this.cspStatusText = cspStatusText;
        }

        public int getCspHost() {
            return cspHost;
        }

        public void setCspHost(int cspHost) {
            this.cspHost = cspHost;
        }

        public Object getCspHostText() {
            return cspHostText;
        }

        public void setCspHostText(Object cspHostText) {
            this.cspHostText = cspHostText;
        }

        public int getCspParkFloor() {
            return cspParkFloor;
        }

        public void setCspParkFloor(int cspParkFloor) {
            this.cspParkFloor = cspParkFloor;
        }

        public int getCspArea() {
            return cspArea;
        }

        public void setCspArea(int cspArea) {
            this.cspArea = cspArea;
        }

        public Object getCspAreaText() {
            return cspAreaText;
        }

        public void setCspAreaText(Object cspAreaText) {
            this.cspAreaText = cspAreaText;
        }

        public String getCspAdvertContent() {
            return cspAdvertContent;
        }

        public void setCspAdvertContent(String cspAdvertContent) {
            this.cspAdvertContent = cspAdvertContent;
        }

        public String getCspAdvertImgUrl() {
            return cspAdvertImgUrl;
        }

        public void setCspAdvertImgUrl(String cspAdvertImgUrl) {
            this.cspAdvertImgUrl = cspAdvertImgUrl;
        }

        public String getCspAdvertLinkUrl() {
            return cspAdvertLinkUrl;
        }

        public void setCspAdvertLinkUrl(String cspAdvertLinkUrl) {
            this.cspAdvertLinkUrl = cspAdvertLinkUrl;
        }

        public int getCspAdvertType() {
            return cspAdvertType;
        }

        public void setCspAdvertType(int cspAdvertType) {
            this.cspAdvertType = cspAdvertType;
        }

        public Object getCspAdvertTypeText() {
            return cspAdvertTypeText;
        }

        public void setCspAdvertTypeText(Object cspAdvertTypeText) {
            this.cspAdvertTypeText = cspAdvertTypeText;
        }

        public int getCspBizAttr() {
            return cspBizAttr;
        }

        public void setCspBizAttr(int cspBizAttr) {
            this.cspBizAttr = cspBizAttr;
        }

        public Object getCspBizAttrText() {
            return cspBizAttrText;
        }

        public void setCspBizAttrText(Object cspBizAttrText) {
            this.cspBizAttrText = cspBizAttrText;
        }

        public Object getCspRemark() {
            return cspRemark;
        }

        public void setCspRemark(Object cspRemark) {
            this.cspRemark = cspRemark;
        }

        public String getDotAttributeType() {
            return dotAttributeType;
        }

        public void setDotAttributeType(String dotAttributeType) {
            this.dotAttributeType = dotAttributeType;
        }

        public Object getDotAttributeTypeText() {
            return dotAttributeTypeText;
        }

        public void setDotAttributeTypeText(Object dotAttributeTypeText) {
            this.dotAttributeTypeText = dotAttributeTypeText;
        }

        public int getParkingNumber() {
            return parkingNumber;
        }

        public void setParkingNumber(int parkingNumber) {
            this.parkingNumber = parkingNumber;
        }

        public String getVehicleDelivery() {
            return vehicleDelivery;
        }

        public void setVehicleDelivery(String vehicleDelivery) {
            this.vehicleDelivery = vehicleDelivery;
        }

        public int getSlowElectric() {
            return slowElectric;
        }

        public void setSlowElectric(int slowElectric) {
            this.slowElectric = slowElectric;
        }

        public int getQuickElectric() {
            return quickElectric;
        }

        public void setQuickElectric(int quickElectric) {
            this.quickElectric = quickElectric;
        }

        public int getOutletsGroup() {
            return outletsGroup;
        }

        public void setOutletsGroup(int outletsGroup) {
            this.outletsGroup = outletsGroup;
        }

        public Object getOutletsGroupText() {
            return outletsGroupText;
        }

        public void setOutletsGroupText(Object outletsGroupText) {
            this.outletsGroupText = outletsGroupText;
        }

        public int getOutletsMaganarea() {
            return outletsMaganarea;
        }

        public void setOutletsMaganarea(int outletsMaganarea) {
            this.outletsMaganarea = outletsMaganarea;
        }

        public Object getOutletsMaganareaText() {
            return outletsMaganareaText;
        }

        public void setOutletsMaganareaText(Object outletsMaganareaText) {
            this.outletsMaganareaText = outletsMaganareaText;
        }

        public int getCspIsMultiLayer() {
            return cspIsMultiLayer;
        }

        public void setCspIsMultiLayer(int cspIsMultiLayer) {
            this.cspIsMultiLayer = cspIsMultiLayer;
        }

        /**
         * Same Object handling as the text getters: check the runtime type before casting.
         */
        public Object getCspCarS() {
            return cspCarS;
        }

        public void setCspCarS(Object cspCarS) {
            this.cspCarS = cspCarS;
        }

        public int getMonthPrice() {
            return monthPrice;
        }

        public void setMonthPrice(int monthPrice) {
            this.monthPrice = monthPrice;
        }

        public int getLeaseNumber() {
            return leaseNumber;
        }

        public void setLeaseNumber(int leaseNumber) {
            this.leaseNumber = leaseNumber;
        }

        public String getContractStarDate() {
            return contractStarDate;
        }

        public void setContractStarDate(String contractStarDate) {
            this.contractStarDate = contractStarDate;
        }

        public String getContractEndDate() {
            return contractEndDate;
        }

        public void setContractEndDate(String contractEndDate) {
            this.contractEndDate = contractEndDate;
        }

        public String getCspTips() {
            return cspTips;
        }

        public void setCspTips(String cspTips) {
            this.cspTips = cspTips;
        }

        public String getCspAdvertSize() {
            return cspAdvertSize;
        }

        public void setCspAdvertSize(String cspAdvertSize) {
            this.cspAdvertSize = cspAdvertSize;
        }

        public String getCspLimitArea() {
            return cspLimitArea;
        }

        public void setCspLimitArea(String cspLimitArea) {
            this.cspLimitArea = cspLimitArea;
        }

        public int getCspOperate() {
            return cspOperate;
        }

        public void setCspOperate(int cspOperate) {
            this.cspOperate = cspOperate;
        }

        public Object getCspOperateText() {
            return cspOperateText;
        }

        public void setCspOperateText(Object cspOperateText) {
            this.cspOperateText = cspOperateText;
        }

        public String getCspLimitWhistle() {
            return cspLimitWhistle;
        }

        public void setCspLimitWhistle(String cspLimitWhistle) {
            this.cspLimitWhistle = cspLimitWhistle;
        }
    }

    /**
     * One time range with its fee, used for the inner lists of both retFeeDetail and
     * takeFeeDetail. fee is a double, so adding many fees can show floating-point rounding: 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    public static class TakeFeeDetailBean {

        /**
         * No check ties startTime before endTime; whatever strings are set are kept as they are.
         */
        private String startTime;
        private String endTime;
        private double fee;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns 0.0 when no fee was ever set, the same as a fee that really is zero, so this
         * getter cannot tell the two cases apart.
         */
        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }
    }
}
