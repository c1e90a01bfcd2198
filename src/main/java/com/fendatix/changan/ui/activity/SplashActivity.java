/*
 * Start-up screen. On first run a privacy-agreement dialog is shown; once agreement is stored, the
 * screen loads holiday icons, checks storage and location permissions, then asks the presenter for
 * banners. With banners it waits splashDelayMillis before running SplashStartNextRunnable; with
 * none, or on the empty-state callback, it opens HomeActivity and finishes. A granted permission
 * request (code 100) or a return from the settings page (code 11) both lead to loadBannerList(2).
 * The presenter also sends holiday-icon and charge-rule data back through the ChargeRuleView
 * callbacks.
 */
package com.fendatix.changan.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.ChargeRuleBean;
import com.fendatix.changan.bean.HolidayIconBean;
import com.fendatix.changan.presenter.HomePagePresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.SharedPreferencesUtil;
import com.fendatix.changan.user.HolidayIconCache;
import com.fendatix.changan.utils.PermissionUtils;
import com.fendatix.changan.view.ChargeRuleView;
import com.fendatix.changan.widget.HintDialog;
import com.fendatix.common.utils.java.GsonHolder;
import com.fendatix.common.utils.java.PreferenceUtils;
import android.support.v7.app.AlertDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 启动界面
 */
public class SplashActivity extends DkBaseActivity<ChargeRuleView, HomePagePresenter> implements ChargeRuleView {

    private static final int INITIAL_VALUE = 0;
    private String[] imageUrls;
    private FrameLayout frameLayout;
    private int currentVersionCode = INITIAL_VALUE;
    private int savedVersionCode = INITIAL_VALUE;
    /**
     * Wait in milliseconds before the next step when banners exist.
     */
    long splashDelayMillis = 3000;

    private Handler handler = new Handler();

    /**
     * Banner list from the last showBannerList call. It is null until then, and startSplashTimer
     * checks it to choose between waiting and going home.
     */
    ArrayList<BannerImageBean> bannerImages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * The agreement flag is saved first so the next launch skips the dialog. Third-party SDKs are
     * then started, followed by the same loading path init takes for a user who has already
     * agreed.
     */
    final void onAgreementAccepted() {
        SharedPreferencesUtil.putValue(this, "agreement", Boolean.valueOf(true));
        GlobalContext.getInstance().initThirdParty(getApplicationContext());
        presenter.loadHolidayIcons();
        checkAndRequestPermissions();
    }

    /**
     * Only missing permissions are requested. For example, if location is granted but storage is
     * not, just the two storage entries go out under code 100; when none are missing, the banners
     * load at once.
     */
    private void checkAndRequestPermissions() {
        String[] PERMISSIONS_STORAGE = {
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"};

        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : PERMISSIONS_STORAGE) {
            if (!PermissionUtils.hasPermission(this, permission)) {
                permissionsToRequest.add(permission);
            }
        }
        if (permissionsToRequest.size() > 0) {
            String[] array = new String[permissionsToRequest.size()];
            permissionsToRequest.toArray(array);
            PermissionUtils.requestPermissionsCompat(this, array, 100);
        } else {
            presenter.loadBannerList(2);
        }
    }

    /**
     * Second-chance dialog for a user who declines; its confirm and cancel buttons go to
     * SplashDialogContinueListener and SplashExitListener.
     */
    final void showExitDialog() {
        new HintDialog.Builder(SplashActivity.this).setTitle("提示").setContent("十分抱歉，若您不同意，我们将无法为您提供服务。").setCancelText("不同意并退出").setOnConfirmListener(new SplashDialogContinueListener(this)).setOnCancelListener(new SplashExitListener(this)).create().show();
    }

    /**
     * Shown when any of the requested permissions was refused.
     */
    private void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this).setTitle("获取权限")
                .setMessage("我们需要获取以下权限方可继续为您提供服务\n" +
                         "存储权限：用于允许储存下载相关资源文件\n" +
                         "定位权限：用于获取您的位置，以加载您附近网点及车辆信息")
                .setPositiveButton("去设置", (di, i) -> {
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    // Code 11 is matched in onActivityResult, which loads banners on return
                    // without checking permissions again.
                    startActivityForResult(intent, 11);
                    di.dismiss();
                })
                .setNegativeButton("取消", (di, i) -> {
                    navigateToHome();
                })
                .show();
    }

    private void requestPermissionGroup(int requestCode) {
        // Uses AndPermission's default settings dialog, with the cancel button wired to
        // SplashDialogClickListener.
        AndPermission.defaultSettingDialog(this, requestCode).setNegativeButton("取消", new SplashDialogClickListener(this)).show();
    }

    public void navigateToHome() {
        startActivity(HomeActivity.createIntent());
        finish();
        // Passing 0, 0 removes the transition animation, so the switch to HomeActivity shows none.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        savedVersionCode = (Integer) SharedPreferencesUtil.getValue(GlobalContext.getInstance(), "VersionCode", INITIAL_VALUE);
        currentVersionCode = GlobalContext.getVersionCode();
        // The saved agreement flag picks the path. If the user already agreed, holiday icons load
        // and permissions are checked directly; otherwise the dialog appears, with the two
        // bracketed titles passed as clickable links in its text.
        boolean agreed = (Boolean) SharedPreferencesUtil.getValue(SplashActivity.this, "agreement",
                false);
        if (agreed) {
            presenter.loadHolidayIcons();
            checkAndRequestPermissions();
        } else {
            List<String> links = new ArrayList<>();
            links.add("《用户协议》");
            links.add("《隐私政策》");
            showAgreementDialog("感谢您信任并使用示例应用。我们非常重视您的隐私和个人信息保护。为了有效保障您的权益，在使用服务之前，请您务必阅读《用户协议》《隐私政策》内的条款，尤其是：\n" +
                    "1. 我们对您的个人信息收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利条款；\n" +
                    "2. 约定我们的限制责任、免责条款；\n" +
                    "3. 其他加粗或进行重点标识的重要条款\n" +
                    "如您同意协议相关内容，请点击“同意”开始使用产品和服务。", links);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("result", "onActivityResult===> " + requestCode);
        //从权限设置界面返回
        if(requestCode == 11) {
            // Returning from the settings page always moves on to banners, whatever the user
            // changed there.
            presenter.loadBannerList(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.e("result", "onRequestPermissionsResult===> " + requestCode);
        // Only the request from checkAndRequestPermissions is handled here; a single refusal among
        // the results opens the settings dialog.
        if (100 == requestCode) {
            if (PermissionUtils.allGranted(grantResults)) {
                presenter.loadBannerList(2);
            } else {
                showPermissionSettingsDialog();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showBannerList(List<BannerImageBean> imgUrlList) {
        // The cast requires the presenter to pass an ArrayList or null; any other List type would
        // throw ClassCastException.
        bannerImages = (ArrayList<BannerImageBean>) imgUrlList;
        Log.e("result", "imgUrlList===> " + imgUrlList);
        // Example: two banners give a two-element imageUrls holding their popup URLs. An empty or
        // null list leaves imageUrls unchanged, and startSplashTimer then goes home.
        if (imgUrlList != null && imgUrlList.size() > 0) {
            String[] urls = new String[imgUrlList.size()];
            for (int i = 0; i < imgUrlList.size(); i++) {
                urls[i] = imgUrlList.get(i).getPopupUrl();
            }
            imageUrls = urls;
        }
        startSplashTimer(splashDelayMillis);
    }

    @Override
    public void showEmptyState() {
        navigateToHome();
    }

    private void showAgreementDialog(String content, List<String> links) {
        new HintDialog.Builder(SplashActivity.this).setContent(content).setLinks(links).setOnLinkClickListener(new SplashAgreementListener(this)).setOnConfirmListener(new SplashDialogConfirmListener(this)).setOnCancelListener(new SplashContinueListener(this)).create().show();
    }

    private void startSplashTimer(long delay) {
        if (bannerImages == null || bannerImages.size() == 0) {
            navigateToHome();
        } else {
            // A new Handler on the current thread posts SplashStartNextRunnable after the delay,
            // which is 3000 ms by default.
            new Handler().postDelayed(new SplashStartNextRunnable(this), delay);
        }
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    /**
     * Opens as web content the first rule whose non-empty title contains "隐私", passing its title,
     * an empty second argument and its content. A null result or list, or no match, does nothing.
     */
    @Override
    public void showChargeRules(BaseDataForBaseListBean<ChargeRuleBean> result) {
        if (result == null) return;
        List<ChargeRuleBean> list = result.getList();
        if (list == null) return;
        for (ChargeRuleBean item : list) {
            if (TextUtils.isEmpty(item.getTitle())) continue;
            if (item.getTitle().contains("隐私")) {
                startActivity(BaseWebActivity.newContentIntent(item.getTitle(), "", item
                                .getContent()));
                break;
            }
        }
    }

    @Override
    public void showHolidayIcon(HolidayIconBean bean) {
        // A null bean, or one whose toString matches a freshly built empty bean, counts as no
        // icon, so the cache and the stored icon files are cleared.
        if (bean == null || Objects.equals(new HolidayIconBean().toString(), bean.toString())) {
            HolidayIconCache.getInstance().clear();
            ImageFiles.clearIcons();
        } else {
            // isChangeIcon records whether the icon data differs from the cached JSON. For
            // example, the same bean served twice yields false the second time and leaves the
            // cache as it is.
            if (HolidayIconCache.getInstance().getIconJson() != null && HolidayIconCache
                    .getInstance().getIconJson().equals(GsonHolder.get().toJson(bean))) {
                PreferenceUtils.putBoolean(this, "isChangeIcon", false);
            } else {
                HolidayIconCache.getInstance().saveIcon(bean);
                PreferenceUtils.putBoolean(this, "isChangeIcon", true);
            }
        }
    }
}
