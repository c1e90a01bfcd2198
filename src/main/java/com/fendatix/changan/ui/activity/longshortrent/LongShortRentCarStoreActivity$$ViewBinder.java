/*
 * Wires the store-selection screen's views into LongShortRentCarStoreActivity. bind() finds each
 * required view by id and casts it into the matching field. For the city selector and the search
 * row it also attaches click listeners built from this binder and the target. unbind() sets all
 * nine bound fields back to null and leaves the listeners on their views.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LongShortRentCarStoreActivity$$ViewBinder<T extends LongShortRentCarStoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
        // The city selector and the search row are each both a bound field and a click source,
        // matching the two ids in the activity's @OnClick on onClick, and each gets its own
        // listener class.
        view = finder.findRequiredView(source, R.id.tvLongRentCitySelect, "field 'tvLongRentCitySelect' and method 'onClick'");
        target.tvLongRentCitySelect = finder.castView(view, R.id.tvLongRentCitySelect, "field 'tvLongRentCitySelect'");
        view.setOnClickListener(
                new CarStoreClickListener(this, target));

        view = finder.findRequiredView(source, R.id.linearGoSearchLongRentStore, "field 'linearGoSearchLongRentStore' and method 'onClick'");
        target.linearGoSearchLongRentStore = finder.castView(view, R.id.linearGoSearchLongRentStore, "field 'linearGoSearchLongRentStore'");
        view.setOnClickListener(
                new CarStoreClickListener2(this, target));

        // The two filter tabs get no listener here; the activity attaches theirs itself in
        // bindFilterListeners.
        view = finder.findRequiredView(source, R.id.tvLongStoreFilter, "field 'tvLongStoreFilter'");
        target.tvLongStoreFilter = finder.castView(view, R.id.tvLongStoreFilter, "field 'tvLongStoreFilter'");
        view = finder.findRequiredView(source, R.id.tvShortStoreFilter, "field 'tvShortStoreFilter'");
        target.tvShortStoreFilter = finder.castView(view, R.id.tvShortStoreFilter, "field 'tvShortStoreFilter'");
        // castView checks each view against the type of its field, so lvArea and lvStore must be
        // ListViews in the layout.
        view = finder.findRequiredView(source, R.id.lvArea, "field 'lvArea'");
        target.lvArea = finder.castView(view, R.id.lvArea, "field 'lvArea'");
        view = finder.findRequiredView(source, R.id.lvStore, "field 'lvStore'");
        target.lvStore = finder.castView(view, R.id.lvStore, "field 'lvStore'");
        view = finder.findRequiredView(source, R.id.tvAreaAndStoreNoDataMessage, "field 'tvAreaAndStoreNoDataMessage'");
        target.tvAreaAndStoreNoDataMessage = finder.castView(view, R.id.tvAreaAndStoreNoDataMessage, "field 'tvAreaAndStoreNoDataMessage'");
        view = finder.findRequiredView(source, R.id.tvStoreNoDataMessage, "field 'tvStoreNoDataMessage'");
        target.tvStoreNoDataMessage = finder.castView(view, R.id.tvStoreNoDataMessage, "field 'tvStoreNoDataMessage'");
    }

    @Override public void unbind(T target) {
        target.mTitle = null;
        target.tvLongRentCitySelect = null;
        target.linearGoSearchLongRentStore = null;
        target.tvLongStoreFilter = null;
        target.tvShortStoreFilter = null;
        target.lvArea = null;
        target.lvStore = null;
        target.tvAreaAndStoreNoDataMessage = null;
        target.tvStoreNoDataMessage = null;
    }
}
