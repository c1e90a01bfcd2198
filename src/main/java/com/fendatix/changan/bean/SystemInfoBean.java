/*
 * Holds a set of named entries as plain data: the outer class keeps one reference per entry, and
 * each entry is a small static nested class. Each nested class carries a name, a flag, a numeric
 * id, a string value and, in most of them, a description. Nothing here reads, validates or
 * converts values. Callers fetch an entry through its getter and then read its fields. Every
 * reference stays null and every id stays 0.0 until a setter runs, so each getter may return null.
 */
package com.fendatix.changan.bean;

public class SystemInfoBean {

    /**
     * PHOTO_FREE_SCORE is declared with the CSCREDITSCOREMONTHBean type rather than a type of its
     * own, so it has the same shape as CS_CREDIT_SCORE_MONTH, and any change to that nested class
     * changes both entries.
     */
    private CSCREDITSCOREMONTHBean PHOTO_FREE_SCORE;
    private SUBSCRIBEMAXDBean SUBSCRIBE_MAX_D;
    private DAILYRENTMAXDBean DAILY_RENT_MAX_D;
    private CSCREDITUSERSCOREBean CS_CREDIT_USER_SCORE;
    private CSCREDITSCOREMONTHBean CS_CREDIT_SCORE_MONTH;
    /**
     * CS_CREDIT_USER_SCORE_MAX uses the one nested type that lacks csaDescribe, so code that reads
     * descriptions across all entries cannot treat this one like the rest.
     */
    private CSCREDITUSERSCOREMAXBean CS_CREDIT_USER_SCORE_MAX;
    private DAILYRENTJFHBean DAILY_RENT_JF_H;

    public CSCREDITSCOREMONTHBean getCS_CREDIT_SCORE_MONTH() {
        return CS_CREDIT_SCORE_MONTH;
    }

    public CSCREDITUSERSCOREBean getCS_CREDIT_USER_SCORE() {
        return CS_CREDIT_USER_SCORE;
    }

    public CSCREDITUSERSCOREMAXBean getCS_CREDIT_USER_SCORE_MAX() {
        return CS_CREDIT_USER_SCORE_MAX;
    }

    public DAILYRENTJFHBean getDAILY_RENT_JF_H() {
        return DAILY_RENT_JF_H;
    }

    public DAILYRENTMAXDBean getDAILY_RENT_MAX_D() {
        return DAILY_RENT_MAX_D;
    }

    /**
     * Returns the same type as getCS_CREDIT_SCORE_MONTH, so the two results are interchangeable to
     * the compiler and only the field they came from tells them apart.
     */
    public CSCREDITSCOREMONTHBean getPHOTO_FREE_SCORE() {
        return PHOTO_FREE_SCORE;
    }

    public SUBSCRIBEMAXDBean getSUBSCRIBE_MAX_D() {
        return SUBSCRIBE_MAX_D;
    }

    public void setCS_CREDIT_SCORE_MONTH(CSCREDITSCOREMONTHBean CS_CREDIT_SCORE_MONTH) {
        this.CS_CREDIT_SCORE_MONTH = CS_CREDIT_SCORE_MONTH;
    }

    public void setCS_CREDIT_USER_SCORE(CSCREDITUSERSCOREBean CS_CREDIT_USER_SCORE) {
        this.CS_CREDIT_USER_SCORE = CS_CREDIT_USER_SCORE;
    }

    public void setCS_CREDIT_USER_SCORE_MAX(CSCREDITUSERSCOREMAXBean CS_CREDIT_USER_SCORE_MAX) {
        this.CS_CREDIT_USER_SCORE_MAX = CS_CREDIT_USER_SCORE_MAX;
    }

    public void setDAILY_RENT_JF_H(DAILYRENTJFHBean DAILY_RENT_JF_H) {
        this.DAILY_RENT_JF_H = DAILY_RENT_JF_H;
    }

    public void setDAILY_RENT_MAX_D(DAILYRENTMAXDBean DAILY_RENT_MAX_D) {
        this.DAILY_RENT_MAX_D = DAILY_RENT_MAX_D;
    }

    public void setPHOTO_FREE_SCORE(CSCREDITSCOREMONTHBean PHOTO_FREE_SCORE) {
        this.PHOTO_FREE_SCORE = PHOTO_FREE_SCORE;
    }

    public void setSUBSCRIBE_MAX_D(SUBSCRIBEMAXDBean SUBSCRIBE_MAX_D) {
        this.SUBSCRIBE_MAX_D = SUBSCRIBE_MAX_D;
    }

    /**
     * Five of the six nested types share this shape: csaDescribe, csaFlag, csaId, csaName and
     * csaValue, each a plain field with a getter and setter and no checks. The class is static, so
     * an instance can be built without an enclosing SystemInfoBean.
     */
    public static class CSCREDITSCOREMONTHBean {
        private String csaDescribe;
        private String csaFlag;
        /**
         * Held as a double, so an unset id reads as 0.0, and integral ids above 2^53 lose
         * precision; for example, 9007199254740993 is stored as 9007199254740992.
         */
        private double csaId;
        private String csaName;
        /**
         * Kept as text, so any numeric use means the caller parses it, and a null or non-numeric
         * string is left for that caller to handle.
         */
        private String csaValue;

        public String getCsaDescribe() {
            return csaDescribe;
        }

        public String getCsaFlag() {
            return csaFlag;
        }

        public double getCsaId() {
            return csaId;
        }

        public String getCsaName() {
            return csaName;
        }

        public String getCsaValue() {
            return csaValue;
        }

        public void setCsaDescribe(String csaDescribe) {
            this.csaDescribe = csaDescribe;
        }

        public void setCsaFlag(String csaFlag) {
            this.csaFlag = csaFlag;
        }

        public void setCsaId(double csaId) {
            this.csaId = csaId;
        }

        public void setCsaName(String csaName) {
            this.csaName = csaName;
        }

        public void setCsaValue(String csaValue) {
            this.csaValue = csaValue;
        }
    }

    /**
     * This type matches CSCREDITSCOREMONTHBean field for field, yet it is a distinct type. An
     * instance of one cannot be assigned to a field declared as the other, even with identical
     * content.
     */
    public static class SUBSCRIBEMAXDBean {
        private String csaDescribe;
        private String csaFlag;
        private double csaId;
        private String csaName;
        private String csaValue;

        public String getCsaDescribe() {
            return csaDescribe;
        }

        public String getCsaFlag() {
            return csaFlag;
        }

        public double getCsaId() {
            return csaId;
        }

        public String getCsaName() {
            return csaName;
        }

        public String getCsaValue() {
            return csaValue;
        }

        public void setCsaDescribe(String csaDescribe) {
            this.csaDescribe = csaDescribe;
        }

        public void setCsaFlag(String csaFlag) {
            this.csaFlag = csaFlag;
        }

        public void setCsaId(double csaId) {
            this.csaId = csaId;
        }

        public void setCsaName(String csaName) {
            this.csaName = csaName;
        }

        public void setCsaValue(String csaValue) {
            this.csaValue = csaValue;
        }
    }

    /**
     * This is the same five-field shape again as a separate type, so the DAILY_RENT_MAX_D field
     * accepts only this class.
     */
    public static class DAILYRENTMAXDBean {
        private String csaDescribe;
        private String csaFlag;
        private double csaId;
        private String csaName;
        private String csaValue;

        public String getCsaDescribe() {
            return csaDescribe;
        }

        public String getCsaFlag() {
            return csaFlag;
        }

        public double getCsaId() {
            return csaId;
        }

        public String getCsaName() {
            return csaName;
        }

        public String getCsaValue() {
            return csaValue;
        }

        public void setCsaDescribe(String csaDescribe) {
            this.csaDescribe = csaDescribe;
        }

        public void setCsaFlag(String csaFlag) {
            this.csaFlag = csaFlag;
        }

        public void setCsaId(double csaId) {
            this.csaId = csaId;
        }

        public void setCsaName(String csaName) {
            this.csaName = csaName;
        }

        public void setCsaValue(String csaValue) {
            this.csaValue = csaValue;
        }
    }

    /**
     * This is the same five-field shape as its own type; the setter for CS_CREDIT_USER_SCORE
     * accepts only this class.
     */
    public static class CSCREDITUSERSCOREBean {
        private String csaDescribe;
        private String csaFlag;
        private double csaId;
        private String csaName;
        private String csaValue;

        public String getCsaDescribe() {
            return csaDescribe;
        }

        public String getCsaFlag() {
            return csaFlag;
        }

        public double getCsaId() {
            return csaId;
        }

        public String getCsaName() {
            return csaName;
        }

        public String getCsaValue() {
            return csaValue;
        }

        public void setCsaDescribe(String csaDescribe) {
            this.csaDescribe = csaDescribe;
        }

        public void setCsaFlag(String csaFlag) {
            this.csaFlag = csaFlag;
        }

        public void setCsaId(double csaId) {
            this.csaId = csaId;
        }

        public void setCsaName(String csaName) {
            this.csaName = csaName;
        }

        public void setCsaValue(String csaValue) {
            this.csaValue = csaValue;
        }
    }

    /**
     * This type has no csaDescribe field or accessors, unlike the other five nested types; its
     * remaining four fields and their accessors match theirs.
     */
    public static class CSCREDITUSERSCOREMAXBean {
        private String csaFlag;
        private double csaId;
        private String csaName;
        private String csaValue;

        public String getCsaFlag() {
            return csaFlag;
        }

        public double getCsaId() {
            return csaId;
        }

        public String getCsaName() {
            return csaName;
        }

        public String getCsaValue() {
            return csaValue;
        }

        public void setCsaFlag(String csaFlag) {
            this.csaFlag = csaFlag;
        }

        public void setCsaId(double csaId) {
            this.csaId = csaId;
        }

        public void setCsaName(String csaName) {
            this.csaName = csaName;
        }

        public void setCsaValue(String csaValue) {
            this.csaValue = csaValue;
        }
    }

    /**
     * This is the five-field shape once more as a separate type, used only by the DAILY_RENT_JF_H
     * field.
     */
    public static class DAILYRENTJFHBean {
        private String csaDescribe;
        private String csaFlag;
        private double csaId;
        private String csaName;
        private String csaValue;

        public String getCsaDescribe() {
            return csaDescribe;
        }

        public String getCsaFlag() {
            return csaFlag;
        }

        public double getCsaId() {
            return csaId;
        }

        public String getCsaName() {
            return csaName;
        }

        public String getCsaValue() {
            return csaValue;
        }

        public void setCsaDescribe(String csaDescribe) {
            this.csaDescribe = csaDescribe;
        }

        public void setCsaFlag(String csaFlag) {
            this.csaFlag = csaFlag;
        }

        public void setCsaId(double csaId) {
            this.csaId = csaId;
        }

        public void setCsaName(String csaName) {
            this.csaName = csaName;
        }

        public void setCsaValue(String csaValue) {
            this.csaValue = csaValue;
        }
    }
}
