/*
 * Models a score deduction detail response as three nested levels. The outer object extends
 * CommonDataBean and holds data, a DataBeanX that carries a status code, a count, a message,
 * paging info and the list of rows. Each DataBean row describes one rule-based score entry. Gson
 * fills the fields, as the SerializedName annotation shows, and none of these classes is
 * Parcelable.
 */
package com.fendatix.changan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/***
 * 积分扣分详情列表
 */

public class CreditScoreDetailsBean extends CommonDataBean {

    /**
     * Stays null when the response has no data key, so reaching the rows through
     * getData().getData() needs a null check at both levels.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Gson reads the JSON key "code" into codeX; the Java field can be renamed while this
         * annotation stays, but removing the annotation makes Gson look for a key named "codeX"
         * instead.
         */
        @SerializedName("code")
        private int codeX;
        /**
         * Parsed independently of the data list; nothing here ties count to data.size().
         */
        private int count;
        /**
         * Declared as Object, so Gson stores whatever type the JSON holds, such as a String for
         * text, a Double for a number, a map for an object, or null; callers must check the type
         * before casting.
         */
        private Object msg;
        /**
         * Stays null when the response has no page key.
         */
        private PageBean page;
        private List<DataBean> data;

        public int getCodeX() {
            return codeX;
        }

        public int getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public Object getMsg() {
            return msg;
        }

        public PageBean getPage() {
            return page;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setMsg(Object msg) {
            this.msg = msg;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * One detail row; its int fields stay 0 when their keys are missing, so a score of 0
         * cannot be told apart from an absent score.
         */
        public static class DataBean {

            /**
             * The Object fields (computeFlag, createdBy, createdDate, csvOrder, updatedBy,
             * updatedDate) receive Gson's generic types; a JSON 3 arrives as the Double 3.0, so
             * casting it to Integer throws ClassCastException.
             */
            private Object computeFlag;
            private Object createdBy;
            private Object createdDate;
            private int csaMember;
            private int csvId;
            private Object csvOrder;
            private int enableFlag;
            private int id;
            private String period;
            private String remark;
            private int rulesId;
            private String rulesName;
            private String rulesType;
            /**
             * Because score is an int, a JSON value with a fraction such as 1.5 makes parsing fail
             * instead of rounding.
             */
            private int score;
            private String type;
            private Object updatedBy;
            private Object updatedDate;

            public Object getComputeFlag() {
                return computeFlag;
            }

            public Object getCreatedBy() {
                return createdBy;
            }

            public Object getCreatedDate() {
                return createdDate;
            }

            public int getCsaMember() {
                return csaMember;
            }

            public int getCsvId() {
                return csvId;
            }

            public Object getCsvOrder() {
                return csvOrder;
            }

            public int getEnableFlag() {
                return enableFlag;
            }

            public int getId() {
                return id;
            }

            public String getPeriod() {
                return period;
            }

            public String getRemark() {
                return remark;
            }

            public int getRulesId() {
                return rulesId;
            }

            public String getRulesName() {
                return rulesName;
            }

            public String getRulesType() {
                return rulesType;
            }

            public int getScore() {
                return score;
            }

            public String getType() {
                return type;
            }

            public Object getUpdatedBy() {
                return updatedBy;
            }

            public Object getUpdatedDate() {
                return updatedDate;
            }

            public void setComputeFlag(Object computeFlag) {
                this.computeFlag = computeFlag;
            }

            public void setCreatedBy(Object createdBy) {
                this.createdBy = createdBy;
            }

            public void setCreatedDate(Object createdDate) {
                this.createdDate = createdDate;
            }

            public void setCsaMember(int csaMember) {
                this.csaMember = csaMember;
            }

            public void setCsvId(int csvId) {
                this.csvId = csvId;
            }

            public void setCsvOrder(Object csvOrder) {
                this.csvOrder = csvOrder;
            }

            public void setEnableFlag(int enableFlag) {
                this.enableFlag = enableFlag;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRulesId(int rulesId) {
                this.rulesId = rulesId;
            }

            public void setRulesName(String rulesName) {
                this.rulesName = rulesName;
            }

            public void setRulesType(String rulesType) {
                this.rulesType = rulesType;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdatedBy(Object updatedBy) {
                this.updatedBy = updatedBy;
            }

            public void setUpdatedDate(Object updatedDate) {
                this.updatedDate = updatedDate;
            }
        }
    }
}
