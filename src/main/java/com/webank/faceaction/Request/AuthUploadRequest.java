/*
 * Sends the auth upload request. requestExec picks a body class, adds the order number to the URL,
 * and posts the body with WeHttp, handing the AuthUploadResponse to the caller's callback. Each
 * body class copies the shared static values held in Param when it is constructed, so the Param
 * setters must run before requestExec. EncryptRequestParam sends fields named for the encrypted
 * name, ID number and AES key, while RequestParam sends name and idNo under plain names.
 */
package com.webank.faceaction.Request;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthUploadRequest {

    /**
     * @param authUploadUrl 上传地址
     * @param isRecord      为 true 时使用加密参数
     * @param isEncrypt     为 true 时使用加密参数
     * @param listener
     */
    public static void requestExec(String authUploadUrl, boolean isRecord, boolean isEncrypt,
                                   WeReq.WeCallback<AuthUploadResponse> listener) {
        Param param = null;
        String url = null;
        // Either flag selects the encrypted body; RequestParam is used only when both flags are
        // false. The order number is appended after '?', so the resulting URL is well formed only
        // when authUploadUrl has no query string of its own.
        if (isRecord || isEncrypt) {
            EncryptRequestParam requestParam = new EncryptRequestParam();
            param = requestParam;
            url = authUploadUrl + "?Tag_orderNo=" + requestParam.orderNo;
        } else {
            RequestParam requestParam = new RequestParam();
            param = requestParam;
            url = authUploadUrl + "?Tag_orderNo=" + requestParam.orderNo;
        }

        WeHttp.post(url)
                .bodyJson(param)
                .execute(AuthUploadResponse.class, listener);
    }

    public static class EncryptRequestParam extends Param {

        public String userId;    //用户标识
        public String orderNo;//交易流水号
        public String encryptedName;
        public String idType;  //身份证类型
        public String encryptedIdNo;
        public String encryptedAESKey;


        /**
         * Snapshots the Param statics at construction, so a later Param setter does not change
         * this object. encryptedName and encryptedIdNo are filled from the same getName and
         * getIdNo that RequestParam uses.
         */
        public EncryptRequestParam() {
            userId = getUserId();
            orderNo = getOrderNo();
            encryptedName = getName();
            idType = getIdType();
            encryptedIdNo = getIdNo();
            encryptedAESKey = getEncryptedAESKey();
        }


        @Override
        public String toJson() {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("orderNo", orderNo);
            map.put("encryptedName", encryptedName);
            map.put("idType", idType);
            map.put("encryptedIdNo", encryptedIdNo);
            map.put("encryptedAESKey", encryptedAESKey);
            return new JSONObject(map).toString();
        }
    }

    public static class RequestParam extends Param {

        public String userId;    //用户标识
        public String orderNo;//交易流水号
        public String name;
        public String idType;  //身份证类型
        public String idNo;


        public RequestParam() {
            userId = getUserId();
            orderNo = getOrderNo();
            name = getName();
            idType = getIdType();
            idNo = getIdNo();
        }

        @Override
        public String toJson() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("userId", userId);
            map.put("orderNo", orderNo);
            map.put("name", name);
            map.put("idType", idType);
            map.put("idNo", idNo);
            return new JSONObject(map).toString();
        }
    }

    /**
     * Declares no fields, so this request reads no business data from the result payload.
     */
    public static class Result implements Serializable {
    }

    public static class AuthUploadResponse extends BaseResponse<Result> {
    }

}
