package com.webank.normal.net;

/**
 * Stand-in for the face vendor's BaseResponse: the JSON envelope of the vendor's answers, a code
 * and message around the {@code result} the request asked for.
 */
public class BaseResponse<T> {
    public String code;
    public String msg;
    public T result;
}
