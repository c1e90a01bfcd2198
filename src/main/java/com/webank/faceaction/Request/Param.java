/*
 * Holds the session's request inputs in static fields shared by every request body. Setters store
 * the values, and the body constructors in the other request classes copy them through the
 * getters. Because the storage is static, all callers share one set of values, and a new value is
 * seen only by bodies built after it is set.
 */
package com.webank.faceaction.Request;

import com.webank.normal.net.BaseParam;
import com.webank.normal.tools.WLogger;

/**
 * 入参信息
 */
public abstract class Param extends BaseParam {
    /**
     * Every field is null until its setter runs; before that, getters return null and body
     * constructors copy that null.
     */
    private static String userId;
    private static String orderNo;
    private static String name;
    private static String idType;
    private static String idNo;
    private static String encryptedAESKey;
    private static String csrfToken;
    private static String appId;
    private static String bizeSeqNo;
    private static String deviceInfo;
    private static String version;
    private static String compareMode;

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        Param.userId = userId;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String orderNo) {
        Param.orderNo = orderNo;
    }

    public static String getName() {
        return name;
    }

    public static void setName(String name) {
        Param.name = name;
    }

    public static String getIdType() {
        return idType;
    }

    public static void setIdType(String idType) {
        Param.idType = idType;
    }

    public static String getIdNo() {
        return idNo;
    }

    public static void setIdNo(String idNo) {
        Param.idNo = idNo;
    }

    public static String getEncryptedAESKey() {
        return encryptedAESKey;
    }

    public static void setEncryptedAESKey(String encryptedAESKey) {
        Param.encryptedAESKey = encryptedAESKey;
    }

    public static String getCsrfToken() {
        return csrfToken;
    }

    public static void setCsrfToken(String csrfToken) {
        Param.csrfToken = csrfToken;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        Param.appId = appId;
    }

    public static String getBizeSeqNo() {
        return bizeSeqNo;
    }

    public static void setBizeSeqNo(String bizeSeqNo) {
        Param.bizeSeqNo = bizeSeqNo;
    }

    public static String getDeviceInfo() {
        return deviceInfo;
    }

    public static void setDeviceInfo(String deviceInfo) {
        Param.deviceInfo = deviceInfo;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String version) {
        Param.version = version;
    }

    public static String getCompareMode() {
        return compareMode;
    }

    public static void setCompareMode(String compareMode) {
        Param.compareMode = compareMode;
    }

    //未含 liveImage 信息时追加到设备信息
    public static String updateDeviceInfo(String deviceInfoStr) {
        // deviceInfo must be set first, or contains throws NullPointerException. The append
        // happens at most once only if the appended text itself contains liveImage: starting from
        // a, appending ;liveImage=1 gives a;liveImage=1, and a second call finds liveImage and
        // returns that string unchanged. If the appended text lacks liveImage, each call appends
        // it again.
        if (deviceInfo.contains("liveImage")) {
            WLogger.e("Param", "already has liveImage info!No need to add!");
            WLogger.d("Param", "deviceInfo=" + deviceInfo);
        } else {
            WLogger.d("Param", "before deviceInfo=" + deviceInfo);
            WLogger.d("Param", "add liveImage info");
            // This writes back to the static field, so later getDeviceInfo calls and later body
            // constructors see the extended string.
            deviceInfo += deviceInfoStr;
            WLogger.d("Param", "after deviceInfo=" + deviceInfo);
        }
        return deviceInfo;
    }
}
