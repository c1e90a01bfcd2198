/*
 * Holds the success flag, code and text that are common to backend answers, with a getter and a
 * setter for each. The fields are protected so that subclasses can use them directly, and
 * Serializable lets whole instances be passed along.
 */
package com.fendatix.changan.bean;

import java.io.Serializable;

/**
 * What every answer of the backend carries: whether it succeeded, its code and its text.
 */
public class CommonDataBean implements Serializable {

    protected boolean success;
    protected String code;
    protected String text;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
