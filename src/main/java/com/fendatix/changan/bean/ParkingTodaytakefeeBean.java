/*
 * Wraps one list of fee time ranges, each ParkingItemData holding a start, an end and a fee, and
 * offers only getters and setters.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class ParkingTodaytakefeeBean {

    private List<ParkingItemData> takeFeeDetail;

    public List<ParkingItemData> getTakeFeeDetail() {
        return takeFeeDetail;
    }

    public void setTakeFeeDetail(List<ParkingItemData> takeFeeDetail) {
        this.takeFeeDetail = takeFeeDetail;
    }

    /**
     * Not static, so each instance keeps a hidden reference to an enclosing
     * ParkingTodaytakefeeBean and has to be created as outer.new ParkingItemData().
     */
    public class ParkingItemData {
        private double cstcrFee;
        private String cstcrEnd;
        private String cstcrStart;

        public double getCstcrFee() {
            return cstcrFee;
        }

        public void setCstcrFee(double cstcrFee) {
            this.cstcrFee = cstcrFee;
        }

        public String getCstcrEnd() {
            return cstcrEnd;
        }

        public void setCstcrEnd(String cstcrEnd) {
            this.cstcrEnd = cstcrEnd;
        }

        public String getCstcrStart() {
            return cstcrStart;
        }

        public void setCstcrStart(String cstcrStart) {
            this.cstcrStart = cstcrStart;
        }
    }


}
