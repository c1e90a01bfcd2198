package com.webank.mbank.wehttp;

/**
 * Stand-in for the face vendor's BaseCallback: a {@link WeReq.WeCallback} that ignores both
 * outcomes, so a subclass overrides only the one it needs.
 */
public abstract class BaseCallback<T> implements WeReq.WeCallback<T> {
    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onFailed(int code, String message) {
    }
}
