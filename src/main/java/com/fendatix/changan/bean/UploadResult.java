/*
 * A read-only upload outcome. success defaults to false, so a result with no fields set reads as
 * failed.
 */
package com.fendatix.changan.bean;

/**
 * Result of a photo upload: whether it worked, the url of the photo or why it failed.
 */
public class UploadResult {

    private boolean success;
    private String url;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
