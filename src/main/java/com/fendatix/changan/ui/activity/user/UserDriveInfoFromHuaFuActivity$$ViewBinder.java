/*
 * Binds the views of UserDriveInfoFromHuaFuActivity. bind looks up the title and four driver-info
 * text views by id and assigns them to the activity's fields, then attaches click listeners to
 * three action views. findRequiredView and castView throw when an id is absent from the layout or
 * has the wrong type, and the quoted text names the affected field or method. unbind clears only
 * the five field references; the listeners stay set on their views.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.R;

public class UserDriveInfoFromHuaFuActivity$$ViewBinder<T extends UserDriveInfoFromHuaFuActivity>
	implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
		target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
		view = finder.findRequiredView(source, R.id.tvDriverRealName, "field 'tvDriverRealName'");
		target.tvDriverRealName = finder.castView(view, R.id.tvDriverRealName, "field 'tvDriverRealName'");
		view = finder.findRequiredView(source, R.id.tvDriverRealNum, "field 'tvDriverRealNum'");
		target.tvDriverRealNum = finder.castView(view, R.id.tvDriverRealNum, "field 'tvDriverRealNum'");
		view = finder.findRequiredView(source, R.id.tvDriverType, "field 'tvDriverType'");
		target.tvDriverType = finder.castView(view, R.id.tvDriverType, "field 'tvDriverType'");
		view = finder.findRequiredView(source, R.id.tvDriveCutOffDate, "field 'tvDriveCutOffDate'");
		target.tvDriveCutOffDate = finder.castView(view, R.id.tvDriveCutOffDate, "field 'tvDriveCutOffDate'");
		// These three views are not stored in fields and only receive a listener, but their ids
		// must still exist in the layout or the lookup throws.
		view = finder.findRequiredView(source, R.id.tvDriveFreeStatement, "method 'onClick'");
		// The listener class suffixes do not follow view order: One goes to tvDriveFreeStatement,
		// Three to tvUploadDriveMessageAgain and Two to tvConfirmDriveMessage.
		view.setOnClickListener(
			new UserDriveInfoFromHuaFuClickListenerOne(this,
				target));
		view = finder.findRequiredView(source, R.id.tvUploadDriveMessageAgain, "method 'onClick'");
		view.setOnClickListener(
			new UserDriveInfoFromHuaFuClickListenerThree(this,
				target));
		view = finder.findRequiredView(source, R.id.tvConfirmDriveMessage, "method 'onClick'");
		view.setOnClickListener(
			new UserDriveInfoFromHuaFuClickListenerTwo(this,
				target));
	}

	@Override public void unbind(T target) {
		target.mTitle = null;
		target.tvDriverRealName = null;
		target.tvDriverRealNum = null;
		target.tvDriverType = null;
		target.tvDriveCutOffDate = null;
	}
}
