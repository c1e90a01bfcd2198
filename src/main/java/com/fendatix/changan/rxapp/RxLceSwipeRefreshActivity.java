/*
 * Base for load-content-error screens wrapped in a SwipeRefreshLayout. The subclass's top view is
 * added to a NestedScrollView and an optional bottom view to a bottom LinearLayout, and a pull on
 * the layout calls loadData(true). ButterKnife binds only after dynamicAddView has inserted these
 * views, so fields annotated inside them resolve. The spinner is turned off whenever content or an
 * error is shown, and analytics page and session events are sent on resume and pause.
 */
package com.fendatix.changan.rxapp;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.base.lce.RxLceActivity;
import com.fendatix.common.base.lce.RxLceView;
import com.umeng.analytics.MobclickAgent;

public abstract class RxLceSwipeRefreshActivity<M, V extends RxLceView<M>, P extends RxBasePresenter<V>>
        extends RxLceActivity<SwipeRefreshLayout, M, V, P> implements RxLceView<M>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only when getTopView returns a view; otherwise it stays null.
     */
    public CustomSmallHeightTitleView titleView;
    protected NestedScrollView scrollView;
    protected LinearLayout bottomView;

    private void setupRefreshListener() {
        contentView.setOnRefreshListener(this);
    }

    private void setupColorScheme() {
        contentView.setColorSchemeColors(getResources().getColor(R.color.green_main_color));
    }

    /**
     * Shows the spinner without starting a load; it keeps spinning until showContent or showError
     * stops it.
     */
    protected void startRefreshing() {
        contentView.setRefreshing(true);
    }

    /**
     * Loads without the pull indicator, whereas onRefresh passes true.
     */
    public void reload() {
        loadData(false);
    }

    public boolean isRefreshing() {
        return contentView.isRefreshing();
    }

    @Override
    public void dynamicAddView() {
        View extraView = getTopView();
        if (extraView != null) {
            titleView = $(R.id.view_title);
            scrollView = $(R.id.nestedScrollView);
            scrollView.addView(extraView);
        }
        // The bottom view is added independently of the top view, so either may be missing.
        View bottom = getBottomView();
        if (bottom != null) {
            bottomView = $(R.id.linearBottomView);
            bottomView.addView(bottom);
        }
        // Binding comes last so that it sees both added views.
        ButterKnife.bind(this);
    }

    /**
     * The subclass's views come from getTopView and getBottomView, so they are bound once
     * dynamicAddView has added them.
     */
    @Override
    protected boolean useButter() {
        return false;
    }

    /**
     * Subclasses overriding init must call super, or the pull gesture never reaches onRefresh.
     */
    @CallSuper
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setupColorScheme();
        setupRefreshListener();
    }

    @Override
    public void onErrorViewClicked() {
        loadData(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getLocalClassName());
        MobclickAgent.onResume(this);
    }

    /**
     * Stops the spinner started by a pull or by startRefreshing.
     */
    @Override
    public void showContent() {
        super.showContent();
        contentView.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        contentView.setRefreshing(false);
    }


    public abstract View getTopView();

    /**
     * Optional; returning null leaves the bottom container empty.
     */
    public View getBottomView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_lce_swipe_refresh_content_wrap;
    }
}
