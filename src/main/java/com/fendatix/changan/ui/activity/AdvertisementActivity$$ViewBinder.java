/*
 * Binds AdvertisementActivity's image view and skip text by id from the source; findRequiredView
 * fails with the given field description when an id is absent. The skip text also gets a click
 * listener built from this binder and the target. unbind() nulls both fields so the activity no
 * longer holds the views.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class AdvertisementActivity$$ViewBinder<T extends AdvertisementActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.imgAdvertisement =  finder.castView((View) finder.findRequiredView(source, R.id.imgAdvertisement,
                "field 'imgAdvertisement'"), R.id.imgAdvertisement, "field 'imgAdvertisement'");

        View view;
        view = (View) finder.findRequiredView(source, R.id.tvSkipInstant,
                "field 'tvSkipInstant' and method 'clickSkip'");
        target.tvSkipInstant = (TextView) finder.castView(view, R.id.tvSkipInstant,
                "field 'tvSkipInstant'");
        // The listener is attached to the found view, the same object stored in tvSkipInstant.
        view.setOnClickListener(new AdvertisementSkipClickListener(this, target));




    }

    @Override
    public void unbind(T target) {
        target.imgAdvertisement = null;
        target.tvSkipInstant = null;

    }
}
