/*
 * Sends the login request that starts a session for the chosen compare mode. requestExec picks a
 * body class from compareMode and the two encryption flags, appends the order number to loginUrl
 * and posts the body with WeHttp. The reply's Result carries the action type, whether auth is
 * needed, and the protocol name and party. The body classes extend BaseParam directly but read
 * every value from Param's static getters in their constructors, so Param must be filled before
 * the call.
 */
package com.webank.faceaction.Request;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseParam;
import com.webank.normal.net.BaseResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录接口
 */
public class LoginRequest {

    /**
     * @param loginUrl          接入方服务地址
     * @param compareMode
     * @param isRecord          idCard 模式下为 true 时使用加密参数
     * @param isEncryptSrcImage sourceImage 模式下为 true 时使用加密参数
     * @param listener
     */
    public static void requestExec(String loginUrl, String compareMode, boolean isRecord,
                                   boolean isEncryptSrcImage, WeReq.WeCallback<LoginResponse> listener) {

        // The variable is typed as BaseParam rather than Param because the body classes here
        // extend BaseParam directly.
        BaseParam param = null;
        String url = null;
        // compareMode must not be null. Each branch appends with '&', so the URL is well formed
        // only if loginUrl already has a query string. An unknown mode returns without sending,
        // and listener is never called.
        if (compareMode.equals("idCard")) {
            // isRecord is consulted only in idCard mode and isEncryptSrcImage only in sourceImage
            // mode; both select the same EncryRequestParam.
            if (isRecord) {
                EncryRequestParam requestParam = new EncryRequestParam();
                param = requestParam;
                url = loginUrl + "&Tag_orderNo=" + requestParam.orderNo;
            } else {
                RequestParam requestParam = new RequestParam();
                param = requestParam;
                url = loginUrl + "&Tag_orderNo=" + requestParam.orderNo;
            }
        } else if (compareMode.equals("sourceImage")) {
            if (isEncryptSrcImage) {
                EncryRequestParam requestParam = new EncryRequestParam();
                param = requestParam;
                url = loginUrl + "&Tag_orderNo=" + requestParam.orderNo;
            } else {
                // The plain sourceImage body sends no name or ID fields.
                SrcRequestParam requestParam = new SrcRequestParam();
                param = requestParam;
                url = loginUrl + "&Tag_orderNo=" + requestParam.orderNo;
            }
        } else if (compareMode.equals("none")) {
            // Mode none has no encrypted branch and reuses SrcRequestParam, so both flags are
            // ignored.
            SrcRequestParam requestParam = new SrcRequestParam();
            param = requestParam;
            url = loginUrl + "&Tag_orderNo=" + requestParam.orderNo;
        } else {
            return;
        }

        WeHttp.post(url).bodyJson(param).execute(LoginResponse.class, listener);

    }

    public static class EncryRequestParam extends BaseParam {

        public String deviceInfo;
        public String version;
        public String orderNo;//交易流水号
        public String encryptedName;
        public String idType;  //身份证类型
        public String encryptedIdNo;
        public String encryptedAESKey;
        public String compareType;

        /**
         * compareType comes from Param.getCompareMode, not from the compareMode argument, so the
         * value sent matches the chosen branch only if both were set to the same string.
         */
        public EncryRequestParam() {
            deviceInfo = Param.getDeviceInfo();
            version = Param.getVersion();
            orderNo = Param.getOrderNo();
            encryptedName = Param.getName();
            idType = Param.getIdType();
            encryptedIdNo = Param.getIdNo();
            encryptedAESKey = Param.getEncryptedAESKey();
            compareType = Param.getCompareMode();
        }

        @Override
        public String toJson() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("encryptedName", encryptedName);
            map.put("idType", idType);
            map.put("encryptedIdNo", encryptedIdNo);
            map.put("encryptedAESKey", encryptedAESKey);
            map.put("compareType", compareType);
            return new JSONObject(map).toString();
        }
    }

    /**
     * Clear-text idCard body: it has the same fields as EncryRequestParam, with name and idNo in
     * place of the encrypted ones and no AES key.
     */
    public static class RequestParam extends BaseParam {


        public String deviceInfo;
        public String version;
        public String orderNo;//交易流水号
        public String name;
        public String idType;  //身份证类型
        public String idNo;
        public String compareType;

        public RequestParam() {
            deviceInfo = Param.getDeviceInfo();
            version = Param.getVersion();
            orderNo = Param.getOrderNo();
            name = Param.getName();
            idType = Param.getIdType();
            idNo = Param.getIdNo();
            compareType = Param.getCompareMode();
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
            map.put("compareType", compareType);
            return new JSONObject(map).toString();
        }
    }


    /**
     * Minimal body shared by sourceImage and none: device info, version, order number and the
     * stored compare mode.
     */
    public static class SrcRequestParam extends BaseParam {


        public String deviceInfo;

        public String version;

        public String orderNo;

        public String compareType;

        public SrcRequestParam() {
            deviceInfo = Param.getDeviceInfo();
            version = Param.getVersion();
            orderNo = Param.getOrderNo();
            compareType = Param.getCompareMode();
        }

        @Override
        public String toJson() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("compareType", compareType);
            return new JSONObject(map).toString();
        }
    }

    public static class LoginResponse extends BaseResponse<Result> {

    }

    /**
     * needAuth is kept as a string and is not converted to a boolean here.
     */
    public static class Result implements Serializable {
        public String activeType;
        public String protocolCorpName;  //协议主体
        public String needAuth;
        public String protocolName;     //协议名称
    }
}
