/*
 * ButterKnife binder for the address search screen. bind finds each required view by id in source,
 * casts it to the target field's type and stores it on the target. It also attaches click
 * listeners, built from this binder and the target, to the city label and the cancel button.
 * unbind clears the stored view fields. The description strings only label a view in the error
 * raised when it cannot be found or cast.
 */
package com.fendatix.changan.ui.activity.car;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.ui.view.LabelsView;

public class AddressSearchActivity$$ViewBinder<T extends AddressSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused holder: it first holds the city label and later the cancel button, because both
        // need a listener as well as a lookup.
        View view;
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        // The city label is stored on the target and also given its own listener.
        view.setOnClickListener(new AddressSearchBackClickListener(this, target));
        target.etSearch = finder.castView(finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'"), R.id.etSearch, "field 'etSearch'");
        target.mListView = finder.castView(finder.findRequiredView(source, R.id.mListView, "field 'mListView'"), R.id.mListView, "field 'mListView'");
        // emptyView is declared as a plain View, so it is stored without a cast.
        target.emptyView = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.frmSearchlist = finder.castView(finder.findRequiredView(source, R.id.frm_searchlist, "field 'frmSearchlist'"), R.id.frm_searchlist, "field 'frmSearchlist'");
        target.laySearchhistory = finder.castView(finder.findRequiredView(source, R.id.lay_searchhistory, "field 'laySearchhistory'"), R.id.lay_searchhistory, "field 'laySearchhistory'");
        target.labelsView = finder.castView(finder.findRequiredView(source, R.id.labels, "field 'labelsView'"), R.id.labels, "field 'labelsView'");
        target.tvNosearchhistory = finder.castView(finder.findRequiredView(source, R.id.tv_nosearchhistory, "field 'tvNosearchhistory'"), R.id.tv_nosearchhistory, "field 'tvNosearchhistory'");
        // The cancel button has no field on the target; it only receives a listener.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view.setOnClickListener(new AddressSearchSecondClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay attached to their views.
        target.tvCity = null;
        target.etSearch = null;
        target.mListView = null;
        target.emptyView = null;
        target.frmSearchlist = null;
        target.laySearchhistory = null;
        target.labelsView = null;
        target.tvNosearchhistory = null;
    }
}
