/*
 * Singleton that sets up and drives a face-verification session. init stores the context and login
 * listener, configures HTTP and crash reporting, and requests a remote config. It then parses the
 * caller's Bundle, validating each input and writing it into Param, building the device string and
 * encrypting name and ID number when both are present, before sending the login request. Any
 * validation failure reports code -20000 to the login listener and ends the chain. Login success
 * is reported only once both received flags are true; this class never sets them to true itself.
 * The parsed options, paths and thresholds are then exposed through getters.
 */
package com.webank.faceaction.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.bugly.webank.crashreport.CrashReport;
import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.faceaction.Request.GetWbFaceActConfig;
import com.webank.faceaction.Request.LoginRequest;
import com.webank.faceaction.Request.Param;
import com.webank.faceaction.ui.FaceProtocalActivity;
import com.webank.faceaction.ui.FaceVerifyActivity;
import com.webank.faceaction.ui.FaceVerifyStatus;
import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeLog;
import com.webank.normal.tools.WLogger;
import com.webank.normal.tools.secure.AESEncrypt;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    /**
     * Created once by getInstance and never cleared, so values from an earlier init stay until a
     * later call overwrites them.
     */
    static WbCloudFaceVerifySdk instance;
    /**
     * Static and shared with setNetType; setDeviceInfo replaces it with the detected network type,
     * and parseBundle skips login while it is empty.
     */
    private static String netType;
    public static final String COMPARE_TYPE = "compareType";
    public static final String COLOR_MODE = "colorMode";
    public static final String INPUT_DATA = "inputData";
    public static final String WHITE = "white";
    public static final String BLACK = "black";
    public static final String NONE = "none";
    public static final String SHOW_SUCCESS_PAGE = "showSuccessPage";
    public static final String SHOW_FAIL_PAGE = "showFailPage";
    public static final String VIDEO_CHECK = "videoCheck";
    public static final String RECORD_VIDEO = "recordVideo";
    public static final String IS_SIT_ENV = "isSitEnv";
    public static final String SRC_PHOTO_TYPE = "sourcePhotoType";
    public static final String SRC_PHOTO_STRING = "sourcePhotoStr";
    public static final String SRC_IMG = "sourceImage";
    public static final String ID_CARD = "idCard";
    public static final String FACE_RESULT_LIVE_RATE = "liveRate";
    public static final String FACE_RESULT_SIMILIRATY = "similiraty";
    public static final String FACE_RESULT_USER_IMG = "userImg";
    private boolean everFace;
    private String activityTypes;
    private boolean encrypt;
    private String videoPath = "";
    private String picPath = "";
    private String srcPhotoType = "";
    private String srcPhotoString = "";
    /**
     * "1" makes startActivityForSecurity open the protocol screen first; any other value opens
     * verification directly.
     */
    String faceProtocol ="0";
    String protocolName="";
    String protocolCorpName="";
    /**
     * Reset to 0 on every init with a bundle, raised only by addControlCount.
     */
    private int controlCount;
    private boolean reset;
    private boolean finishedVerify;
    /**
     * notifyLoginSuccess needs both flags true and clears both after reporting.
     */
    boolean tokenReceived;
    boolean verifyReceived;
    private Context context;
    private boolean sitEnv;
    private boolean recordVideo;
    private boolean videoCheck;
    private boolean showSuccessPage;
    private boolean showFailPage;
    private String colorMode;
    private String compareType;
    private InputData inputData;
    private FaceVerifyResultForSecureListener resultListener;
    FaceVerifyLoginListener loginListener;
    private boolean hasUserInfo;
    /**
     * Default light-check thresholds kept as strings; the getters return them until something in
     * the package replaces them.
     */
    String lightFaceAreaMin = "0.15";
    String lightFaceAreaMax = "0.5";
    String lightPointsPercent = "0.5";
    String lightPointsVis = "0.5";


    public String getVideoPath() {
        return videoPath;
    }

    public String getSrcPhotoType() {
        return srcPhotoType;
    }

    public String getSrcPhotoString() {
        return srcPhotoString;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getPicPath() {
        return picPath;
    }

    static {
        // Runs when the class is first initialized, before any instance exists; if the native
        // library is missing, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("YTLiveCheck");
    }
    private void initHttp(Context ctx) {
        WLogger.setEnable(false, "cloud face");
        // Sets three 10-second timeouts and turns off HTTP log output. It also sets the base URL;
        // the path that buildSsoUrl returns has no host of its own.
        WeHttp.config().timeout(10L, 10L, 10L)
                .log(WeLog.Level.NONE, new SecondaryTextWatcher(this))
                .cookieWebView(ctx.getApplicationContext())
                .baseUrl("https://api.example/");
    }

    /**
     * Reads options with defaults: both result pages shown, black color mode, video recorded, no
     * video check and ID-card comparison. It then validates the input; each failure calls
     * notifyFailure and returns, so later fields go unchecked and no login is sent.
     */
    private void parseBundle(Bundle bundle) {
        inputData = (InputData) bundle.getSerializable(INPUT_DATA);
        showSuccessPage = bundle.getBoolean(SHOW_SUCCESS_PAGE, true);
        showFailPage = bundle.getBoolean(SHOW_FAIL_PAGE, true);
        colorMode = bundle.getString(COLOR_MODE, BLACK);
        recordVideo = bundle.getBoolean(RECORD_VIDEO, true);
        videoCheck = bundle.getBoolean(VIDEO_CHECK, false);
        compareType = bundle.getString(COMPARE_TYPE, ID_CARD);
        // In source-image mode, type and string must be both present or both absent. A present
        // string must be Base64 and at most 3,000,000 characters.
        if (compareType.equals(SRC_IMG)) {
            srcPhotoType = bundle.getString(SRC_PHOTO_TYPE);
            srcPhotoString = bundle.getString(SRC_PHOTO_STRING);
            if (!TextUtils.isEmpty(srcPhotoType)) {

                if (TextUtils.isEmpty(srcPhotoString)) {
                    WLogger.e(TAG, "srcPhotoString is null");
                    notifyFailure("传入srcPhotoString为空");
                    return;
                }
                if (!StationDetailCallback.isBase64(srcPhotoString)) {
                    WLogger.e(TAG, "srcPhotoString is not BASE64 encoded!");
                    notifyFailure("传入srcPhotoString不是base64 string");
                    return;
                }
                // The limit counts Base64 characters, not decoded bytes; 3,000,000 characters
                // decode to about 2,250,000 bytes.
                if (srcPhotoString.length() > 3 * 1000 * 1000) {
                    WLogger.e(TAG, "srcPhotoString is tooLarge，the length is " + srcPhotoString.length());
                    notifyFailure("传入srcPhotoString超过3M，太大！");
                    return;
                }
            } else {
                if (!TextUtils.isEmpty(srcPhotoString)) {
                    WLogger.e(TAG, "srcPhotoType is null");
                    notifyFailure("传入srcPhotoType为空");
                    return;
                }
            }
        }
        if (inputData != null) {
            if (TextUtils.isEmpty(inputData.openApiAppId)) {
                WLogger.e(TAG, "openApiAppId is null!");
                notifyFailure("传入openApiAppId为空");
                return;
            }
            // Each value goes into Param as soon as it passes, so a later failure leaves the
            // earlier values already set.
            Param.setAppId(inputData.openApiAppId);
            if (TextUtils.isEmpty(inputData.openApiAppVersion)) {
                WLogger.e(TAG, "openApiAppVersion is null!");
                notifyFailure("传入openApiAppVersion为空");
                return;
            }
            Param.setVersion(inputData.openApiAppVersion);
            if (TextUtils.isEmpty(inputData.keyLicence)) {
                WLogger.e(TAG, "keyLicence is null!");
                notifyFailure("传入keyLicence为空");
                return;
            } else {
                // The licence is checked by the native library; any nonzero return counts as
                // unusable.
                if(YoutuLiveCheck.initLicenceStr(context, inputData.keyLicence) !=0 ){
                    WLogger.e(TAG, "keyLicence is not valid!");
                    notifyFailure("传入keyLicence不可用");
                    return;
                }else {
                    WLogger.i(TAG,"keyLicence可以使用");
                }
            }
            if (TextUtils.isEmpty(inputData.agreementNo)) {
                WLogger.e(TAG, "agreementNo is null!");
                notifyFailure("传入agreementNo为空");
                return;
            }
            Param.setOrderNo(inputData.agreementNo);
            if (inputData.verifyMode == null) {
                WLogger.e(TAG, "verifyMode is null!");
                notifyFailure("传入verifyMode为空");
                return;
            }
            // Only MIDDLE calls setCompareMode; other modes leave Param's compare mode untouched.
            if (inputData.verifyMode == FaceVerifyStatus.Mode.MIDDLE) {
                Param.setCompareMode("middle");
            }
            if (compareType.equals(ID_CARD)) {
                if (TextUtils.isEmpty(inputData.userName)) {
                    WLogger.e(TAG, "userName is null!");
                    notifyFailure("传入userName为空");
                    return;
                }
                Param.setName(inputData.userName);

                if (TextUtils.isEmpty(inputData.idType)) {
                    WLogger.e(TAG, "idType is null!");
                    notifyFailure("传入idType为空");
                    return;
                }
                Param.setIdType(inputData.idType);
                if (TextUtils.isEmpty(inputData.idNo)) {
                    WLogger.e(TAG, "idNo is null!");
                    notifyFailure("传入idNo为空");
                    return;
                }
                // A lowercase x becomes X before validation, so a number ending in x is checked
                // and stored ending in X.
                String id = inputData.idNo;
                if (id.contains("x")) {
                    id = id.replace('x', 'X');
                }
                String errorMessage = IdentifyCardValidate.validate_effective(id);
                // The validator returns the number itself when it is valid; any other return is
                // taken as the error text.
                if (!errorMessage.equals(id)) {
                    WLogger.e(TAG, errorMessage);
                    notifyFailure(errorMessage);
                    return;
                }
                Param.setIdNo(id);
            } else if (compareType.equals(SRC_IMG)) {
                // Identity is optional here. With neither name nor number, both are blanked and
                // hasUserInfo becomes false; if either is given, name, type and number are all
                // required. A bad number reports a fixed message instead of the validator's.
                if (TextUtils.isEmpty(inputData.userName) && TextUtils.isEmpty(inputData.idNo)) {
                    Param.setName("");
                    Param.setIdNo("");
                    hasUserInfo = false;
                } else {
                    if (TextUtils.isEmpty(inputData.userName)) {
                        WLogger.e(TAG, "userName is null!");
                        notifyFailure("传入userName为空");
                        return;
                    }
                    Param.setName(inputData.userName);

                    if (TextUtils.isEmpty(inputData.idType)) {
                        WLogger.e(TAG, "idType is null!");
                        notifyFailure("传入idType为空");
                        return;
                    }
                    Param.setIdType(inputData.idType);
                    if (TextUtils.isEmpty(inputData.idNo)) {
                        WLogger.e(TAG, "idNo is null!");
                        notifyFailure("传入idNo为空");
                        return;
                    }
                    String id = inputData.idNo;
                    if (id.contains("x")) {
                        id = id.replace('x', 'X');
                    }
                    String errorMessage = IdentifyCardValidate.validate_effective(id);
                    if (!errorMessage.equals(id)) {
                        WLogger.e(TAG, errorMessage);
                        notifyFailure("身份证格式不正确");
                        return;
                    }
                    hasUserInfo = true;
                    Param.setIdNo(id);
                }

            }
            // setDeviceInfo reports its own failures but returns nothing, so the same gps, ip and
            // netType checks are repeated here to stop before login.
            setDeviceInfo(context);
            if (TextUtils.isEmpty(inputData.gps) || TextUtils.isEmpty(inputData.clientIp)
                    || TextUtils.isEmpty(netType)) {
                return;
            }
            requestLogin();
        } else {
            WLogger.e(TAG, "InputData is null!");
            notifyFailure("传入InputData对象为空");
        }
    }

    /**
     * All validation errors share code -20000; with no listener they are dropped.
     */
    private void notifyFailure(String msg) {
        if (loginListener != null) {
            loginListener.onLoginFailed("-20000", msg);
        }
    }

    /**
     * Called on every init with a bundle; every call uses the application context.
     */
    private static void initCrashReport(Context context) {
        Context applicationContext = context.getApplicationContext();
        CrashReport.setSdkExtraData(applicationContext, "YOUR_BUGLY_APP_ID", "v1.6.0");
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(applicationContext);
        userStrategy.setAppChannel("pro");
        userStrategy.setAppPackageName(context.getApplicationContext().getPackageName());
        userStrategy.setAppVersion("v1.6.0");
        CrashReport.putUserData(applicationContext, "webank", "pro");
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, userStrategy);
    }

    /**
     * Needs inputData from a parsed bundle; before that, inputData is null and this call fails.
     */
    public String getYoutuLicence() {
        return inputData.keyLicence;
    }

    /**
     * The outer check avoids the lock once the instance exists. The inner check, under the lock,
     * keeps two threads that both saw null from creating two instances.
     */
    public static WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            synchronized (WbCloudFaceVerifySdk.class) {
                if (instance == null) {
                    instance = new WbCloudFaceVerifySdk();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the counter, then asks for the remote config, passing this instance to the callback.
     */
    private void resetCount() {
        controlCount = 0;
        requestConfig();
    }

    private void requestConfig() {
        GetWbFaceActConfig.requestExec("https://cdn.example/faceid/WbFaceActConfig.json", new ConfigRequestCallback(this));
    }

    /**
     * Context and listener are stored first so that notifyFailure and parseBundle can use them.
     * HTTP is configured before the config and login requests go out. With a null bundle only the
     * failure is reported.
     */
    public void init(Context bContext, Bundle bundle, FaceVerifyLoginListener listener) {
        this.context = bContext;
        this.loginListener = listener;
        if (bundle != null) {
            this.sitEnv = bundle.getBoolean(IS_SIT_ENV, false);
            initHttp(bContext);
            initCrashReport(bContext);
            resetCount();
            parseBundle(bundle);
        } else {
            WLogger.e(TAG, "init Bundle data is null!");
            notifyFailure("init Bundle data为空");
        }
    }

    public void setIsFinishedVerify(boolean isFinishedVerify) {
        this.finishedVerify = isFinishedVerify;
    }

    public boolean isFinishedVerify() {
        return this.finishedVerify;
    }

    /*
     *客控次数 增加1
     * */
    public void addControlCount() {
        controlCount = controlCount + 1;

    }

    /*
     * 获取客控次数
     * */
    public int getControlCount() {
        return controlCount;
    }

    /*
     * 是否需要reset
     * */
    public boolean isReset() {
        return reset;
    }

    /*
     * 设置是否reset
     * */
    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public boolean isSitEnv() {
        return sitEnv;
    }

    /*获取人像比对方式，直接比对或者二要素比对*/
    public String getCompareType() {
        return compareType;
    }

    private void setDeviceInfo(Context context) {
        String imei = StationDetailCallback.getDeviceId(context);
        String dm = String.valueOf(Build.VERSION.SDK_INT);
        String dt = Build.MODEL;
        String gps;
        String ip;
        if (!TextUtils.isEmpty(inputData.gps)) {
            gps = inputData.gps;
        } else {
            WLogger.e(TAG, "gps is null!");
            notifyFailure("传入gps信息为空");
            return;
        }
        if(!TextUtils.isEmpty(inputData.clientIp)){
            ip = inputData.clientIp;
        }else {
            WLogger.e(TAG, "ip is null!");
            notifyFailure("传入ip信息为空");
            return;
        }
        // Replaces any value given through setNetType with the detected one.
        netType = StationDetailCallback.getNetType(context);
        if (TextUtils.isEmpty(netType)) {
            WLogger.e(TAG, "netType is null or empty!");
            notifyFailure("检测到netType为空");
            return;
        }
        Param.setDeviceInfo("di=" + imei + ";dt=Android;dv=" + dm + ";dm=" + dt + ";" + ip + ";" + gps + ";st=" + netType + ";wv=v1.6.0");
        // Runs only after every device field is present.
        encryptUserInfo(context);

    }

    public static void setNetType(String netType) {
        WbCloudFaceVerifySdk.netType = netType;
    }

    /**
     * Fires only with both flags true and a listener present, then clears both, so each pair of
     * arrivals is reported once; with no listener the flags stay set.
     */
    final void notifyLoginSuccess() {
        if (tokenReceived && verifyReceived && loginListener != null) {
            loginListener.onLoginSuccess();
            tokenReceived = false;
            verifyReceived = false;
        }
    }

    /**
     * Generates a fresh AES key and stores the result of encryptClientRandomKey on it as the
     * encrypted key. Name and number are each turned into UTF-8, Base64-encoded, AES-encrypted
     * with that key and Base64-encoded again, and replace the plain values in Param. Skipped when
     * either value is empty, as in source-image mode without user info.
     */
    private void encryptUserInfo(Context context) {
        String name = Param.getName();
        String id = Param.getIdNo();
        WLogger.d(TAG, "originName=" + name + "; originId=" + id);
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)) {

            String AESKeyStr = AESEncrypt.generateKey();

            String enAESKey = null;
            try {
                enAESKey = StationDetailCallback.encryptClientRandomKey(context, AESKeyStr.getBytes("utf8"));
                WLogger.d(TAG, "enAESKey=" + enAESKey);
                Param.setEncryptedAESKey(enAESKey);

            } catch (Exception e) {
                e.printStackTrace();
                WLogger.e(TAG, "encryptClientRandomKey failed:" + e.getLocalizedMessage());
            }

            // If the key step failed, name and number stay plain and encrypt is not touched.
            if (enAESKey != null) {

                try {
                    String originNameStr = Base64.encodeToString(name.getBytes("utf8"), Base64.DEFAULT);
                    WLogger.d(TAG, "originNameStr=" + originNameStr);

                    String originIdStr = Base64.encodeToString(id.getBytes("utf8"), Base64.DEFAULT);
                    WLogger.d(TAG, "originIdStr=" + originIdStr);

                    String encryNameStr = Base64.encodeToString(AESEncrypt.encrypt(originNameStr, "utf8", AESKeyStr.getBytes("utf8")), Base64.DEFAULT);
                    String encryIdStr = Base64.encodeToString(AESEncrypt.encrypt(originIdStr, "utf8", AESKeyStr.getBytes("utf8")), Base64.DEFAULT);
                    WLogger.d(TAG, "encryNameStr=" + encryNameStr + "; encryIdStr =" + encryIdStr);

                    Param.setName(encryNameStr);
                    Param.setIdNo(encryIdStr);
                    // requestLogin passes this flag to LoginRequest.
                    encrypt = true;

                } catch (Exception e) {
                    // A failure here leaves the plain name and number in Param while the encrypted
                    // key may already be stored.
                    e.printStackTrace();
                }

            }

        }

    }

    public boolean isEncrypt() {
        return encrypt;
    }

    /**
     * Returns null after reporting a failure if nonce, user id or sign is empty; user id is also
     * stored in Param. Example result:
     * api/idap/v2/ssoLogin?app_id=A&version=1.0&nonce=N&user_id=U&sign=S.
     */
    private String buildSsoUrl() {
        String Nonce = "";
        String UserId = "";
        String Sign = "";
        if (!TextUtils.isEmpty(inputData.openApiNonce)) {
            Nonce = inputData.openApiNonce;
        } else {
            WLogger.e(TAG, "openApiNonce is null!");
            notifyFailure("传入openApiNonce为空");
            return null;
        }
        if (!TextUtils.isEmpty(inputData.openApiUserId)) {
            UserId = inputData.openApiUserId;
            Param.setUserId(UserId);
        } else {
            WLogger.e(TAG, "openApiUserId is null!");
            notifyFailure("传入openApiUserId为空");
            return null;
        }
        if (!TextUtils.isEmpty(inputData.openApiSign)) {
            Sign = inputData.openApiSign;
        } else {
            WLogger.e(TAG, "openApiSign is null!");
            notifyFailure("传入openApiSign为空");
            return null;
        }
        return "api/idap/v2/ssoLogin"
                + "?app_id=" + Param.getAppId()
                + "&version=" + Param.getVersion()
                + "&nonce=" + Nonce
                + "&user_id=" + UserId
                + "&sign=" + Sign;
    }

    /**
     * Null means the failure was already reported, so nothing is sent.
     */
    private void requestLogin() {

        String ssoUrl = buildSsoUrl();
        if (ssoUrl != null) {
            LoginRequest.requestExec(ssoUrl, compareType, encrypt, hasUserInfo, new LoginRequestCallback(this));
        }

    }



    public boolean isRecordVideo() {
        return recordVideo;
    }

    public boolean isCheckVideo() {
        return videoCheck;
    }

    public boolean isShowSuccessPage() {
        return showSuccessPage;
    }

    public boolean isShowFailPage() {
        return showFailPage;
    }

    public String getColorMode() {
        return colorMode;
    }

    public FaceVerifyStatus.Mode getFaceMode() {
        return inputData.verifyMode;
    }

    public void setIsEverFace(boolean isEverFace) {
        this.everFace = isEverFace;
    }

    public boolean isEverFace() {
        return everFace;
    }

    /**
     * Stores the result listener, which getFaceVerifyResultForSecureListener hands back, then
     * starts the screen with the context from init. No FLAG_ACTIVITY_NEW_TASK is added, so that
     * context must be able to start activities directly, as an Activity can.
     */
    public void startActivityForSecurity(FaceVerifyResultForSecureListener listener) {

        this.resultListener = listener;
        if (faceProtocol.equals("1")){

            Intent intent = new Intent();
            intent.setClass(context, FaceProtocalActivity.class);
            context.startActivity(intent);
        }else{
            Intent intent = new Intent();
            intent.setClass(context, FaceVerifyActivity.class);
            context.startActivity(intent);
        }

    }

    public FaceVerifyResultForSecureListener getFaceVerifyResultForSecureListener() {
        return resultListener;
    }

    public interface FaceVerifyResultForSecureListener {
        void onFinish(int requestCode,
                      boolean success,
                      String errorCode,
                      String similarity,
                      String liveRate,
                      Bundle extResult);
    }

    /**
     * Receives login success once both flags are set, or a code and message on failure.
     */
    public interface FaceVerifyLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String code, String msg);
    }

    /**
     * Caller input that travels in the Bundle under INPUT_DATA as a Serializable; all fields are
     * final except showGuide.
     */
    public static class InputData implements Serializable {
        public final String userName;
        public final String idType;
        public final String idNo;
        public final String agreementNo;
        public final String clientIp;
        public final String gps;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public boolean showGuide;
        public final FaceVerifyStatus.Mode verifyMode;

        public final String keyLicence;

        public InputData(String name, String type, String id, String orderNo,
                         String ip,
                         String gps,
                         String appId, String version, String nonce, String userid, String sign,
                         boolean isShowGuide,
                         FaceVerifyStatus.Mode mode, String keyLicence) {
            this.userName = name;
            this.idType = type;
            this.idNo = id;
            this.agreementNo = orderNo;
            this.clientIp = ip;
            this.gps = gps;
            this.openApiAppId = appId;
            this.openApiAppVersion = version;
            this.openApiNonce = nonce;
            this.openApiUserId = userid;
            this.openApiSign = sign;
            this.showGuide = false;
            this.verifyMode = mode;
            this.keyLicence = keyLicence;
        }

        @Override
        public String toString() {
            return "InputData{" +
                    "userName='" + userName + '\'' +
                    ", idType='" + idType + '\'' +
                    ", idNo='" + idNo + '\'' +
                    ", agreementNo='" + agreementNo + '\'' +
                    "，clientIp=" + clientIp + '\'' +
                    ", gps='" + gps + '\'' +
                    ", openApiAppId='" + openApiAppId + '\'' +
                    ", openApiAppVersion='" + openApiAppVersion + '\'' +
                    ", openApiNonce='" + openApiNonce + '\'' +
                    ", openApiUserId='" + openApiUserId + '\'' +
                    ", openApiSign='" + openApiSign + '\'' +
                    ", showGuide=" + showGuide +
                    ", verifyMode=" + verifyMode +
                    ", keyLicence='" + keyLicence + '\'' +
                    '}';
        }

    }
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
    public void setActivityTypes(String activityTypes){this.activityTypes = activityTypes;};
    public  String getActivityTypes(){return  activityTypes;}

    private static final String TAG = "WbCloudFaceVerifySdk";

    public String getLightFaceAreaMin() {
        return lightFaceAreaMin;
    }

    public String getLightFaceAreaMax() {
        return lightFaceAreaMax;
    }

    public String getLightPointsPercent() {
        return lightPointsPercent;
    }

    public String getLightPointsVis() {
        return lightPointsVis;
    }

    /**
     * Only the source-image branch writes this; ID-card mode keeps whatever value was there
     * before.
     */
    public boolean isHasUserInfo() {
        return hasUserInfo;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolCorpName() {
        return protocolCorpName;
    }

}
