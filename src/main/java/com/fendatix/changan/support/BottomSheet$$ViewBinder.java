/*
 * Binds a BottomSheet to its layout. bind looks up the required item container and cancel button
 * in source, stores the container in the target and puts a click listener on the cancel button.
 * unbind clears only the container field.
 */
package com.fendatix.changan.support;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class BottomSheet$$ViewBinder<T extends BottomSheet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.itemContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    // The listener is given both this binder and the target, and the lookup description names
    // onCancelClick as the handler.
    view.setOnClickListener(new BottomSheetCancelListener(this, target));
  }

  @Override public void unbind(T target) {
    target.llContainer = null;
  }
}
