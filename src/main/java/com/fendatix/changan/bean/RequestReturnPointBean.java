/*
 * Holds one response as a plain getter/setter bean: an outer envelope with a code, a success flag,
 * a text value and one nested DataBean record. DataBean keeps a flat set of properties. Ids, host,
 * status and type are ints, latitude and longitude are doubles, and two timestamps, a name and
 * cspLimitArea are strings. Everything else is untyped Object. No method does more than read or
 * write its own field, so the only shared state is the instance itself and no call order is
 * required; callers fill the bean through setters, or through anything that follows JavaBean
 * naming, and read it back through getters.
 */
package com.fendatix.changan.bean;

public class RequestReturnPointBean {

    /**
     * Declared as Object, so any value type can be stored here; callers must check its runtime
     * type before casting, and it stays null until setCode runs.
     */
    private Object code;
    /**
     * The single payload record; it is null until setData is called, so readers of getData need a
     * null check before touching its fields.
     */
    private DataBean data;
    /**
     * A primitive, so an instance whose setSuccess was never called reports false, which cannot be
     * told apart from an explicit false.
     */
    private boolean success;
    /**
     * Untyped like code; holds whatever object was last passed to setText, or null.
     */
    private Object text;

    /**
     * Returns the stored reference unchanged; code that compares codes must handle both null and
     * whatever runtime type was set.
     */
    public Object getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getText() {
        return text;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, so JavaBean tooling sees the
     * property as success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setText(Object text) {
        this.text = text;
    }

    /**
     * Static nested class, so it can be created without an outer RequestReturnPointBean and holds
     * no reference back to the envelope that carries it.
     */
    public static class DataBean {

        /**
         * Every Object-typed field here accepts any value and starts as null; the code places no
         * type or range on them, so readers must test the runtime type before casting.
         */
        private Object contractEndDate;
        /**
         * Spelled contractStarDate, and both its getter and setter use that spelling, so the bean
         * property name is contractStarDate.
         */
        private Object contractStarDate;
        /**
         * Kept as raw text; nothing in this class parses or validates the timestamp, and
         * cspUpdatetime is handled the same way.
         */
        private String cspAddtime;
        private Object cspAdvertContent;
        private Object cspAdvertImgUrl;
        private Object cspAdvertLinkUrl;
        private Object cspAdvertSize;
        private Object cspAdvertType;
        private Object cspAdvertTypeText;
        private Object cspArea;
        private Object cspAreaText;
        private Object cspBizAttr;
        private Object cspBizAttrText;
        private Object cspCarS;
        /**
         * int fields start at 0, so a record whose setter was never called cannot be told apart
         * from one explicitly set to 0.
         */
        private int cspHost;
        private Object cspHostText;
        private int cspId;
        /**
         * An unset latitude reads as 0.0, and with cspLongitude also unset the pair is (0.0, 0.0),
         * a valid coordinate, so a missing position cannot be detected from the values alone.
         */
        private double cspLatitude;
        /**
         * One of the few String fields here; it is returned as stored, with no parsing.
         */
        private String cspLimitArea;
        private Object cspLimitWhistle;
        private double cspLongitude;
        private String cspName;
        private Object cspOperate;
        private Object cspOperateText;
        private Object cspRemark;
        /**
         * cspStatus and cspType are ints while their ...Text partners are Object; nothing links a
         * number to its text, so setting one leaves the other unchanged.
         */
        private int cspStatus;
        private Object cspStatusText;
        private int cspType;
        private Object cspTypeText;
        private String cspUpdatetime;
        private Object dotAttributeType;
        private Object dotAttributeTypeText;
        private Object leaseNumber;
        private Object monthPrice;
        private Object outletsGroup;
        private Object outletsGroupText;
        private Object outletsMaganarea;
        private Object outletsMaganareaText;
        private Object parkingNumber;
        private Object quickElectric;
        private Object slowElectric;
        private Object vehicleDelivery;

        /**
         * Each accessor below returns the field as stored, with no copy, default or conversion, so
         * mutating a returned object changes the value this record holds.
         */
        public Object getContractEndDate() {
            return contractEndDate;
        }

        public Object getContractStarDate() {
            return contractStarDate;
        }

        public String getCspAddtime() {
            return cspAddtime;
        }

        public Object getCspAdvertContent() {
            return cspAdvertContent;
        }

        public Object getCspAdvertImgUrl() {
            return cspAdvertImgUrl;
        }

        public Object getCspAdvertLinkUrl() {
            return cspAdvertLinkUrl;
        }

        public Object getCspAdvertSize() {
            return cspAdvertSize;
        }

        public Object getCspAdvertType() {
            return cspAdvertType;
        }

        public Object getCspAdvertTypeText() {
            return cspAdvertTypeText;
        }

        public Object getCspArea() {
            return cspArea;
        }

        public Object getCspAreaText() {
            return cspAreaText;
        }

        public Object getCspBizAttr() {
            return cspBizAttr;
        }

        public Object getCspBizAttrText() {
            return cspBizAttrText;
        }

        public Object getCspCarS() {
            return cspCarS;
        }

        public int getCspHost() {
            return cspHost;
        }

        public Object getCspHostText() {
            return cspHostText;
        }

        public int getCspId() {
            return cspId;
        }

        public double getCspLatitude() {
            return cspLatitude;
        }

        public String getCspLimitArea() {
            return cspLimitArea;
        }

        public Object getCspLimitWhistle() {
            return cspLimitWhistle;
        }

        public double getCspLongitude() {
            return cspLongitude;
        }

        public String getCspName() {
            return cspName;
        }

        public Object getCspOperate() {
            return cspOperate;
        }

        public Object getCspOperateText() {
            return cspOperateText;
        }

        public Object getCspRemark() {
            return cspRemark;
        }

        public int getCspStatus() {
            return cspStatus;
        }

        public Object getCspStatusText() {
            return cspStatusText;
        }

        public int getCspType() {
            return cspType;
        }

        public Object getCspTypeText() {
            return cspTypeText;
        }

        public String getCspUpdatetime() {
            return cspUpdatetime;
        }

        public Object getDotAttributeType() {
            return dotAttributeType;
        }

        public Object getDotAttributeTypeText() {
            return dotAttributeTypeText;
        }

        public Object getLeaseNumber() {
            return leaseNumber;
        }

        public Object getMonthPrice() {
            return monthPrice;
        }

        public Object getOutletsGroup() {
            return outletsGroup;
        }

        public Object getOutletsGroupText() {
            return outletsGroupText;
        }

        public Object getOutletsMaganarea() {
            return outletsMaganarea;
        }

        public Object getOutletsMaganareaText() {
            return outletsMaganareaText;
        }

        public Object getParkingNumber() {
            return parkingNumber;
        }

        public Object getQuickElectric() {
            return quickElectric;
        }

        public Object getSlowElectric() {
            return slowElectric;
        }

        public Object getVehicleDelivery() {
            return vehicleDelivery;
        }

        /**
         * Each setter below stores its argument as given, including null, with no checks; calling
         * one twice keeps only the last value.
         */
        public void setContractEndDate(Object contractEndDate) {
            this.contractEndDate = contractEndDate;
        }

        public void setContractStarDate(Object contractStarDate) {
            this.contractStarDate = contractStarDate;
        }

        public void setCspAddtime(String cspAddtime) {
            this.cspAddtime = cspAddtime;
        }

        public void setCspAdvertContent(Object cspAdvertContent) {
            this.cspAdvertContent = cspAdvertContent;
        }

        public void setCspAdvertImgUrl(Object cspAdvertImgUrl) {
            this.cspAdvertImgUrl = cspAdvertImgUrl;
        }

        public void setCspAdvertLinkUrl(Object cspAdvertLinkUrl) {
            this.cspAdvertLinkUrl = cspAdvertLinkUrl;
        }

        public void setCspAdvertSize(Object cspAdvertSize) {
            this.cspAdvertSize = cspAdvertSize;
        }

        public void setCspAdvertType(Object cspAdvertType) {
            this.cspAdvertType = cspAdvertType;
        }

        public void setCspAdvertTypeText(Object cspAdvertTypeText) {
            this.cspAdvertTypeText = cspAdvertTypeText;
        }

        public void setCspArea(Object cspArea) {
            this.cspArea = cspArea;
        }

        public void setCspAreaText(Object cspAreaText) {
            this.cspAreaText = cspAreaText;
        }

        public void setCspBizAttr(Object cspBizAttr) {
            this.cspBizAttr = cspBizAttr;
        }

        public void setCspBizAttrText(Object cspBizAttrText) {
            this.cspBizAttrText = cspBizAttrText;
        }

        public void setCspCarS(Object cspCarS) {
            this.cspCarS = cspCarS;
        }

        public void setCspHost(int cspHost) {
            this.cspHost = cspHost;
        }

        public void setCspHostText(Object cspHostText) {
            this.cspHostText = cspHostText;
        }

        public void setCspId(int cspId) {
            this.cspId = cspId;
        }

        /**
         * No range check: a value outside -90..90 is stored as is.
         */
        public void setCspLatitude(double cspLatitude) {
            this.cspLatitude = cspLatitude;
        }

        public void setCspLimitArea(String cspLimitArea) {
            this.cspLimitArea = cspLimitArea;
        }

        public void setCspLimitWhistle(Object cspLimitWhistle) {
            this.cspLimitWhistle = cspLimitWhistle;
        }

        /**
         * Likewise stores any double, including values outside -180..180 or NaN.
         */
        public void setCspLongitude(double cspLongitude) {
            this.cspLongitude = cspLongitude;
        }

        public void setCspName(String cspName) {
            this.cspName = cspName;
        }

        public void setCspOperate(Object cspOperate) {
            this.cspOperate = cspOperate;
        }

        public void setCspOperateText(Object cspOperateText) {
            this.cspOperateText = cspOperateText;
        }

        public void setCspRemark(Object cspRemark) {
            this.cspRemark = cspRemark;
        }

        public void setCspStatus(int cspStatus) {
            this.cspStatus = cspStatus;
        }

        public void setCspStatusText(Object cspStatusText) {
            this.cspStatusText = cspStatusText;
        }

        public void setCspType(int cspType) {
            this.cspType = cspType;
        }

        public void setCspTypeText(Object cspTypeText) {
            this.cspTypeText = cspTypeText;
        }

        public void setCspUpdatetime(String cspUpdatetime) {
            this.cspUpdatetime = cspUpdatetime;
        }

        public void setDotAttributeType(Object dotAttributeType) {
            this.dotAttributeType = dotAttributeType;
        }

        public void setDotAttributeTypeText(Object dotAttributeTypeText) {
            this.dotAttributeTypeText = dotAttributeTypeText;
        }

        public void setLeaseNumber(Object leaseNumber) {
            this.leaseNumber = leaseNumber;
        }

        public void setMonthPrice(Object monthPrice) {
            this.monthPrice = monthPrice;
        }

        public void setOutletsGroup(Object outletsGroup) {
            this.outletsGroup = outletsGroup;
        }

        public void setOutletsGroupText(Object outletsGroupText) {
            this.outletsGroupText = outletsGroupText;
        }

        public void setOutletsMaganarea(Object outletsMaganarea) {
            this.outletsMaganarea = outletsMaganarea;
        }

        public void setOutletsMaganareaText(Object outletsMaganareaText) {
            this.outletsMaganareaText = outletsMaganareaText;
        }

        public void setParkingNumber(Object parkingNumber) {
            this.parkingNumber = parkingNumber;
        }

        public void setQuickElectric(Object quickElectric) {
            this.quickElectric = quickElectric;
        }

        public void setSlowElectric(Object slowElectric) {
            this.slowElectric = slowElectric;
        }

        public void setVehicleDelivery(Object vehicleDelivery) {
            this.vehicleDelivery = vehicleDelivery;
        }
    }
}
