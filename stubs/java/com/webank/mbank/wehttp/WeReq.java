package com.webank.mbank.wehttp;

/**
 * Stand-in for the face vendor's HTTP request: sent by {@link #execute}, which parses the JSON
 * answer into the given class and hands it to the callback on the main thread.
 */
public interface WeReq {

    <T> void execute(Class<T> type, WeCallback<T> callback);

    /** The outcome of a request. */
    interface WeCallback<T> {
        void onSuccess(T result);

        /**
         * The request failed: {@code code} is the HTTP status of an answer that was not 2xx, or
         * {@link BaseReq#ERROR_NETWORK} / {@link BaseReq#ERROR_PARSE}.
         */
        void onFailed(int code, String message);
    }
}
