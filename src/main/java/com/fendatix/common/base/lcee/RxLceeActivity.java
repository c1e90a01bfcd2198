/*
 * Adds an empty state for lists to the loading-content-error activity. init runs the parent's
 * lookups first, then finds emptyView, fills it from getEmptyImage and getEmptyMessage and wires
 * its tap. showLoading and showError also hide the empty view, on top of what the parent does.
 * Nothing in this class makes the empty view visible; a subclass has to do that when the list is
 * empty.
 */
package com.fendatix.common.base.lcee;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.common.R;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.base.lce.RxLceActivity;

import java.util.List;

/**
 * List screen: an RxLceActivity with an emptyView as well, showing getEmptyImage and
 * getEmptyMessage. A tap on the empty view calls onEmptyViewClicked.
 */
public abstract class RxLceeActivity<CV extends View, M, V extends RxLceeView<M>, P extends RxBasePresenter<V>>
        extends RxLceActivity<CV, List<M>, V, P> implements RxLceeView<M> {

    protected View emptyView;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        emptyView = $(R.id.emptyView);
        ((ImageView) emptyView.findViewById(R.id.emptyImage)).setImageResource(getEmptyImage());
        ((TextView) emptyView.findViewById(R.id.emptyText)).setText(getEmptyMessage());
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClicked();
            }
        });
    }

    /**
     * getEmptyImage and getEmptyMessage are read only once, in init, so values that change later
     * are not shown.
     */
    public int getEmptyImage() {
        return R.drawable.common_lce_empty;
    }

    public String getEmptyMessage() {
        return getString(R.string.common_lce_empty);
    }

    public void onEmptyViewClicked() {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // The parent sets the three shared views; the empty view is hidden here under the same
        // non-pull condition.
        super.showLoading(pullToRefresh);
        if (!pullToRefresh) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        if (!pullToRefresh) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
