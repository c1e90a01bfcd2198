/*
 * Binds the enterprise chooser's eight views from the source into the target's fields, each
 * through a required lookup followed by a typed cast. Unlike the charging map binder, it attaches
 * no click handlers. unbind clears the same eight fields, so the activity drops every view
 * reference it was given.
 */
package com.fendatix.changan.ui.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;

public class ChooseEnterPrise$$ViewBinder<T extends ChooseEnterPrise> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when an id is missing from the
        // layout, so each of these eight views must exist in it.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        // castView converts the found view to the field's declared type, and its description again
        // names the field if the cast fails.
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
        target.viewTitle = finder.castView(view, R.id.viewTitle, "field 'viewTitle'");
        view = finder.findRequiredView(source, R.id.linearGoSearchEnterPrise, "field 'linearGoSearchEnterPrise'");
        target.linearGoSearchEnterPrise = finder.castView(view, R.id.linearGoSearchEnterPrise, "field 'linearGoSearchEnterPrise'");
        view = finder.findRequiredView(source, R.id.btnInSearchGoBack, "field 'btnInSearchGoBack'");
        target.btnInSearchGoBack = finder.castView(view, R.id.btnInSearchGoBack, "field 'btnInSearchGoBack'");
        view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.tvOkSearch, "field 'tvOkSearch'");
        target.tvOkSearch = finder.castView(view, R.id.tvOkSearch, "field 'tvOkSearch'");
        view = finder.findRequiredView(source, R.id.linearForSearch, "field 'linearForSearch'");
        target.linearForSearch = finder.castView(view, R.id.linearForSearch, "field 'linearForSearch'");
        view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing mirrors bind field by field; a field added to bind but not cleared here would
        // keep its view referenced after unbind.
        target.recyclerView = null;
        target.viewTitle = null;
        target.linearGoSearchEnterPrise = null;
        target.btnInSearchGoBack = null;
        target.etSearch = null;
        target.tvOkSearch = null;
        target.linearForSearch = null;
        target.emptyView = null;
    }
}
