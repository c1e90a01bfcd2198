/*
 * Hosts the app's main screen: a radio-button tab bar that swaps service fragments inside one
 * container, a start-side drawer opened from the avatar, and a title showing the current rental
 * city. The presenter fetches data such as user info, message counts, banners and the app version,
 * and calls back into the show methods here. Those callbacks update badges or open dialogs, and
 * the update dialog can start an APK download whose progress appears in a bottom dialog. Approval
 * and tag state are kept in static fields so other code can read them. City changes come both from
 * the city picker result and from the RentLocationManager listener, which is registered in init
 * and removed in onDestroy.
 */
package com.fendatix.changan.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.AppVersionBean;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.IntelligentSwitchBean;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.config.HostChangeListener;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.changan.presenter.UserCenterPresenter;
import com.fendatix.changan.view.HomeView;
import com.fendatix.changan.rxapp.DkBaseFragmentActivity;
import com.fendatix.changan.support.IntelligentSwitchManager;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.support.SharedPreferencesUtil;
import com.fendatix.changan.ui.activity.longshortrent.LongShortSelectCityActivity;
import com.fendatix.changan.ui.activity.messagecenter.MessageCenterActivity;
import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;
import com.fendatix.changan.ui.fragment.CarInfoFragmentNew;
import com.fendatix.changan.ui.fragment.IntelligentTravelFragment;
import com.fendatix.changan.ui.fragment.LongRentHomeFragment;
import com.fendatix.changan.ui.fragment.TestDriveFragment;
import com.fendatix.changan.user.HolidayIconCache;
import com.fendatix.changan.user.LoginNavigator;
import com.fendatix.changan.user.LoginResult;
import com.fendatix.changan.utils.SpHelper;
import com.fendatix.changan.widget.SlideShowView;
import com.bumptech.glide.Glide;
import com.fendatix.common.download.RetrofitDownloadConfig;
import com.fendatix.common.download.RetrofitDownloadManager;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.utils.android.ToastUtils;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.fendatix.common.utils.java.PreferenceUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends DkBaseFragmentActivity<HomeView, UserCenterPresenter> implements HomeView, View.OnClickListener, IntelligentSwitchManager.SwitchListener<IntelligentSwitchBean>, HostChangeListener {
    protected static String TAG = "HomeActivityTAG";
    /**
     * Static flags shared by every instance, set only in showMemberInfo and read through the
     * static getters; they stay false until member info has loaded once.
     */
    private static boolean approved;
    private static boolean userTagged;
    /**
     * 拉取个人信息事件标识
     */
    public static final String LOAD_USER_MESSAGE_TAG = "HomeActivityLoadUserMessage";
    private static final int MAX_BANNER_TIMES = 3;
    @Bind(R.id.id_card_top)
    CardView cardTop;
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    FragmentTransaction fragmentTransaction;
    /**
     * Mirrors the "isShowLoginDialog" extra and is refreshed on every new intent.
     */
    private boolean showLoginDialog;
    @Bind(R.id.imgLeftAvater)
    ImageView imgLeftAvater;
    @Bind(R.id.imgLeftAvaterCount)
    ImageView imgLeftAvaterCount;
    @Bind(R.id.imgRightMessage)
    ImageView imgRightMessage;
    @Bind(R.id.imgRightMessageCount)
    ImageView imgRightMessageCount;
    private Fragment currentFragment;
    /**
     * Number of banner dialogs already counted for the stored day, read from preferences in
     * checkTodayBanner; showBanners caps it at 3.
     */
    private int todayBannerTimes;
    /**
     * Assigned only in checkTodayBanner, so showBanners relies on that method having run first to
     * stamp today's date.
     */
    private Calendar calendar;
    private View downloadView;
    private ProgressBar progressBar;
    private AppCompatTextView percentTip;
    private Dialog downloadDialog;
    @Bind(R.id.rbInstantRent)
    RadioButton rbInstantRent;
    @Bind(R.id.rbIntelligentTravel)
    RadioButton rbIntelligent;
    @Bind(R.id.rbNetworkCar)
    RadioButton rbNetworkCar;
    @Bind(R.id.rgMainTab)
    RadioGroup rgMainTab;
    @Bind(R.id.tvMainTitleHost)
    TextView tvMainTitleHost;
    /**
     * Child position in rgMainTab, taken from the "tabIndex" extra, defaulting to the first tab.
     */
    private int tabIndex = 0;
    /**
     * True when the date saved under "todayFirstUseApp" equals today's date, so the banner count
     * in todayBannerTimes belongs to today.
     */
    private boolean firstUseToday = false;


    @Override
    protected UserCenterPresenter createPresenter() {
        return new UserCenterPresenter();
    }

    private void showBannerDialog(final List<BannerImageBean> banners) {
        // Builds a new dialog each time, with a slideshow of the given banners and a cancel image
        // that dismisses it.
        final Dialog dialog = new Dialog(this, R.style.DialogStyleBottom);
        View view = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.public_banner_dialog, null);
        SlideShowView slideShowView = (SlideShowView) view.findViewById(R.id.slide);
        slideShowView.setBanners(getViewContext(), banners, true, true);
        ((ImageView) view.findViewById(R.id.img_cancel)).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }

    public static boolean isApproved() {
        return approved;
    }

    public static boolean isUserTagged() {
        return userTagged;
    }

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), HomeActivity.class);
    }

    /**
     * Clamps the reported percent so the bar never looks empty or stuck near the end: 0 becomes 2,
     * and 95 becomes 100. The view and dialog are created once and reused. The first call only
     * shows the dialog, and later calls move the bar and text.
     */
    final void showDownloadProgress(int progress) {
        if (progress <= 2) {
            progress = 2;
        }
        if (progress >= 93) {
            progress = 100;
        }
        if (downloadView == null) {
            downloadView = LayoutInflater.from(this).inflate(R.layout.dialog_download_layout, null);
            progressBar = (ProgressBar) downloadView.findViewById(R.id.id_progress_bar);
            percentTip = (AppCompatTextView) downloadView.findViewById(R.id.id_percent_tip_left);
        }
        if (downloadDialog == null) {
            downloadDialog = new Dialog(this, R.style.DialogStyleBottom);
            // Not cancelable, so the user cannot back out of the dialog while the download is
            // running.
            downloadDialog.setCancelable(false);
            downloadDialog.setContentView(downloadView);
        }
        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        } else {
            progressBar.setProgress(progress);
            percentTip.setText(progress + "%");
        }
    }

    private void checkTodayBanner() {
        // The date is stamped into preferences by showBanners only after banners arrive. Example:
        // stored "2000" date differs from today, so banners load; if it matches and the count is
        // 2, they load again; at 3 they are skipped.
        calendar = Calendar.getInstance();
        String tempTodayFirstUse = (String) SharedPreferencesUtil.getValue(GlobalContext.getInstance(), "todayFirstUseApp", "000");
        todayBannerTimes = (Integer) SharedPreferencesUtil.getValue(GlobalContext.getInstance(), "todayBannerTimes", 0);
        firstUseToday = tempTodayFirstUse.equals(DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"));
        if (firstUseToday) {
            if (todayBannerTimes < 3) {
                presenter.loadBanners(3);
            }
        } else {
            presenter.loadBanners(3);
        }
    }

    /**
     * Safe to call before any progress was shown, because the dialog may still be null.
     */
    final void dismissDownloadDialog() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }



    /**
     * The boolean is read back in init and onNewIntent; true makes the screen start the login flow
     * instead of loading user data.
     */
    public static Intent createLoginIntent(boolean loginDialog) {
        Intent intent = new Intent(GlobalContext.getInstance(), HomeActivity.class);
        intent.putExtra("isShowLoginDialog", loginDialog);
        return intent;
    }

    /**
     * Any failure to start the activity, such as no handler for the scheme, is swallowed.
     */
    private void openDebugScheme() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fendatix://debug")));
        } catch (Exception e) {
        }
    }

    public static void setUserTagged(boolean tagged) {
        userTagged = tagged;
    }

    /**
     * The drawer is locked closed in init, so it is unlocked here when it opens; this lets the
     * user swipe it shut.
     */
    private void openDrawer() {
        if (!drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.openDrawer(Gravity.START);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;

    }

    /**
     * Looks up an existing fragment by its class-name tag and creates a new one if none is found.
     * The tab listener adds fragments under short tags like "jixing", so this lookup only finds
     * fragments that were added with the class-name tag.
     */
    public CarInfoFragmentNew getCarInfoFragment() {
        CarInfoFragmentNew fragment = (CarInfoFragmentNew) getSupportFragmentManager()
                .findFragmentByTag(CarInfoFragmentNew.class.getName());
        if (fragment == null) {
            fragment = CarInfoFragmentNew.newInstance();
        }
        return fragment;
    }

    public IntelligentTravelFragment getIntelligentTravelFragment() {
        IntelligentTravelFragment fragment = (IntelligentTravelFragment) getSupportFragmentManager()
                .findFragmentByTag(TestDriveFragment.class.getName());
        if (fragment == null) {
            fragment = IntelligentTravelFragment.newInstance();
        }
        return fragment;
    }

    public LongRentHomeFragment getLongRentFragment() {
        LongRentHomeFragment fragment = (LongRentHomeFragment) getSupportFragmentManager()
                .findFragmentByTag(LongRentHomeFragment.class.getName());
        if (fragment == null) {
            fragment = LongRentHomeFragment.newInstance();
        }
        return fragment;
    }

    public TestDriveFragment getTestDriveFragment() {
        TestDriveFragment fragment = (TestDriveFragment) getSupportFragmentManager()
                .findFragmentByTag(TestDriveFragment.class.getName());
        if (fragment == null) {
            fragment = TestDriveFragment.newInstance();
        }
        return fragment;
    }

    @Override
    public void showMemberInfo(MemberInfoBean bean) {
        if (bean != null) {

            approved = (bean.getIsapproved() == 1);
            // Bit test on the tag value: a tag of 6 has the 4 bit set, so it gives true; 3 does
            // not, so it gives false.
            userTagged = ((bean.getUserTag() & 4) == 4);

            presenter.loadAgreement();
            // The avatar badge shows when there is at least one unpaid order or violation.
            if (bean.getWaitPayCount() <= 0 && bean.getViolationCount() <= 0) {
                imgLeftAvaterCount.setVisibility(View.GONE);
            } else {
                imgLeftAvaterCount.setVisibility(View.VISIBLE);
            }
        }
    }

    public TranslateAnimation createSlideUpAnimation() {
        // Moves the view up by its own height over 500 ms; the hide listener gets this activity so
        // it can act when the animation ends.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(500);
        animation.setAnimationListener(new HomeCardHideAnimationListener(this));
        return animation;
    }

    public void showCardTop() {
        if (cardTop != null) {
            cardTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index is the child position inside rgMainTab. Toggling an unchecked button checks it, which
     * fires onTabCheckedListener. Toggling a button that is already checked has no effect.
     */
    public void selectTab(int index) {
        ((RadioButton) rgMainTab.getChildAt(index)).toggle();
    }

    public TranslateAnimation createSlideDownAnimation() {
        // Mirror of the slide-up animation: it moves down by one view height and uses the show
        // listener.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(500);
        animation.setAnimationListener(new HomeCardShowAnimationListener(this));
        return animation;
    }

    public void showCardTopView() {
        if (cardTop != null) {
            cardTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters here: the base init runs first. The tab listener is attached before
        // selectTab, so the first selection goes through the listener and adds the first fragment.
        super.init(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        showLoginDialog = getIntent().getBooleanExtra("isShowLoginDialog", false);
        if (showLoginDialog) {
            // When login was requested, user data loading is skipped here; onResume loads it once
            // the user is logged in.
            LoginNavigator.startLogin(this);
        } else {
            if (GlobalContext.getInstance().isLoggedIn()) {
                presenter.loadUserInfo();
                presenter.loadCreditScore();
                presenter.loadAdvert(1);
                presenter.loadMessageCount();
            } else {
                showMessageCount(null);
            }
        }
        // Advert type 2 is requested whether or not the user is logged in; type 1 is requested
        // only for logged-in users.
        presenter.loadAdvert(2);
        // Holiday icons replace the message and avatar images only when the cache holds an icon
        // set.
        if (HolidayIconCache.getInstance().getIcon() != null) {
            loadIcon("msgcenter.png", HolidayIconCache.getInstance().getIcon().getMsgCenter(), imgRightMessage);
            loadIcon("personalcenter.png", HolidayIconCache.getInstance().getIcon().getPersonalCenter(), imgLeftAvater);
        }
        rgMainTab.setOnCheckedChangeListener(onTabCheckedListener);
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        // The network-car tab is visible only in builds flagged debuggable.
        if (isDebuggable(getApplicationContext())) {
            rbNetworkCar.setVisibility(View.VISIBLE);
        } else {
            rbNetworkCar.setVisibility(View.GONE);
        }
        selectTab(tabIndex);
        checkTodayBanner();
        setEnableDoubleClickExitApplication(true);
        presenter.loadSystemInfo();
        // Keeps the drawer from being swiped open; it opens only through openDrawer after the
        // avatar checks pass.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START);
        drawerLayout.setDrawerListener(new HomeDrawerListener(this));
        onInitCompleted();
        // Handles any deep-link data on the launching intent; onNewIntent does the same for later
        // intents.
        handleIntentUri(getIntent());
        RentLocationManager.getInstance().addListener(this);

        LongOrShortHostBean host = RentLocationManager.getInstance().getHost();
        // Falls back to the default city text until a host is known; onHostChanged keeps the title
        // current afterwards.
        tvMainTitleHost.setText(host == null ? getString(R.string.home_top_title_default_city_txt) : host.getShName());

        presenter.checkAppVersion();
    }

    //region load user info by event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadUserInfo(String tag) {
        if (tag.equals(LOAD_USER_MESSAGE_TAG)) {
            presenter.loadUserInfo();
        }
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result refreshes the message badge, or hides it for a logged-out user.
        if (resultCode == Activity.RESULT_OK) {
            if (GlobalContext.getInstance().isLoggedIn()) {
                presenter.loadMessageCount();
            } else {
                showMessageCount(null);
            }
        }
        // 选择城市页返回 切换城市
        if (resultCode == Activity.RESULT_OK && requestCode == 101 && data != null) {
            LongOrShortHostBean host = data.getParcelableExtra("selectHost");
            //点击切换的城市返回 设置成当前的城市
            RentLocationManager.getInstance().setHost(host);
            // The flag and the 100 ms delayed runnable hand the chosen host to the fragments. The
            // long-rent fragment gets it as a pending value and can read it when it next needs it.
            CarInfoFragmentNew.setSkipLocationRefresh(true);
            new Handler().postDelayed(new LocationPostRunnable(HomeActivity.this, host), 100);
            LongRentHomeFragment.setPendingHost(host);
        }
        // Request 102 is the message center, and it refreshes the badge whatever the result code,
        // because messages may have been read there.
        if (requestCode == 102) {
            if (GlobalContext.getInstance().isLoggedIn()) {
                presenter.loadMessageCount();
            } else {
                showMessageCount(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a closed drawer lets the base class handle back.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @OnClick({R.id.tvMainTitleHost, R.id.imgLeftAvater, R.id.imgRightMessage, R.id.imgHomeCallWorker})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgHomeCallWorker:
                if (RentalGuard.checkLogin(HomeActivity.this)) {
                    startActivity(MyCustomerServiceActivity.createIntent());
                }
                break;
            case R.id.imgLeftAvater:
                // The drawer opens only for a logged-in user whose member info and credit score
                // have both been cached; otherwise the tap does nothing here.
                if (RentalGuard.checkLogin(HomeActivity.this)) {
                    if (GlobalContext.getInstance().getMemberInfo() != null && GlobalContext.getInstance().getCreditScoreInfo() != null) {
                        openDrawer();
                    }
                }
                break;
            case R.id.tvMainTitleHost:
                // The city list is read from a static field on the car-info fragment. If it has
                // not loaded yet, an event asks that fragment to load it again instead of opening
                // an empty picker.
                LongShortRentCityBean rentCityInfo = CarInfoFragmentNew.rentCityInfo;
                if (rentCityInfo == null) {
                    EventBusHelper.post("CarInfoFragmentGoLoadCityAgain");
                } else {
                    startActivityForResult(LongShortSelectCityActivity.newIntent(rentCityInfo), 101);
                }
                break;
            case R.id.imgRightMessage:
                startActivityForResult(MessageCenterActivity.newIntent(), 102);
                break;
        }
    }

    private void onInitCompleted() {
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the location manager so a destroyed activity no longer receives host
        // changes.
        RentLocationManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginResult result) {
        switch (result) {
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuse of the running activity refreshes the login flag and data the same way as init,
        // but loads only user info and the message count.
        showLoginDialog = intent.getBooleanExtra("isShowLoginDialog", false);
        if (showLoginDialog) {
            LoginNavigator.startLogin(this);
            showMessageCount(null);
        } else {
            if (GlobalContext.getInstance().isLoggedIn()) {
                presenter.loadUserInfo();
                presenter.loadMessageCount();
            } else {
                showMessageCount(null);
            }
        }
        // Closes the drawer so the new intent is not shown behind it.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
        handleIntentUri(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so data loaded in init is loaded again here for
        // a logged-in user.
        IntelligentSwitchManager.getInstance().fetchSwitchBean();
        if (GlobalContext.getInstance().isLoggedIn()) {
            presenter.loadMessageCount();
            presenter.loadUserInfo();
            presenter.loadCreditScore();
            presenter.loadAdvert(1);
        } else {
            showMessageCount(null);
        }
    }

    @Override
    public void showBanners(List<BannerImageBean> data) {
        // Empty or null lists change nothing, so the stored count and date stay as they were.
        if (data != null && data.size() != 0) {
            // On a new day the count restarts at 1. On the same day it rises by one and is capped
            // at 3, so 2 becomes 3.
            if (!firstUseToday) {
                SharedPreferencesUtil.putValue(GlobalContext.getInstance(), "todayBannerTimes", 1);
            } else {
                int value = todayBannerTimes;
                value = (value + 1) > 3 ? 3 : value + 1;
                SharedPreferencesUtil.putValue(GlobalContext.getInstance(), "todayBannerTimes", value);
            }
            // Uses the calendar captured in checkTodayBanner to stamp today as the stored day.
            SharedPreferencesUtil.putValue(GlobalContext.getInstance(), "todayFirstUseApp", DateTimeUtils.formatDate(this.calendar.getTime(), "yyyy-MM-dd"));
            showBannerDialog(data);
        }
    }

    @Override
    public void onHostChanged(LongOrShortHostBean old, LongOrShortHostBean h) {
        // Assumes a non-null new host. It updates the title and saves the host id under "hostId".
        tvMainTitleHost.setText(h.getShName());
        SpHelper.put(HomeActivity.this, "hostId", h.getShId());
    }

    public void loadBannerImage(String fileName, String url, ImageView img_view) {
        // Loads the image as a bitmap without animation. The target gets the file name along with
        // the view, so it can work with the icon cache that loadIcon reads.
        Glide.with(getApplicationContext()).
                load(url).asBitmap().dontAnimate()
                .into(new ImageViewCacheTarget(this, img_view, fileName));
    }

    @Override
    public void onSwitchChanged(IntelligentSwitchBean old, IntelligentSwitchBean now) {
        // Only acts when the "jixing" fragment exists. It removes that fragment at once, clears
        // the check so the first button is no longer marked checked, and then selects tab 0. This
        // makes the listener fire again and add a new fragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("jixing");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            rgMainTab.clearCheck();
            selectTab(0);
        }
    }

    void downloadApk(String url) {
        // Always saves to the same file name under the app's external files directory. There is no
        // notification, the APK installs itself, and progress goes to a callback holding this
        // activity.
        File saveFile = new File(getExternalFilesDir(null) + File.separator + "changan.apk");
        RetrofitDownloadConfig downloadConfig = new RetrofitDownloadConfig.Builder(this)
                .setSavingFile(saveFile).setNotification(null)
                .setAutoInstallApk(true).setRetrofitDownloadAdapter(new HomeDownloadCallback(this)).build();
        RetrofitDownloadManager downloadManager = new RetrofitDownloadManager(downloadConfig);
        downloadManager.downloadFile(url);
    }

    private void handleIntentUri(Intent intent) {
        // Only the "actionType" query parameter is read. A URI without it, or with any value other
        // than "actionForRelayCar", is ignored.
        Uri uri = intent.getData();
        if (uri != null) {
            System.out.println("HomeActivity_uri=" + uri);
            String actionType = uri.getQueryParameter("actionType");
            if (actionType == null) {
                return;
            }
            switch (actionType) {
                case "actionForRelayCar":
                    // Shows a modal loading indicator first, then runs the relay-car handling
                    // after 100 ms on a new Handler.
                    showModalLoading();
                    new Handler().postDelayed(new RelayCarRunnable(HomeActivity.this, uri), 100);
                    break;
            }
        }
    }

    @Override
    public void showMessageCount(MessageCountBean bean) {
        // Null means there is no count to show, for example when logged out, so the badge is
        // hidden.
        if (bean == null) {
            imgRightMessageCount.setVisibility(View.GONE);
        } else {
            // The badge shows only for a total above zero; a null total counts as none.
            if (bean.getTotalCount() != null && bean.getTotalCount() > 0) {
                imgRightMessageCount.setVisibility(View.VISIBLE);
            } else {
                imgRightMessageCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showAppVersion(final AppVersionBean bean) {
        // The bean is stored even when it carries no version string.
        GlobalContext.getInstance().setAppVersion(bean);
        if (TextUtils.isEmpty(bean.getVersion())) {
            return;
        }
        // Drops the dots and reads the rest as a number: "2.1.0" becomes 210.0. The dialog appears
        // only if that number is greater than the installed version code.
        final double newApkVersionCode = Double.parseDouble(bean.getVersion().replace(".", ""));

        if (newApkVersionCode > GlobalContext.getInstance().getVersionCode()) {
            final Dialog dialog = new Dialog(this, R.style.DialogStyleBottom);
            View view = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.dialog_update_app, null);
            TextView version = (TextView) view.findViewById(R.id.tvUpdateAppVersion);
            TextView content = (TextView) view.findViewById(R.id.tvDialogContentValue);
            Button disagree = (Button) view.findViewById(R.id.btnDisagree);
            Button agree = (Button) view.findViewById(R.id.btnAgree);
            View viewVerticalLine = view.findViewById(R.id.viewVerticalLine);
            //设置版本
            version.setText("V" + bean.getVersion());
            content.setText(bean.getContent());
            //强制更新为1
            if (bean.getUpgradeFlag() == 1) {
                disagree.setVisibility(View.GONE);
                viewVerticalLine.setVisibility(View.GONE);
            } else {
                disagree.setVisibility(View.VISIBLE);
                viewVerticalLine.setVisibility(View.VISIBLE);
            }
            agree.setOnClickListener(new AppUpdateClickListener(this,dialog,bean));
            disagree.setOnClickListener(new DismissDialogClickListener(this,dialog));
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void showShareMessage(ShareMessageBean bean) {
        // Opens the invitation URL in the web activity, with the title string given.
        startActivity(BaseWebActivity.newContentIntent("邀请好友", bean.getInvitation_url(), ""));
    }

    /**
     * Each tab looks up its fragment by a short tag and adds it to the container only the first
     * time. Later selections just show the existing fragment and hide the one before it.
     */
    public RadioGroup.OnCheckedChangeListener onTabCheckedListener = (group, checkedId) -> {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        switch (checkedId) {
            case R.id.rbInstantRent:
                Fragment jixing = getSupportFragmentManager().findFragmentByTag("jixing");
                if (jixing == null) {
                    jixing = getCarInfoFragment();
                    ft.add(R.id.flTabContent, jixing, "jixing");
                }
                switchFragment(ft, jixing);
                break;
            case R.id.rbTestDrive:
                Fragment shijia = getSupportFragmentManager().findFragmentByTag("shijia");
                if (shijia == null) {
                    shijia = getTestDriveFragment();
                    ft.add(R.id.flTabContent, shijia, "shijia");
                }
                switchFragment(ft, shijia);
                break;
            case R.id.rbIntelligentTravel:
                Fragment zhixing = getSupportFragmentManager().findFragmentByTag("zhixing");
                if (zhixing == null) {
                    zhixing = getIntelligentTravelFragment();
                    ft.add(R.id.flTabContent, zhixing, "zhixing");
                }
                switchFragment(ft, zhixing);
                break;
            case R.id.rblongrentCar:
                Fragment changduanzu = getSupportFragmentManager().findFragmentByTag("changduanzu");
                if (changduanzu == null) {
                    changduanzu = getLongRentFragment();
                    ft.add(R.id.flTabContent, changduanzu, "changduanzu");
                }
                switchFragment(ft, changduanzu);
                break;
            // This tab is not available yet: it shows a toast and selects the first tab again.
            case R.id.rbHuiBusCar:
                ToastUtils.showToastL(HomeActivity.this,"暂未开通");
                selectTab(0);
                break;
            default:
                break;
        }
    };

    /**
     * Hides the fragment shown before, records the new one as current, shows it and commits; any
     * add queued by the caller goes in the same transaction.
     */
    private void switchFragment(FragmentTransaction transition, Fragment fragment) {
        if (currentFragment != null) {
            transition.hide(currentFragment);
        }
        currentFragment = fragment;
        transition.show(currentFragment);
        transition.commit();
    }

    public void loadIcon(String name, String url, ImageView imageView) {
        // Uses the saved icon file when one exists and the "isChangeIcon" preference is not set;
        // otherwise it downloads the image from the URL.
        if (ImageFiles.hasIcon(name) && !PreferenceUtils.getBoolean(this, "isChangeIcon", false)) {
            imageView.setImageBitmap(ImageFiles.loadIcon(name));
        } else {
            loadBannerImage(name, url, imageView);
        }
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application info; any exception leaves the result false.
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception ignored) {
        }
        return debuggable;
    }
}
