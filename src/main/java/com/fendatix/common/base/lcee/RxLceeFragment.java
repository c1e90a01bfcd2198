/*
 * Fragment version of the list screen, with loading, content, error and empty states, built on the
 * lazy-loading RxBaseFragment. onViewCreated finds and wires all four views before it calls super,
 * and super may run init at once, so init can already use them. The show methods set visibility
 * directly and do not reuse the activity's code. Pull-to-refresh loading leaves the screen as it
 * is, and a pull-to-refresh error only shows a toast.
 */
package com.fendatix.common.base.lcee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.common.R;
import com.fendatix.common.base.RxBaseFragment;
import com.fendatix.common.base.RxBasePresenter;

import java.util.List;

/**
 * List fragment that shows one of loadingView, contentView (of type CV), errorView and emptyView,
 * looked up by those ids in its layout. Taps on the error and empty views call
 * onErrorViewClicked and onEmptyViewClicked.
 */
public abstract class RxLceeFragment<CV extends View, M, V extends RxLceeView<M>, P extends RxBasePresenter<V>>
        extends RxBaseFragment<V, P> implements RxLceeView<M> {

    protected View loadingView;
    protected CV contentView;
    protected View errorView;
    protected View emptyView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        loadingView = view.findViewById(R.id.loadingView);
        // The cast is unchecked, so a contentView that is not a CV fails only where a subclass
        // uses it as one.
        contentView = (CV) view.findViewById(R.id.contentView);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorViewClicked();
            }
        });
        ((ImageView) emptyView.findViewById(R.id.emptyImage)).setImageResource(getEmptyImage());
        ((TextView) emptyView.findViewById(R.id.emptyText)).setText(getEmptyMessage());
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClicked();
            }
        });
        // Called last because RxBaseFragment.onViewCreated may call init right away, and init must
        // find the views above already set.
        super.onViewCreated(view, savedInstanceState);
    }

    public int getEmptyImage() {
        return R.drawable.common_lce_empty;
    }

    public String getEmptyMessage() {
        return getString(R.string.common_lce_empty);
    }

    public void onEmptyViewClicked() {
    }

    public void onErrorViewClicked() {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // A pull leaves the current views alone while the refresh indicator runs.
        if (!pullToRefresh) {
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContent() {
        // emptyView keeps whatever visibility it already had.
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * A failed pull keeps the content and shows a toast; any other failure shows the error view.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        if (pullToRefresh) {
            // getViewContext is null when the fragment is detached or its host is not a
            // BaseActivity; the toast is then skipped.
            if (getViewContext() != null) {
                getViewContext().toastS(R.string.common_lce_error);
            }
        } else {
            ((TextView) errorView.findViewById(R.id.errorText)).setText(R.string.common_lce_error);
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
}
