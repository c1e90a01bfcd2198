/*
 * Binds the activity's grid and cancel views by id and fails with a message naming the field if a
 * required view is missing. unbind clears both fields so the activity no longer holds the views.
 */
package com.fendatix.changan.ui.activity.share;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class MyShareDialogActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.share.MyShareDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView resolves the id against source, and castView applies the field's declared
    // type; if either step fails, the quoted field description appears in the error.
    view = finder.findRequiredView(source, R.id.share_gridView, "field 'gridView'");
    target.gridView = finder.<GridView>castView(view, R.id.share_gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.share_cancel, "field 'cancelButton'");
    target.cancelButton = finder.<RelativeLayout>castView(view, R.id.share_cancel, "field 'cancelButton'");
  }

  @Override
  public void unbind(T target) {
    target.gridView = null;
    target.cancelButton = null;
  }
}
