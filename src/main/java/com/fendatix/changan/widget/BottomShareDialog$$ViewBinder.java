/*
 * Butter Knife view binder for the bottom share dialog. bind stores the required recycler view
 * into the dialog's field and attaches a click listener to the close icon. unbind clears the
 * field.
 */
package com.fendatix.changan.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class BottomShareDialog$$ViewBinder<T extends BottomShareDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        // findRequiredView throws with this description if the close icon is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        ((View) view).setOnClickListener(
                new BottomShareDialogClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
    }
}
