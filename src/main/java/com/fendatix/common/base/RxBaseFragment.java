/*
 * Gives fragments a presenter and a one-time lazy setup. onCreate makes the presenter, attaches
 * the fragment to it as its view and may register for events, and onCreateView inflates and binds
 * the layout. onViewCreated, setUserVisibleHint and onHiddenChanged keep isPrepared and isVisible
 * current and call onVisible. onVisible reaches lazyLoad, which runs init once both flags are
 * true. onDestroyView and onDestroy then undo the binding, the event registration and the
 * presenter link.
 */
package com.fendatix.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fendatix.common.support.EventBusHelper;

/**
 * Fragment that is its presenter's view and loads lazily: init runs once, the first time the
 * fragment's view exists while the fragment is shown (not hidden, and the current page of a pager).
 * The layout comes from getLayoutId and is bound with ButterKnife; isBindEventBusHere says whether
 * the fragment takes EventBus events.
 */
public abstract class RxBaseFragment<V extends RxBaseView, P extends BasePresenter<V>> extends Fragment implements RxBaseView {

    /**
     * Null when createPresenter returns null; every use of it in this class checks for that.
     */
    public P presenter;
    /**
     * True between onViewCreated and onDestroyView. setUserVisibleHint can arrive before the view
     * exists, and this flag stops lazyLoad from running init at that point.
     */
    protected boolean isPrepared;
    protected boolean isVisible;
    /**
     * Cleared by the first init and reset nowhere in this class, so a view that is destroyed and
     * rebuilt later does not run init again.
     */
    protected boolean isFirstLoad = true;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract boolean isBindEventBusHere();

    protected void init() {
    }

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // The cast is unchecked: it holds only when the subclass itself implements the V it
            // declares.
            presenter.attachView((V) this);
        }
        if (isBindEventBusHere()) {
            EventBusHelper.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        if (useButter()) {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * False when the subclass looks its views up by hand.
     */
    protected boolean useButter() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        // Recomputed here because hint or hidden changes that came before the view existed only
        // set isVisible. A fragment outside a pager keeps the default hint of true, so it counts
        // as visible unless it is hidden.
        isVisible = getUserVisibleHint() && !isHidden();
        onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    /**
     * Called whenever the fragment may have come into view.
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Called when the fragment is hidden or its pager page is left.
     */
    protected void onInvisible() {
    }

    protected void lazyLoad() {
        if (isPrepared && isVisible && isFirstLoad) {
            isFirstLoad = false;
            init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a later visibility change from running init against a view that no longer exists.
        isPrepared = false;
        if (useButter()) {
            ButterKnife.unbind(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called without checking isBindEventBusHere; the helper skips subscribers that were never
        // registered.
        EventBusHelper.unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showModalLoading() {
        if (getRxContext() != null) {
            getRxContext().showModalLoading();
        }
    }

    @Override
    public void closeModalLoading() {
        if (getRxContext() != null) {
            getRxContext().closeModalLoading();
        }
    }

    /**
     * The hosting activity, or null while the fragment is not attached to one.
     */
    @Override
    public RxBaseActivity getRxContext() {
        return getActivity() instanceof RxBaseActivity ? (RxBaseActivity) getActivity() : null;
    }

    @Override
    public BaseActivity getViewContext() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }
}
