/*
 * Wraps BaseActivity's lifecycle with the presenter's: the presenter is attached first and
 * detached before the base teardown. It also keeps one modal loading dialog, created on first use
 * and shared by every later call.
 */
package com.fendatix.common.base;

import android.app.Dialog;
import android.os.Bundle;

import com.fendatix.common.widget.CustomLoadingView;

/**
 * Activity that is its presenter's view: the presenter from createPresenter is attached before
 * init runs and detached when the activity is destroyed.
 */
public abstract class RxBaseActivity<V extends RxBaseView, P extends BasePresenter<V>> extends BaseActivity implements RxBaseView {

    public P presenter;
    private Dialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so the presenter's onViewAttached sees no layout or
        // bound views yet; a null presenter is allowed.
        presenter = createPresenter();
        if (presenter != null) {
            // (V) this is unchecked, so the subclass must implement V itself.
            presenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity's window goes away.
        closeModalLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void showModalLoading() {
        if (loadingDialog == null) {
            loadingDialog = new CustomLoadingView(this);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeModalLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public RxBaseActivity getRxContext() {
        return this;
    }

    @Override
    public BaseActivity getViewContext() {
        return this;
    }
}
