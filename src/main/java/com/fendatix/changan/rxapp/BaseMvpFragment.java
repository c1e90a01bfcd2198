/*
 * Adds page analytics to every subclass: onResume starts and onPause ends a page named by the
 * fragment's runtime class name, so each subclass counts as its own page. The superclass method
 * runs before each analytics call.
 */
package com.fendatix.changan.rxapp;

import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.base.RxBaseFragment;
import com.fendatix.common.base.RxBaseView;
import com.umeng.analytics.MobclickAgent;

/**
 * The app's base fragment: an RxBaseFragment whose visits are counted by the analytics, one page
 * per fragment class.
 */
public abstract class BaseMvpFragment<V extends RxBaseView, P extends BasePresenter<V>> extends RxBaseFragment<V, P> {

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
