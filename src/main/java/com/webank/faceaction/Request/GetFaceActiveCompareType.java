/*
 * Requests the liveness action type for the current order. requestExec chooses one of four body
 * classes from the encryption flags and compareType, appends the order number to the URL and posts
 * the body; the reply's Result holds bizSeqNo, activeType, orderNo and submitKey. Every body class
 * reads device info, version and order number from the static Param store in its constructor, so
 * Param must be filled first. loginException is the only value set per call, and it is assigned
 * after construction in every branch except none.
 */
package com.webank.faceaction.Request;

import com.webank.mbank.wehttp.BaseCallback;
import com.webank.mbank.wehttp.WeHttp;
import com.webank.normal.net.BaseResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 人脸活体指令请求
 */
public class GetFaceActiveCompareType {

    /**
     * When neither flag is set, compareType must not be null because equals is called on it; when
     * a flag is set, compareType is never read. An unrecognised compareType returns without
     * sending anything, so listener is never called.
     */
    public static void requestExec(String faceCompareUrl, String compareType, boolean isRecord, boolean isEncrypt,
                                   String loginException, BaseCallback<GetFaceCompareTypeResponse> listener) {
        Param param = null;
        String url = null;

        // The flags take priority over compareType: with isRecord or isEncrypt set, even
        // compareType none sends the encrypted body with its name and ID fields. Every branch
        // appends with '&', so the URL is well formed only if faceCompareUrl already contains a
        // query string.
        if (isRecord || isEncrypt) {
            EncryptRequestParam requestParam = new EncryptRequestParam();
            requestParam.loginException = loginException;
            param = requestParam;
            url = faceCompareUrl + "&Tag_orderNo=" + requestParam.orderNo;
        } else if (compareType.equals("idCard")) {
            RequestParam requestParam = new RequestParam();
            requestParam.loginException = loginException;
            param = requestParam;
            url = faceCompareUrl + "&Tag_orderNo=" + requestParam.orderNo;
        } else if (compareType.equals("sourceImage")) {
            SrcRequestParam requestParam = new SrcRequestParam();
            requestParam.loginException = loginException;
            param = requestParam;
            url = faceCompareUrl + "&Tag_orderNo=" + requestParam.orderNo;
        } else if (compareType.equals("none")) {
            // The none body has no loginException field, so the argument is dropped in this
            // branch.
            NoneRequestParam requestParam = new NoneRequestParam();
            param = requestParam;
            url = faceCompareUrl + "&Tag_orderNo=" + requestParam.orderNo;
        } else {
            return;
        }

        WeHttp.post(url)
                .bodyJson(param)
                .execute(GetFaceCompareTypeResponse.class, listener);
    }


    public static class EncryptRequestParam extends Param {

        public String deviceInfo;
        public String version;
        public String orderNo;//交易流水号
        public String encryptedName;
        public String idType;  //身份证类型
        public String encryptedIdNo;
        public String encryptedAESKey;
        public String loginException;

        /**
         * loginException is not set here; requestExec assigns it after construction, so a param
         * built any other way sends whatever the field holds, null by default.
         */
        public EncryptRequestParam() {
            deviceInfo = getDeviceInfo();
            version = getVersion();
            orderNo = getOrderNo();
            encryptedName = getName();
            idType = getIdType();
            encryptedIdNo = getIdNo();
            encryptedAESKey = getEncryptedAESKey();
        }


        @Override
        public String toJson() {
            Map<String, Object> map = new HashMap<>();
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("encryptedName", encryptedName);
            map.put("idType", idType);
            map.put("encryptedIdNo", encryptedIdNo);
            map.put("encryptedAESKey", encryptedAESKey);
            map.put("loginException", loginException);
            return new JSONObject(map).toString();
        }
    }

    public static class RequestParam extends Param {

        public String deviceInfo;
        public String version;
        public String orderNo;//交易流水号
        public String name;
        public String idType;  //身份证类型
        public String idNo;
        public String loginException;


        public RequestParam() {
            deviceInfo = getDeviceInfo();
            version = getVersion();
            orderNo = getOrderNo();
            name = getName();
            idType = getIdType();
            idNo = getIdNo();

        }

        @Override
        public String toJson() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("name", name);
            map.put("idType", idType);
            map.put("idNo", idNo);
            map.put("loginException", loginException);
            return new JSONObject(map).toString();
        }
    }


    /**
     * Body for sourceImage: it carries no name or ID fields, only device info, version, order
     * number and loginException.
     */
    public static class SrcRequestParam extends Param {

        public String deviceInfo;
        public String version;
        public String orderNo;//交易流水号
        public String loginException;

        public SrcRequestParam() {
            deviceInfo = getDeviceInfo();
            version = getVersion();
            orderNo = getOrderNo();
        }

        @Override
        public String toJson() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("loginException", loginException);
            return new JSONObject(map).toString();
        }
    }


    public static class NoneRequestParam extends Param {

        public String deviceInfo;
        public String version;
        public String orderNo;//交易流水号

        public NoneRequestParam() {
            deviceInfo = getDeviceInfo();
            version = getVersion();
            orderNo = getOrderNo();
        }

        @Override
        public String toJson() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            return new JSONObject(map).toString();
        }
    }


    public static class GetFaceCompareTypeResponse extends BaseResponse<Result> {

    }

    /**
     * bizSeqNo, activeType, orderNo and submitKey are read from the reply as strings and are not
     * converted or checked here.
     */
    public static class Result implements Serializable {
        public String bizSeqNo;
        public String activeType;
        public String orderNo;
        public String submitKey;
    }

}
