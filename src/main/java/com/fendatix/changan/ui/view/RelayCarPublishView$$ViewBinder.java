/*
 * Wires up a RelayCarPublishView after its layout is inflated. bind looks up each required view by
 * id in the source, stores it in the matching package-visible field of the target, and attaches
 * click listeners to the location and time rows. unbind clears the same eight fields. bind must
 * run before any code touches those fields. The description strings name the field or method, so
 * ButterKnife can report which view is missing.
 */
package com.fendatix.changan.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class RelayCarPublishView$$ViewBinder<T extends RelayCarPublishView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_location, "field 'locationView'");
        target.locationView = finder.castView(view, R.id.tv_location, "field 'locationView'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'timeView'");
        target.timeView = finder.castView(view, R.id.tv_time, "field 'timeView'");
        // The location and time rows are kept as plain View fields, with no cast. Each also gets a
        // listener built from this binder and the target. Its description names the handler
        // method.
        view = finder.findRequiredView(source, R.id.opt_choose_location, "field 'chooseLocationView' and method 'onChooseLocationClick'");
        target.chooseLocationView = view;
        view.setOnClickListener(new RelayLocationClickListener(this, target));
        view = finder.findRequiredView(source, R.id.opt_choose_time, "field 'chooseTimeView' and method 'onChooseTimeClick'");
        target.chooseTimeView = view;
        view.setOnClickListener(new RelayTimeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tips, "field 'tipsView'");
        target.tipsView = finder.castView(view, R.id.tips, "field 'tipsView'");
        // btnGroup is a container used only for visibility changes, so it also stays an uncast
        // View.
        view = finder.findRequiredView(source, R.id.btn_group, "field 'btnGroup'");
        target.btnGroup = view;
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish'");
        target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here. The click listeners set in bind stay on the
        // views.
        target.locationView = null;
        target.timeView = null;
        target.chooseLocationView = null;
        target.chooseTimeView = null;
        target.tipsView = null;
        target.btnGroup = null;
        target.btnCancel = null;
        target.btnPublish = null;
    }
}
