/*
 * Holds a response that lists credit score levels: a success flag, untyped code and text, and a
 * list in which each entry names a level and gives its minScore and highScore bounds and a fee
 * rate. It has only getters and setters and is not Parcelable.
 */
package com.fendatix.changan.bean;

import java.util.List;

/***
 *  积分等级
 */

public class CreditScoreLevelBean {

    /**
     * code and text are Object, so Gson stores whatever JSON type arrives (String, Double, a map
     * or null); success stays false when its key is missing.
     */
    private Object code;
    private Object text;
    private boolean success;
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
         * feeRate is a String, so it must be parsed before any arithmetic, and Double.parseDouble
         * throws NumberFormatException on text that is not a number.
         */
        private String feeRate;
        private int highScore;
        private String levelCode;
        private String levelName;
        private int minScore;

        public String getFeeRate() {
            return feeRate;
        }

        public int getHighScore() {
            return highScore;
        }

        public String getLevelCode() {
            return levelCode;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getMinScore() {
            return minScore;
        }

        public void setFeeRate(String feeRate) {
            this.feeRate = feeRate;
        }

        public void setHighScore(int highScore) {
            this.highScore = highScore;
        }

        public void setLevelCode(String levelCode) {
            this.levelCode = levelCode;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setMinScore(int minScore) {
            this.minScore = minScore;
        }
    }
}
