/*
 * Carries the result of one return-car request: an envelope with an untyped code and text, a
 * success flag and one DataBean holding two ints, retPkId and type. Every member only stores or
 * returns its field, so no call order applies.
 */
package com.fendatix.changan.bean;

/**
 * 功能：还车返回数据
 */


public class ReturnCarBean {

    private Object code;
    private DataBean data;
    private boolean success;
    private Object text;

    public Object getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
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
         * Both ints default to 0 when never set, so 0 cannot signal a missing value.
         */
        private int retPkId;
        private int type;

        public int getRetPkId() {
            return retPkId;
        }

        public int getType() {
            return type;
        }

        public void setRetPkId(int retPkId) {
            this.retPkId = retPkId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
