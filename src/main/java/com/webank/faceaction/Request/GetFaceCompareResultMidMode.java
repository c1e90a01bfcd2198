/*
 * Submits the captured liveness photo and optional video for face comparison. requestExec handles
 * the idCard and none compare types, and requestSrcExec handles comparison against a source photo.
 * Each body class pulls csrfToken, version and order number from the static Param store, and the
 * idCard and encrypted bodies also pull identity fields from it. The request methods then fill in
 * device info, action type and the two files, and post the body with WeHttp's body method rather
 * than bodyJson. Every call that sends a request may extend Param's shared device info through
 * updateDeviceInfo, and the reply arrives as GetResultMidModeResponse.
 */
package com.webank.faceaction.Request;

import com.webank.mbank.wehttp.BaseReq;
import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;
import com.webank.normal.tools.WLogger;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 人脸活体比对请求
 */
public class GetFaceCompareResultMidMode {

    /***
     *
     * @param compareUrl         接入方服务地址(身份证模式)
     * @param compareType        身份证模式：idCard, none:不带验证
     * @param isRecord           为 true 时使用加密参数
     * @param isUploadVideoNull  是否上传视频为空
     * @param videoPath          视频路径
     * @param imagePath          图片路径
     * @param activeType         验证模式
     * @param deviceInfo         追加到设备信息的内容
     * @param callback
     */
    public static void requestExec(String compareUrl, String compareType, boolean isRecord, boolean isUploadVideoNull,
                                   String videoPath, String imagePath, String activeType,
                                   String deviceInfo,
                                   WeReq.WeCallback<GetResultMidModeResponse> callback) {

        // Stays null until a branch builds the request; the early return for an unknown
        // compareType keeps execute from being reached with null.
        BaseReq weReq = null;

        // compareType must not be null. sourceImage is not handled here and falls into the early
        // return, because requestSrcExec covers that mode.
        if (compareType.equals("idCard")) {
            Param param = null;
            String url = null;
            // Only isRecord selects the encrypted body here; this method has no separate encrypt
            // flag.
            if (isRecord) {
                EncryptRequestParam requestParam = new EncryptRequestParam();
                // updateDeviceInfo appends the deviceInfo argument to Param's shared device info
                // and stores the result, so the change outlives this call and later requests see
                // it. It throws if Param's device info was never set.
                requestParam.deviceInfo = Param.updateDeviceInfo(deviceInfo);
                requestParam.activeType = activeType;
                // With isUploadVideoNull the video file is left null and only an error is logged.
                // The request is still sent with the photo alone, and videoPath is not read.
                if (isUploadVideoNull) {
                    WLogger.e("GetFaceCompareResultMidMode", "ID_CARD upload video is null");
                    requestParam.videoFile = null;
                } else {
                    requestParam.videoFile = new File(videoPath);
                }
                // imagePath has no null option: a null path makes the File constructor throw
                // NullPointerException before anything is sent.
                requestParam.photoFile = new File(imagePath);
                param = requestParam;
                url = compareUrl + "?Tag_orderNo=" + requestParam.orderNo;

            } else {
                RequestParam requestParam = new RequestParam();
                requestParam.deviceInfo = Param.updateDeviceInfo(deviceInfo);
                requestParam.activeType = activeType;
                if (isUploadVideoNull) {
                    WLogger.e("GetFaceCompareResultMidMode", "ID_CARD upload video is null");
                    requestParam.videoFile = null;
                } else {
                    requestParam.videoFile = new File(videoPath);
                }
                requestParam.photoFile = new File(imagePath);
                param = requestParam;
                url = compareUrl + "?Tag_orderNo=" + requestParam.orderNo;

            }
            // body receives the whole param object, files included. The URL uses '?Tag_orderNo=',
            // so compareUrl should have no query string of its own.
            weReq = WeHttp.post(url).body(param);

        } else if (compareType.equals("none")) {

            // The none branch has no encrypted variant: isRecord is ignored and no name or ID
            // fields are sent.
            NoneRequestParam noneRequestParam = new NoneRequestParam();
            noneRequestParam.deviceInfo = Param.updateDeviceInfo(deviceInfo);
            noneRequestParam.activeType = activeType;
            if (isUploadVideoNull) {
                WLogger.e("GetFaceCompareResultMidMode", "NONE upload video is null");
                noneRequestParam.videoFile = null;
            } else {
                noneRequestParam.videoFile = new File(videoPath);
            }
            noneRequestParam.photoFile = new File(imagePath);

            String netUrl = compareUrl + "?Tag_orderNo="
                    + noneRequestParam.orderNo;
            weReq = WeHttp.post(netUrl).body(noneRequestParam);
        } else {
            // For an unknown compareType nothing is sent and callback is never invoked.
            return;
        }

        weReq.execute(GetResultMidModeResponse.class, callback);
    }

    /**
     * 人脸比对(sourcePhoto)
     *
     * @param compareUrl 接入方服务地址
     * @param callback
     */
    public static void requestSrcExec(String compareUrl,
                                      String sourcePhotoType,
                                      String sourcePhoto,
                                      boolean isUploadVideoNull,
                                      boolean isRecord,
                                      String videoPath,
                                      String imagePath,
                                      String activeType,
                                      String deviceInfo,
                                      WeReq.WeCallback<GetResultMidModeResponse> callback
    ) {

        // sourcePhotoType and sourcePhotoStr are copied unchanged into the body. There is no
        // compareType check here, so this method is the only path for source-photo comparison.
        Param param;
        String url;
        // isRecord picks EncryptSrcRequestParam, which adds the encrypted name, ID type, ID number
        // and AES key on top of the source photo fields.
        if (isRecord) {
            EncryptSrcRequestParam requestParam = new EncryptSrcRequestParam();
            requestParam.sourcePhotoType = sourcePhotoType;
            requestParam.sourcePhotoStr = sourcePhoto;
            requestParam.deviceInfo = Param.updateDeviceInfo(deviceInfo);
            requestParam.activeType = activeType;

            if (isUploadVideoNull) {
                WLogger.e("GetFaceCompareResultMidMode", "SRC_IMG upload video is null");
                requestParam.videoFile = null;
            } else {
                requestParam.videoFile = new File(videoPath);
            }
            requestParam.photoFile = new File(imagePath);
            // This uses the same '?Tag_orderNo=' suffix, and has the same deviceInfo side effect,
            // as requestExec.
            url = compareUrl + "?Tag_orderNo=" + requestParam.orderNo;
            param = requestParam;

        } else {
            SrcRequestParam requestParam = new SrcRequestParam();
            requestParam.sourcePhotoType = sourcePhotoType;
            requestParam.sourcePhotoStr = sourcePhoto;
            requestParam.deviceInfo = Param.updateDeviceInfo(deviceInfo);
            requestParam.activeType = activeType;

            if (isUploadVideoNull) {
                WLogger.e("GetFaceCompareResultMidMode", "SRC_IMG upload video is null");
                requestParam.videoFile = null;
            } else {
                requestParam.videoFile = new File(videoPath);
            }
            requestParam.photoFile = new File(imagePath);
            url = compareUrl + "?Tag_orderNo=" + requestParam.orderNo;
            param = requestParam;
        }


        WeHttp.post(url)
                .body(param)
                .execute(GetResultMidModeResponse.class, callback);
    }


    /**
     * Encrypted idCard body. The constructor fills only the Param-backed fields; deviceInfo,
     * activeType and the files stay null until requestExec assigns them.
     */
    public static class EncryptRequestParam extends Param {
        public File photoFile;
        public File videoFile;
        public String activeType;
        public String deviceInfo;
        public String csrfToken;//接口返回的供接入方回传的参数值
        public String orderNo;//交易流水号
        public String version;
        public String encryptedName;
        public String idType;  //身份证类型
        public String encryptedIdNo;
        public String encryptedAESKey;

        public EncryptRequestParam() {
            csrfToken = getCsrfToken();
            version = getVersion();
            orderNo = getOrderNo();
            encryptedName = getName();
            idType = getIdType();
            encryptedIdNo = getIdNo();
            encryptedAESKey = getEncryptedAESKey();
        }

        /**
         * photoFile and videoFile are left out of the map, so the JSON text holds only the string
         * fields.
         */
        @Override
        public String toJson() {
            Map<String, Object> map = new HashMap<>();
            map.put("csrfToken", csrfToken);
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("encryptedName", encryptedName);
            map.put("idType", idType);
            map.put("encryptedIdNo", encryptedIdNo);
            map.put("encryptedAESKey", encryptedAESKey);
            map.put("activeType", activeType);
            return new JSONObject(map).toString();
        }
    }

    /**
     * Plain idCard body: name, ID type and ID number come from the Param store as clear fields
     * rather than the encrypted ones.
     */
    public static class RequestParam extends Param {
        public File photoFile;
        public File videoFile;
        public String activeType;//验证模式
        public String deviceInfo;
        public String csrfToken;//接口返回的供接入方回传的参数值
        public String orderNo;  //交易流水号
        public String version;
        public String name;
        public String idType; //身份证类型
        public String idNo;   //身份证号

        public RequestParam() {
            csrfToken = getCsrfToken();
            version = getVersion();
            orderNo = getOrderNo();
            name = getName();
            idType = getIdType();
            idNo = getIdNo();
        }

        @Override
        public String toJson() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("csrfToken", csrfToken);
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("name", name);
            map.put("idType", idType);
            map.put("idNo", idNo);
            map.put("activeType", activeType);
            return new JSONObject(map).toString();
        }
    }

    public static class SrcRequestParam extends Param {
        public File photoFile;
        public File videoFile;
        public String activeType;             //验证模式
        public String deviceInfo;
        public String csrfToken;              //接口返回的供接入方回传的参数值
        public String orderNo;                //交易流水号
        public String version;
        public String sourcePhotoType;
        public String sourcePhotoStr;         //比对源照片

        /**
         * This body has no identity fields; the comparison source is the photo string that
         * requestSrcExec sets.
         */
        public SrcRequestParam() {
            csrfToken = getCsrfToken();
            version = getVersion();
            orderNo = getOrderNo();
        }

        @Override
        public String toJson() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("csrfToken", csrfToken);
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("activeType", activeType);
            map.put("sourcePhotoType", sourcePhotoType);
            map.put("sourcePhotoStr", sourcePhotoStr);
            return new JSONObject(map).toString();
        }
    }

    /**
     * The constructor reads name and ID number from Param, so their values are whatever was last
     * set there, or null if those setters never ran.
     */
    public static class EncryptSrcRequestParam extends Param {
        public File photoFile;
        public File videoFile;
        public String activeType;//验证模式
        public String deviceInfo;
        public String csrfToken;//接口返回的供接入方回传的参数值
        public String orderNo;  //交易流水号
        public String version;
        public String sourcePhotoType;
        public String sourcePhotoStr;  //比对源照片
        public String encryptedName;
        public String idType;           //身份证类型
        public String encryptedIdNo;
        public String encryptedAESKey;

        public EncryptSrcRequestParam() {
            csrfToken = getCsrfToken();
            version = getVersion();
            orderNo = getOrderNo();
            encryptedName = getName();
            idType = getIdType();
            encryptedIdNo = getIdNo();
            encryptedAESKey = getEncryptedAESKey();
        }

        @Override
        public String toJson() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("csrfToken", csrfToken);
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("encryptedName", encryptedName);
            map.put("idType", idType);
            map.put("encryptedIdNo", encryptedIdNo);
            map.put("encryptedAESKey", encryptedAESKey);
            map.put("activeType", activeType);
            map.put("sourcePhotoType", sourcePhotoType);
            map.put("sourcePhotoStr", sourcePhotoStr);
            return new JSONObject(map).toString();
        }
    }


    /**
     * Body for compareType none: it carries only session fields and the action type, with no
     * identity or source photo.
     */
    public static class NoneRequestParam extends Param {
        public File photoFile;
        public File videoFile;
        public String activeType;//验证模式
        public String deviceInfo;
        public String csrfToken;//接口返回的供接入方回传的参数值
        public String orderNo;  //交易流水号
        public String version;

        public NoneRequestParam() {
            csrfToken = getCsrfToken();
            version = getVersion();
            orderNo = getOrderNo();
        }

        @Override
        public String toJson() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("csrfToken", csrfToken);
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("activeType", activeType);
            return new JSONObject(map).toString();
        }
    }

    /**
     * Comparison reply fields are all kept as strings exactly as received; similarity and liveRate
     * are not parsed into numbers here.
     */
    public static class Result implements Serializable {
        public String sign;
        public String similarity;
        public String retry;
        public String liveRate;
    }

    public static class GetResultMidModeResponse extends BaseResponse<Result> {

    }

}
