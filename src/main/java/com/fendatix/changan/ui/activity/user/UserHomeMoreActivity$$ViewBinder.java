/*
 * Binds UserHomeMoreActivity. bind assigns the title view to mTitle and attaches a click listener
 * to each of the four menu rows, and it throws through the finder if any id is missing. unbind
 * clears only mTitle, because the rows are not kept in fields.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.R;

public class UserHomeMoreActivity$$ViewBinder<T extends UserHomeMoreActivity>
	implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
		target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
		// The listener suffixes are not in row order: the unsuffixed one serves linearFaceBack,
		// One serves linearFeeRule, Three serves linearLawRule and Two serves linearAboutUs.
		view = finder.findRequiredView(source, R.id.linearFaceBack, "method 'onClick'");
		view.setOnClickListener(
			new UserHomeMoreClickListener(this,
				target));
		view = finder.findRequiredView(source, R.id.linearFeeRule, "method 'onClick'");
		view.setOnClickListener(
			new UserHomeMoreClickListenerOne(this,
				target));
		view = finder.findRequiredView(source, R.id.linearLawRule, "method 'onClick'");
		view.setOnClickListener(
			new UserHomeMoreClickListenerThree(this,
				target));
		view = finder.findRequiredView(source, R.id.linearAboutUs, "method 'onClick'");
		view.setOnClickListener(
			new UserHomeMoreClickListenerTwo(this,
				target));
	}

	@Override public void unbind(T target) {
		target.mTitle = null;
	}
}
