/*
 * Splash advertisement screen that shows the first banner image and runs a countdown of 3. init()
 * reads the stored and current version codes, loads the image and starts the countdown
 * subscription. navigateNext() cancels that subscription and opens the guide screen when the
 * installed version is newer than the stored one, otherwise the home screen. With no banner images
 * it goes straight to home.
 */
package com.fendatix.changan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.support.SharedPreferencesUtil;
import com.fendatix.common.base.BasePresenter;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;

import rx.Subscription;

import java.util.ArrayList;

/**
 * 开机动画·广告页
 */

public class AdvertisementActivity extends DkBaseActivity {

    @Bind(R.id.imgAdvertisement)
    ImageView imgAdvertisement;
    @Bind(R.id.tvSkipInstant)
    TextView tvSkipInstant;

    private int currentVersion = 0;
    private int savedVersion = 0;
    private Subscription subscription;
    /**
     * Read from the intent in init() and passed on to GuideActivity.
     */
    ArrayList<BannerImageBean> imageList;

    final void navigateNext() {
        cancelCountdown();
        // Example: a stored 0 on a first install with a current 12 opens the guide; writing the
        // current code first makes the next launch take the home branch.
        if (currentVersion > savedVersion) {//新版本首次启动,跳转到引导页
            SharedPreferencesUtil.putValue(GlobalContext.getInstance(), "VersionCode", GlobalContext.getVersionCode());

            startActivity(GuideActivity.newIntent(imageList));
            finish();
        } else {//正常跳转
            startActivity(HomeActivity.createIntent());
            finish();
        }
    }

    /**
     * Does nothing before init() assigns the subscription or once it is already unsubscribed, so
     * repeat calls have no effect.
     */
    final void cancelCountdown() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static Intent newIntent(ArrayList<BannerImageBean> imageList) {
        Intent intent = new Intent(GlobalContext.getInstance(), AdvertisementActivity.class);
        // The "imgUrlList" key must match the one init() reads.
        intent.putParcelableArrayListExtra("imgUrlList", imageList);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Defaults to 0 when no version was stored, so any positive current version leads to the
        // guide.
        savedVersion = (int) SharedPreferencesUtil.getValue(GlobalContext.getInstance(), "VersionCode", 0);
        currentVersion = GlobalContext.getVersionCode();
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).transparentStatusBar().init();
        imageList = getIntent().getParcelableArrayListExtra("imgUrlList");
        // This early exit skips the version check, so the guide is not shown and VersionCode is
        // not updated.
        if (imageList == null || imageList.size() < 1) {
            startActivity(HomeActivity.createIntent());
            finish();
            return;
        }
        // Only the first banner is used; an empty URL leaves the image view as laid out.
        String imageUrl = imageList.get(0).getPopupUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this)
                    .load(imageUrl)
                    .into(imgAdvertisement);
        }

        imgAdvertisement.setOnClickListener(new AdvertisementLinkClickListener(this));

        subscription = CountdownTimer.countdown(3).doOnSubscribe(new AdvertisementNoOpAction(this)).subscribe(new AdvertisementCountdownSubscriber(this));
    }

    @OnClick(R.id.tvSkipInstant)
    public void clickSkip() {
        navigateNext();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running after the activity is gone.
        cancelCountdown();
    }

}
