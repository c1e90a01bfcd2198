package com.webank.normal.net;

/**
 * Stand-in for the face vendor's BaseParam: a request body that writes itself as JSON, which
 * {@link com.webank.mbank.wehttp.BaseReq#bodyJson} sends.
 */
public abstract class BaseParam {
    public abstract String toJson();
}
