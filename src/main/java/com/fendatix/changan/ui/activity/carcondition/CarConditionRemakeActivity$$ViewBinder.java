/*
 * Extends the preview screen's binding with the remake screen's three photo slots, their delete
 * icons and the submit button. bind calls the parent first and then looks up the seven extra views
 * by id. unbind clears the parent's fields and then these seven.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class CarConditionRemakeActivity$$ViewBinder<T extends CarConditionRemakeActivity> extends CarConditionPicPreviewActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds the pager, dots, title and cancel views from the same source, and the
    // inherited methods rely on them.
    super.bind(finder, target, source);

    target.ivOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'"), R.id.iv_one, "field 'ivOne'");
    target.ivTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'"), R.id.iv_two, "field 'ivTwo'");
    target.ivThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'"), R.id.iv_three, "field 'ivThree'");
    target.ivDeleteOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete_one, "field 'ivDeleteOne'"), R.id.iv_delete_one, "field 'ivDeleteOne'");
    target.ivDeleteTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete_two, "field 'ivDeleteTwo'"), R.id.iv_delete_two, "field 'ivDeleteTwo'");
    target.ivDeleteThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete_three, "field 'ivDeleteThree'"), R.id.iv_delete_three, "field 'ivDeleteThree'");
    target.ivSubmit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit'"), R.id.iv_submit, "field 'ivSubmit'");
  }

  @Override public void unbind(T target) {
    // Clears the inherited fields too, matching the super call in bind.
    super.unbind(target);
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivDeleteOne = null;
    target.ivDeleteTwo = null;
    target.ivDeleteThree = null;
    target.ivSubmit = null;
  }
}
