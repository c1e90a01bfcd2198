/*
 * Fills PhotoPreviewSpecialAdapter.VH's previewImage and closeImage through ButterKnife's finder,
 * using the iv_preview and iv_close views under the given source. findRequiredView fails if either
 * id is missing. unbind nulls both fields so the holder releases its views.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class PhotoPreviewSpecialAdapter$VH$$ViewBinder<T extends PhotoPreviewSpecialAdapter.VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_preview, "field 'previewImage'");
        target.previewImage = finder.castView(view, R.id.iv_preview, "field 'previewImage'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'closeImage'");
        target.closeImage = finder.castView(view, R.id.iv_close, "field 'closeImage'");
    }

    @Override
    public void unbind(T target) {
        target.previewImage = null;
        target.closeImage = null;
    }
}
