/*
 * Base for activities that load one model and switch between loading, content and error. init
 * finds the three views, wires the error tap and then lets subclasses add their own views. Each
 * show method leaves exactly one of the three views visible. The exceptions are pull-to-refresh
 * loading, which leaves the screen as it is, and a pull-to-refresh error, which only shows a
 * toast.
 */
package com.fendatix.common.base.lce;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendatix.common.R;
import com.fendatix.common.base.RxBaseActivity;
import com.fendatix.common.base.RxBasePresenter;

/**
 * Activity that shows one of three views: loadingView, contentView (of type CV) or errorView,
 * looked up by those ids in its layout. A tap on the error view calls onErrorViewClicked.
 */
public abstract class RxLceActivity<CV extends View, M, V extends RxLceView<M>, P extends RxBasePresenter<V>>
        extends RxBaseActivity<V, P> implements RxLceView<M> {

    protected View loadingView;
    protected CV contentView;
    protected View errorView;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // All three ids must be present in the layout, because the views are used later without
        // null checks.
        loadingView = $(R.id.loadingView);
        contentView = $(R.id.contentView);
        errorView = $(R.id.errorView);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorViewClicked();
            }
        });
        dynamicAddView();
    }

    /**
     * Adds the subclass's own views into the layout, before init goes on.
     */
    public void dynamicAddView() {
    }

    public void onErrorViewClicked() {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // A pull shows its own refresh indicator, so the content already on screen is left
        // untouched.
        if (!pullToRefresh) {
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * A failed pull keeps the content and shows the message in a toast; any other failure
     * replaces the content with the error view.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // Both branches ignore e and show the same fixed error string, whatever the failure was.
        if (pullToRefresh) {
            toastS(R.string.common_lce_error);
        } else {
            ((TextView) errorView.findViewById(R.id.errorText)).setText(R.string.common_lce_error);
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
