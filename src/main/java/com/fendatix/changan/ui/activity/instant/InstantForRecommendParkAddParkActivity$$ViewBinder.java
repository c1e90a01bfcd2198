/*
 * Wires the add-park screen's views to the activity: bind looks up each required view in the
 * source, casts it into the matching target field, and attaches click listeners to the
 * pick-location text and the submit button; unbind clears the fields.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class InstantForRecommendParkAddParkActivity$$ViewBinder<T extends InstantForRecommendParkAddParkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView is given a description naming the field or method, which ButterKnife
        // puts in its error if the id is missing from the layout.
        target.mTitle = (CustomTitleView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
        target.tvShareParkTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvShareParkTitle, "field 'tvShareParkTitle'"), R.id.tvShareParkTitle, "field 'tvShareParkTitle'");
        target.tvShareParkAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvShareParkAddress, "field 'tvShareParkAddress'"), R.id.tvShareParkAddress, "field 'tvShareParkAddress'");
        target.etShareParkReason = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etShareParkReason, "field 'etShareParkReason'"), R.id.etShareParkReason, "field 'etShareParkReason'");
        ((View) finder.findRequiredView(source, R.id.tvGoSelectSharePark, "method 'goSelectSharePark'")).setOnClickListener(new RecommendParkSelectClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.btnSubmit, "method 'submitRecommendPark'")).setOnClickListener(new RecommendParkSubmitClickListener(this, target));
    }

    /**
     * Only the four fields are cleared; the two click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.tvShareParkTitle = null;
        target.tvShareParkAddress = null;
        target.etShareParkReason = null;
    }
}
