/*
 * Fills the view fields of a RatingView from its inflated layout and clears them again. bind looks
 * up each id with findRequiredView, which fails when the id is absent. It then casts the view to
 * the field's type, and the quoted text names the field in that failure. unbind sets the same
 * eight fields to null, so the target must not use them again until it is bound once more.
 */
package com.fendatix.changan.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

/**
 * Fields are reached through target, so the type parameter lets this binder serve RatingView and
 * its subclasses.
 */
public class RatingView$$ViewBinder<T extends RatingView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each following pair of lines binds exactly one
        // field.
        View view;
        view = finder.findRequiredView(source, R.id.rating_group, "field 'group'");
        target.group = finder.castView(view, R.id.rating_group, "field 'group'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'editText'");
        target.editText = finder.castView(view, R.id.et_content, "field 'editText'");
        view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure'");
        target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
        view = finder.findRequiredView(source, R.id.gv_label, "field 'gridLabel'");
        target.gridLabel = finder.castView(view, R.id.gv_label, "field 'gridLabel'");
        view = finder.findRequiredView(source, R.id.cover_group, "field 'coverGroup'");
        target.coverGroup = finder.castView(view, R.id.cover_group, "field 'coverGroup'");
        view = finder.findRequiredView(source, R.id.cover_bad, "field 'coverBad'");
        target.coverBad = finder.castView(view, R.id.cover_bad, "field 'coverBad'");
        view = finder.findRequiredView(source, R.id.cover_normal, "field 'coverNormal'");
        target.coverNormal = finder.castView(view, R.id.cover_normal, "field 'coverNormal'");
        view = finder.findRequiredView(source, R.id.cover_good, "field 'coverGood'");
        target.coverGood = finder.castView(view, R.id.cover_good, "field 'coverGood'");
    }

    @Override
    public void unbind(T target) {
        target.group = null;
        target.editText = null;
        target.btnSure = null;
        target.gridLabel = null;
        target.coverGroup = null;
        target.coverBad = null;
        target.coverNormal = null;
        target.coverGood = null;
    }
}
