package com.fendatix.changan.rxapp;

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
        MobclickAgent.onPageStart(getLocalClassName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getLocalClassName());
        MobclickAgent.onPause(this);
    }
}
