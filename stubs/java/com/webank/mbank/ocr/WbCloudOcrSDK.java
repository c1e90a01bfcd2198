package com.webank.mbank.ocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.Serializable;

/**
 * Stand-in for the face vendor's ID card OCR SDK. {@link #init} checks the input the way the SDK
 * does before it signs in (missing values fail with code "-20000"); there is no vendor server to
 * reject the sign-in, so complete input signs in. No camera scans a card here, so a scan ends as
 * cancelled by the user and {@link #getResultReturn()} stays null.
 */
public final class WbCloudOcrSDK {
    /** The scan outcome code for a scan the user left without reading a card. */
    private static final String SCAN_CANCELLED = "-1";

    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();

    private final Handler main = new Handler(Looper.getMainLooper());
    private WBOCRTYPEMODE modeType;
    private EXIDCardResult resultReturn;
    private EXIDCardResult cardInView;
    private String orderNo;

    private WbCloudOcrSDK() {
    }

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Bundle args, OcrLoginListener listener) {
        resultReturn = null;
        Serializable data = args == null ? null : args.getSerializable("inputData");
        if (!(data instanceof InputData)) {
            main.post(() -> listener.onLoginFailed("-20000", "传入参数为空"));
            return;
        }
        String missing = ((InputData) data).firstMissing();
        if (missing != null) {
            main.post(() -> listener.onLoginFailed("-20000", "传入" + missing + "为空"));
            return;
        }
        orderNo = ((InputData) data).orderNo;
        main.post(listener::onLoginSuccess);
    }

    /**
     * Test hook, for tests only: the card the camera sees at the next scan (its sides' images at
     * the paths it names), which takes it away; null, the default, leaves the camera empty.
     */
    public void setCardForTest(EXIDCardResult card) {
        cardInView = card;
    }

    /**
     * context is unused here; the vendor SDK starts its camera screen from it.
     */
    public void startActivityForOcr(Context context, IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        modeType = mode;
        resultReturn = null;
        if (cardInView == null) {
            main.post(() -> listener.onFinish(SCAN_CANCELLED, "用户取消"));
            return;
        }
        resultReturn = cardInView;
        resultReturn.orderNo = orderNo;
        cardInView = null;
        main.post(() -> listener.onFinish("0", "识别成功"));
    }

    public WBOCRTYPEMODE getModeType() {
        return modeType;
    }

    public EXIDCardResult getResultReturn() {
        return resultReturn;
    }

    /** Which sides of the card a scan reads. */
    public enum WBOCRTYPEMODE {
        /**
         * Only the normal mode here; the vendor SDK also has front-only and back-only modes.
         */
        WBOCRSDKTypeNormal
    }

    /** The outcome of {@link #init}'s sign-in. */
    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String code, String msg);
    }

    /** The outcome of a scan; {@code result} "0" is a card read. */
    public interface IDCardScanResultListener {
        void onFinish(String result, String msg);
    }

    /** What the app passes to {@link #init} under "inputData". */
    public static class InputData implements Serializable {
        private final String orderNo;
        private final String appId;
        private final String version;
        private final String nonce;
        private final String userId;
        private final String sign;
        private final String ip;
        private final String gps;

        public InputData(String orderNo, String appId, String version, String nonce, String userId,
                         String sign, String ip, String gps) {
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.ip = ip;
            this.gps = gps;
        }

        String firstMissing() {
            String[][] values = {{"orderNo", orderNo}, {"appId", appId}, {"version", version},
                    {"nonce", nonce}, {"userId", userId}, {"sign", sign}, {"ip", ip}, {"gps", gps}};
            for (String[] value : values) {
                if (TextUtils.isEmpty(value[1])) {
                    return value[0];
                }
            }
            return null;
        }
    }
}
