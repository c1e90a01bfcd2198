/*
 * Adds a typed payload to CommonDataBean's fields; T comes from the declared result type.
 */
package com.fendatix.changan.bean;

/**
 * An answer of the backend with its payload in data.
 */
public class BaseResult<T> extends CommonDataBean {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
