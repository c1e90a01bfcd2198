/*
 * Maps a response that lists daily rental prices: a success flag, untyped code and text, and a
 * list of entries holding ids, a status, a day price, and add, update and day time fields. The
 * classes are plain getters and setters with no parceling. With no SerializedName here, each field
 * is matched to a JSON key by its own name.
 */
package com.fendatix.changan.bean;

import java.util.List;

/***
 * 日租价格时间段列表
 */

public class DailyPriceBean {

    private Object code;
    private Object text;
    private boolean success;
    /**
     * Null when the response has no data key, while an empty JSON array gives an empty list, so
     * callers must handle both cases.
     */
    private List<DataBean> data;

    public Object getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public Object getText() {
        return text;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setText(Object text) {
        this.text = text;
    }

    public static class DataBean {

        /**
         * Int fields such as cdpcdId, cdpcdStatus, cdpcdCspcId and cdpcdAddBy stay 0 when missing,
         * so 0 cannot be told apart from an absent value.
         */
        private int cdpcdAddBy;
        /**
         * The time fields cdpcdAddTime, cdpcdDayTime and cdpcdUpdateTime are raw Strings; no
         * parsing or format check happens here, so any date logic must parse them itself.
         */
        private String cdpcdAddTime;
        private int cdpcdCspcId;
        /**
         * A double price carries binary rounding; for example, adding 0.1 three times gives
         * 0.30000000000000004, so totals should be rounded or formatted before display.
         */
        private double cdpcdDayPrice;
        private String cdpcdDayTime;
        private int cdpcdId;
        private int cdpcdStatus;
        private int cdpcdUpdateBy;
        private String cdpcdUpdateTime;

        public int getCdpcdAddBy() {
            return cdpcdAddBy;
        }

        public String getCdpcdAddTime() {
            return cdpcdAddTime;
        }

        public int getCdpcdCspcId() {
            return cdpcdCspcId;
        }

        public double getCdpcdDayPrice() {
            return cdpcdDayPrice;
        }

        public String getCdpcdDayTime() {
            return cdpcdDayTime;
        }

        public int getCdpcdId() {
            return cdpcdId;
        }

        public int getCdpcdStatus() {
            return cdpcdStatus;
        }

        public int getCdpcdUpdateBy() {
            return cdpcdUpdateBy;
        }

        public String getCdpcdUpdateTime() {
            return cdpcdUpdateTime;
        }

        public void setCdpcdAddBy(int cdpcdAddBy) {
            this.cdpcdAddBy = cdpcdAddBy;
        }

        public void setCdpcdAddTime(String cdpcdAddTime) {
            this.cdpcdAddTime = cdpcdAddTime;
        }

        public void setCdpcdCspcId(int cdpcdCspcId) {
            this.cdpcdCspcId = cdpcdCspcId;
        }

        public void setCdpcdDayPrice(double cdpcdDayPrice) {
            this.cdpcdDayPrice = cdpcdDayPrice;
        }

        public void setCdpcdDayTime(String cdpcdDayTime) {
            this.cdpcdDayTime = cdpcdDayTime;
        }

        public void setCdpcdId(int cdpcdId) {
            this.cdpcdId = cdpcdId;
        }

        public void setCdpcdStatus(int cdpcdStatus) {
            this.cdpcdStatus = cdpcdStatus;
        }

        public void setCdpcdUpdateBy(int cdpcdUpdateBy) {
            this.cdpcdUpdateBy = cdpcdUpdateBy;
        }

        public void setCdpcdUpdateTime(String cdpcdUpdateTime) {
            this.cdpcdUpdateTime = cdpcdUpdateTime;
        }
    }
}
