/*
 * Binds UserMailBoxInputActivity. It assigns the title, the e-mail field and the confirm button,
 * and also gives the button a click listener. unbind clears the three fields and leaves the
 * listener set on the button view.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.R;

public class UserMailBoxInputActivity$$ViewBinder<T extends UserMailBoxInputActivity>
	implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
		target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
		view = finder.findRequiredView(source, R.id.etMailBoxName, "field 'etMailBoxName'");
		target.etMailBoxName = finder.castView(view, R.id.etMailBoxName, "field 'etMailBoxName'");
		// One lookup serves two purposes: the same view is stored as btnSure and receives the save
		// listener, so the quoted text names both the field and the method.
		view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'saveEmergencyContactMessage'");
		target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
		view.setOnClickListener(
			new EmergencyContactSaveClickListener(this,
				target));
	}

	@Override public void unbind(T target) {
		target.mTitle = null;
		target.etMailBoxName = null;
		target.btnSure = null;
	}
}
