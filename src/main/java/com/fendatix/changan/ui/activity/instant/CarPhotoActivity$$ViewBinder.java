/*
 * Attaches click handling to five views of a CarPhotoActivity when ButterKnife binds it. Each id
 * (left, right, btn_next, rl_takephoto, ivRetake) is looked up in the source and gets its own
 * listener object, built from this binder and the target. findRequiredView fails with the quoted
 * description if any of those ids is absent from the layout.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class CarPhotoActivity$$ViewBinder<T extends CarPhotoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        view.setOnClickListener(new CarPhotoClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.right, "method 'onViewClicked'");
        view.setOnClickListener(new CarPhotoFirstClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view.setOnClickListener(new CarPhotoSecondClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.rl_takephoto, "method 'onViewClicked'");
        view.setOnClickListener(new CarPhotoThirdClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.ivRetake, "method 'onViewClicked'");
        view.setOnClickListener(new CarPhotoFourthClickListener(this, target));
    }

    /**
     * bind stores nothing in this binder, so there is no binder state to clear here.
     */
    @Override
    public void unbind(T target) {
    }
}
