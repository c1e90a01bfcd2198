/*
 * onCreate sets instance first, so later steps can call getInstance. It then sets up the shared
 * context, the database configuration, the pay id and the HTTP services, and registers itself with
 * UserSessionManager. After that, the login callbacks keep loggedIn in step. The other fields are
 * plain values held only in memory and set by other code.
 */
package com.fendatix.changan.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.fendatix.changan.BuildConfig;
import com.fendatix.changan.api.BackendHostInterceptor;
import com.fendatix.changan.bean.AppVersionBean;
import com.fendatix.changan.bean.CreditScoreInfoBean;
import com.fendatix.changan.bean.LimitTimeBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.PersonAdBean;
import com.fendatix.changan.database.DatabaseHelper;
import com.fendatix.changan.service.AppInitService;
import com.fendatix.changan.user.LoginListener;
import com.fendatix.changan.user.LoginNavigator;
import com.fendatix.changan.user.UserData;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.utils.android.ContextHolder;
import com.fendatix.module.pay.PayConfig;

import io.realm.Realm;

/**
 * The application: it sets up the shared context and the HTTP services, and holds what the whole
 * app reads about the session (the signed-in user's token and member info, kept in step with
 * UserSessionManager), the device's last location and the server's app settings.
 */
public class GlobalContext extends Application implements LoginListener {

    /**
     * Null until onCreate runs, so getInstance and getContext return null if called earlier.
     */
    private static GlobalContext instance;

    /**
     * True while a user is signed in; follows UserSessionManager.
     */
    public boolean loggedIn;

    private MemberInfoBean memberInfo;
    /**
     * Longitude and latitude stay 0.0 until a location is set.
     */
    private double longitude;
    private double latitude;
    private String locationCity = "";
    /**
     * Starts from the build's value; setUploadUrl can replace it for the rest of the process.
     */
    private String uploadUrl = BuildConfig.photoUploadUrl;
    private String appChannel;
    private PersonAdBean startupAd;
    private PersonAdBean homeAd;
    private CreditScoreInfoBean creditScoreInfo;
    private AppVersionBean appVersion;
    /**
     * Final and shared: every caller gets the same object, so a change through it is seen by all.
     */
    private final LimitTimeBean limitTime = new LimitTimeBean();

    public static GlobalContext getInstance() {
        return instance;
    }

    /**
     * The same object as getInstance, typed as a Context.
     */
    public static Context getContext() {
        return instance;
    }

    public static int getVersionCode() {
        return BuildConfig.versionCode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextHolder.init(this);
        Realm.setDefaultConfiguration(DatabaseHelper.getConfig(this));
        PayConfig.WX_APP_ID = BuildConfig.wechatAppId;
        // The backend override is read per request, so its system property may be set after this
        // call.
        ManagerFactory.init(BuildConfig.carShareBaseUrl, AppHeaderInterceptor.INSTANCE,
                BackendHostInterceptor.INSTANCE);
        RouterCrashReporter.create().register();
        // Registered before loggedIn is seeded, so no later login or logout is missed.
        UserSessionManager.getInstance().addListener(this);
        // Seeded from the stored token, so a session still held by UserSessionManager counts as
        // signed in at start.
        loggedIn = isLoggedIn();
    }

    /**
     * Starts the work that waits for the user's consent to the agreement: the background set-up of
     * the map files.
     */
    public void initThirdParty(Context context) {
        // Kept out of onCreate so it can start after the user agrees, on any context passed in.
        AppInitService.start(context);
    }

    @Override
    public void onLogin(UserData userData, boolean isLogin) {
        // Worked out again from the token instead of taken from isLogin, so the flag always
        // matches the stored session.
        loggedIn = isLoggedIn();
        // the task that asked for this login (LoginNavigator.startLoginWithCallback) goes on
        LoginNavigator.runCallback();
    }

    @Override
    public void onCancel() {
        // The task waiting on the login is dropped instead of run.
        LoginNavigator.clearCallback();
    }

    @Override
    public void onLogout() {
        loggedIn = false;
        // The old member's details are dropped, so none survive into the next session.
        memberInfo = null;
    }

    public boolean isLoggedIn() {
        // True only when the token is neither null nor empty.
        return !TextUtils.isEmpty(getUserToken());
    }

    public String getUserToken() {
        return UserSessionManager.getInstance().getAccessToken();
    }

    /**
     * The same token as getUserToken, under another name.
     */
    public String getAccessToken() {
        return getUserToken();
    }

    /**
     * The signed-in member's id as text.
     */
    public String getUserUid() {
        // String.valueOf turns the id into text, e.g. 1024 becomes "1024".
        return String.valueOf(UserSessionManager.getInstance().getMemberId());
    }

    /**
     * Ends the session: the stored user and its token are dropped.
     */
    public void clearUserToken() {
        UserSessionManager.getInstance().logout();
    }

    /**
     * The signed-in member's details as last loaded from the server; null before that and after
     * logout.
     */
    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * The city of the last location fix, "" before the first one.
     */
    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String city) {
        this.locationCity = city;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public PersonAdBean getStartupAd() {
        return startupAd;
    }

    public void setStartupAd(PersonAdBean startupAd) {
        this.startupAd = startupAd;
    }

    public PersonAdBean getHomeAd() {
        return homeAd;
    }

    public void setHomeAd(PersonAdBean homeAd) {
        this.homeAd = homeAd;
    }

    public CreditScoreInfoBean getCreditScoreInfo() {
        return creditScoreInfo;
    }

    public void setCreditScoreInfo(CreditScoreInfoBean creditScoreInfo) {
        this.creditScoreInfo = creditScoreInfo;
    }

    /**
     * The newest app version the server offers.
     */
    public void setAppVersion(AppVersionBean appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Booking time limits; the defaults of LimitTimeBean.
     */
    public LimitTimeBean getLimitTime() {
        return limitTime;
    }
}
