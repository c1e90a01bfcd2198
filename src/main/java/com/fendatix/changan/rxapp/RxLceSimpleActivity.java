/*
 * Base for load-content-error screens whose content is a NestedScrollView. The subclass supplies
 * one extra view that dynamicAddView appends to the content view, and both reload and a tap on the
 * error view load again with pullToRefresh false. It also reports page and session events to
 * analytics on resume and pause and uses the common simple content wrap layout.
 */
package com.fendatix.changan.rxapp;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.base.lce.RxLceActivity;
import com.fendatix.common.base.lce.RxLceView;
import com.umeng.analytics.MobclickAgent;

public abstract class RxLceSimpleActivity<M, V extends RxLceView<M>, P extends RxBasePresenter<V>> extends RxLceActivity<NestedScrollView, M, V, P> implements RxLceView<M> {

    public void reload() {
        loadData(false);
    }

    @Override
    public void dynamicAddView() {
        // A null extra view adds nothing and skips the content view lookup.
        View extraView = getExtraView();
        if (extraView != null) {
            contentView = $(R.id.contentView);
            contentView.addView(extraView);
        }
    }

    @Override
    public void onErrorViewClicked() {
        loadData(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page end is recorded under this base class's name, not the subclass's, while
        // onResume uses getLocalClassName().
        MobclickAgent.onPageEnd(RxLceSimpleActivity.class.getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getLocalClassName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
    }

    /**
     * Content placed inside the scrolling content view; may be null.
     */
    public abstract View getExtraView();

    @Override
    protected int getLayoutId() {
        return R.layout.common_lce_simple_content_wrap;
    }
}
