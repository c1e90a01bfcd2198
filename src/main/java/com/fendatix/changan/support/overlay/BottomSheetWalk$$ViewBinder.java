/*
 * Binds BottomSheetWalk's views when ButterKnife.bind runs: the item container goes into
 * llContainer, and the cancel view gets a debouncing listener that calls onCancelClick. unbind
 * only clears llContainer and leaves the cancel listener attached.
 */
package com.fendatix.changan.support.overlay;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class BottomSheetWalk$$ViewBinder<T extends BottomSheetWalk> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.itemContainer, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.itemContainer, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
        view.setOnClickListener(new CancelClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.llContainer = null;
    }
}
