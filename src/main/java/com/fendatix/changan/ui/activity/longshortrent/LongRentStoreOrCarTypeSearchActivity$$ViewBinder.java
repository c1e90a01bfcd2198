/*
 * Binds the search screen's views and click handlers onto its activity: bind() looks up the search
 * field and the result list by id and assigns them to the target, then attaches a back listener
 * and a submit listener built from this binder and the target; unbind() clears the two view
 * fields.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LongRentStoreOrCarTypeSearchActivity$$ViewBinder<T extends LongRentStoreOrCarTypeSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the message passed
        // with it names the field the view was meant for.
        view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.btnGoBack, "method 'goBack'");
        view.setOnClickListener(
                new LongRentStoreSearchBackListener(this, target));
        view = finder.findRequiredView(source, R.id.tvOkSearch, "method 'goSearch'");
        view.setOnClickListener(
                new LongRentStoreSearchSubmitListener(this, target));
    }

    /**
     * Only the two view fields are reset here; the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.etSearch = null;
        target.recyclerView = null;
    }
}
