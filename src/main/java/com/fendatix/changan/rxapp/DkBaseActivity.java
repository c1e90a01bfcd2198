/*
 * Base activity that reports each screen's time on screen to the analytics agent and offers
 * helpers for the camera permission. onResume opens a page only after the superclass has resumed.
 * onPause closes that page the same way, so each start has a matching end. showPermissionTip
 * builds the settings intent from this app's own package name.
 */
package com.fendatix.changan.rxapp;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.fendatix.changan.utils.PermissionUtils;
import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.base.RxBaseActivity;
import com.fendatix.common.base.RxBaseView;
import com.umeng.analytics.MobclickAgent;

/**
 * The app's base screen: an RxBaseActivity whose visits are counted by the analytics, one page
 * per screen class.
 */
public abstract class DkBaseActivity<V extends RxBaseView, P extends BasePresenter<V>> extends RxBaseActivity<V, P> {

    @Override
    protected void onResume() {
        super.onResume();
        // getLocalClassName gives the class name relative to the package, so each subclass is
        // tracked as its own page.
        MobclickAgent.onPageStart(getLocalClassName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same name as onPageStart so the analytics can pair the two calls.
        MobclickAgent.onPageEnd(getLocalClassName());
        MobclickAgent.onPause(this);
    }

    /**
     * Whether the camera may be used (photos of cards, of the car, for the web pages).
     */
    public boolean hasCameraPermission() {
        return PermissionUtils.hasPermission(this, Manifest.permission.CAMERA);
    }

    /**
     * Tells the user which permission is missing; "去设置" opens this app's settings page.
     */
    public void showPermissionTip(String message) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage(message)
                .setPositiveButton("去设置", (dialog, which) -> startActivity(new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null))))
                .setNegativeButton("取消", null)
                .show();
    }
}
