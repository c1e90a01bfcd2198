/*
 * Connects the five views of TimeSelector to their layout ids through ButterKnife. bind looks each
 * view up as required, so ButterKnife fails with a message naming the field when an id is absent
 * from source, and then casts the view into the matching field. unbind nulls the same five fields
 * so the dialog no longer holds the views.
 */
package com.fendatix.changan.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class TimeSelector$$ViewBinder<T extends TimeSelector> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.leftView = finder.castView((View) finder.findRequiredView(source, R.id.tv_left, "field 'leftView'"), R.id.tv_left, "field 'leftView'");
        target.rightView = finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'rightView'"), R.id.tv_right, "field 'rightView'");
        target.titlePrimaryView = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_primary, "field 'titlePrimaryView'"), R.id.tv_title_primary, "field 'titlePrimaryView'");
        target.titleSecondaryView = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_secondary, "field 'titleSecondaryView'"), R.id.tv_title_secondary, "field 'titleSecondaryView'");
        target.timePicker = finder.castView((View) finder.findRequiredView(source, R.id.timePicker, "field 'timePicker'"), R.id.timePicker, "field 'timePicker'");
    }

    @Override
    public void unbind(T target) {
        target.leftView = null;
        target.rightView = null;
        target.titlePrimaryView = null;
        target.titleSecondaryView = null;
        target.timePicker = null;
    }
}
