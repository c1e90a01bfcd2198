/*
 * ButterKnife binder for MulctListAdapter.VH: bind finds the required itemContainer view in the
 * source, casts it to LinearLayout and stores it in container, and unbind sets that field back to
 * null.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class MulctListAdapter$VH$$ViewBinder<T extends MulctListAdapter.VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.itemContainer, "field 'container'");
        target.container = (LinearLayout) finder.castView(view, R.id.itemContainer, "field 'container'");
    }

    @Override
    public void unbind(T target) {
        target.container = null;
    }
}
