/*
 * Binds the list screen's title view on top of the bindings of the shared list base binder. bind
 * and unbind both call the parent first, so the inherited list views are handled before the title
 * field is set or cleared.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;
import com.fendatix.changan.widget.CustomTitleView;

public class MyAccidentListActivity$$ViewBinder<T extends MyAccidentListActivity> extends RxLceeListActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        target.mTitle = (CustomTitleView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mTitle = null;
    }
}
