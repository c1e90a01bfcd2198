/*
 * Binds the views of RelayCarCancelOrderActivity's layout into its fields by resource id and
 * attaches the confirm button's click listener. bind must run before the activity touches those
 * fields, and unbind clears them again.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class RelayCarCancelOrderActivity$$ViewBinder<T extends RelayCarCancelOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
        target.gvQuickReasons = finder.castView((View) finder.findRequiredView(source, R.id.gv_quick_reason_container, "field 'gvQuickReasons'"), R.id.gv_quick_reason_container, "field 'gvQuickReasons'");
        target.etDescription = finder.castView((View) finder.findRequiredView(source, R.id.et_description, "field 'etDescription'"), R.id.et_description, "field 'etDescription'");
        target.rvPhotoPreview = finder.castView((View) finder.findRequiredView(source, R.id.photo_preview, "field 'rvPhotoPreview'"), R.id.photo_preview, "field 'rvPhotoPreview'");
        target.tipsView = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tipsView'"), R.id.tv_tips, "field 'tipsView'");
        View view;
        // The confirm button is looked up once and used both for the btnConfirm field and for
        // attaching a RelayCarCancelClickListener that receives this binder and the target.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'attemptCancelOrder'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new RelayCarCancelClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set in bind stays on the
        // button view.
        target.titleBar = null;
        target.gvQuickReasons = null;
        target.etDescription = null;
        target.rvPhotoPreview = null;
        target.tipsView = null;
        target.btnConfirm = null;
    }
}
