/*
 * Loading-content-error contract for a screen that loads one M: loadData starts the load and
 * setData receives the result.
 */
package com.fendatix.common.base.lce;

import com.fendatix.common.base.RxBaseView;

/**
 * A screen that loads one model M and shows loading, content or error.
 */
public interface RxLceView<M> extends RxBaseView {
    /**
     * pullToRefresh: the user pulled, so the content stays on screen while loading.
     */
    void showLoading(boolean pullToRefresh);

    void showContent();

    void showError(Throwable e, boolean pullToRefresh);

    void setData(M data);

    void loadData(boolean pullToRefresh);
}
