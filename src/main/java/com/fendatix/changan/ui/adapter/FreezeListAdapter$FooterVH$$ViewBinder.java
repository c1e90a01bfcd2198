/*
 * Binds FreezeListAdapter.FooterVH fields to views by resource id. bind finds tv_title and
 * tv_content in the source, casts them and stores them in titleView and contentView, and unbind
 * sets both fields back to null. Each lookup uses findRequiredView with a field description, so a
 * layout missing either id fails during bind.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class FreezeListAdapter$FooterVH$$ViewBinder<T extends FreezeListAdapter.FooterVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'contentView'");
        target.contentView = finder.castView(view, R.id.tv_content, "field 'contentView'");
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.contentView = null;
    }
}
