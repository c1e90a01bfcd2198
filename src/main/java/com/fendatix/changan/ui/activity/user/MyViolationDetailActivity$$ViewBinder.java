/*
 * Connects the violation detail screen's layout to its activity. bind looks up each required view
 * by id in the source, casts it to the field's type and stores it on the target activity. tvSubmit
 * and ivGoGuide also get click listeners. unbind sets the same twenty fields back to null so the
 * activity stops holding those views. A missing id, or a view of the wrong type, makes bind fail
 * with the quoted field description in the error.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;

/**
 * T is bounded by MyViolationDetailActivity so the binder can write the activity's package-visible
 * fields directly.
 */
public class MyViolationDetailActivity$$ViewBinder<T extends MyViolationDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // One local view variable is reused for every lookup, and each lookup is followed at once
        // by its cast and field assignment.
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.<CustomSmallHeightTitleView>castView(view, R.id.view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.tvViolationStatus, "field 'tvViolationStatus'");
        target.tvViolationStatus = finder.<TextView>castView(view, R.id.tvViolationStatus, "field 'tvViolationStatus'");
        view = finder.findRequiredView(source, R.id.tvViolationTime, "field 'tvViolationTime'");
        target.tvViolationTime = finder.<TextView>castView(view, R.id.tvViolationTime, "field 'tvViolationTime'");
        view = finder.findRequiredView(source, R.id.tvViolationAddress, "field 'tvViolationAddress'");
        target.tvViolationAddress = finder.<TextView>castView(view, R.id.tvViolationAddress, "field 'tvViolationAddress'");
        view = finder.findRequiredView(source, R.id.tvViolationMoney, "field 'tvViolationMoney'");
        target.tvViolationMoney = finder.<TextView>castView(view, R.id.tvViolationMoney, "field 'tvViolationMoney'");
        view = finder.findRequiredView(source, R.id.tvViolationScore, "field 'tvViolationScore'");
        target.tvViolationScore = finder.<TextView>castView(view, R.id.tvViolationScore, "field 'tvViolationScore'");
        view = finder.findRequiredView(source, R.id.tvViolationDescription, "field 'tvViolationDescription'");
        target.tvViolationDescription = finder.<TextView>castView(view, R.id.tvViolationDescription, "field 'tvViolationDescription'");
        view = finder.findRequiredView(source, R.id.tvDriveCard, "field 'tvDriveCard'");
        target.tvDriveCard = finder.<TextView>castView(view, R.id.tvDriveCard, "field 'tvDriveCard'");
        view = finder.findRequiredView(source, R.id.rbPrimary, "field 'rbPrimary'");
        target.rbPrimary = finder.<RadioButton>castView(view, R.id.rbPrimary, "field 'rbPrimary'");
        // transitView is declared as a plain View, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.transitView, "field 'transitView'");
        target.transitView = view;
        view = finder.findRequiredView(source, R.id.rbSecondary, "field 'rbSecondary'");
        target.rbSecondary = finder.<RadioButton>castView(view, R.id.rbSecondary, "field 'rbSecondary'");
        view = finder.findRequiredView(source, R.id.tvSubState, "field 'tvSubState'");
        target.tvSubState = finder.<TextView>castView(view, R.id.tvSubState, "field 'tvSubState'");
        view = finder.findRequiredView(source, R.id.llSubscribeState, "field 'llSubscribeState'");
        target.llSubscribeState = finder.<LinearLayout>castView(view, R.id.llSubscribeState, "field 'llSubscribeState'");
        view = finder.findRequiredView(source, R.id.tvReceiveAddress, "field 'tvReceiveAddress'");
        target.tvReceiveAddress = finder.<TextView>castView(view, R.id.tvReceiveAddress, "field 'tvReceiveAddress'");
        // The description names both the field and the onClick method because this view is stored
        // and also given a click listener below.
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.<TextView>castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        // Taps on tvSubmit go to a MyViolationClickListener built from this binder and the target
        // activity.
        view.setOnClickListener(new MyViolationClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rgChoose, "field 'rgChoose'");
        target.rgChoose = finder.<RadioGroup>castView(view, R.id.rgChoose, "field 'rgChoose'");
        view = finder.findRequiredView(source, R.id.tvFriendTip, "field 'tvFriendTip'");
        target.tvFriendTip = finder.<TextView>castView(view, R.id.tvFriendTip, "field 'tvFriendTip'");
        view = finder.findRequiredView(source, R.id.tvDrive, "field 'tvDrive'");
        target.tvDrive = finder.<TextView>castView(view, R.id.tvDrive, "field 'tvDrive'");
        view = finder.findRequiredView(source, R.id.llTime, "field 'llTime'");
        target.llTime = finder.<LinearLayout>castView(view, R.id.llTime, "field 'llTime'");
        // ivGoGuide is typed LinearLayout in the activity, so the cast below must match that type
        // rather than an image view.
        view = finder.findRequiredView(source, R.id.ivGoGuide, "field 'ivGoGuide' and method 'onClick'");
        target.ivGoGuide = finder.<LinearLayout>castView(view, R.id.ivGoGuide, "field 'ivGoGuide'");
        // ivGoGuide gets its own listener class, MyViolationDetailClickListener, separate from the
        // one used for tvSubmit.
        view.setOnClickListener(new MyViolationDetailClickListener(this, target));
    }

    /**
     * unbind clears every field that bind set, and no others; the click listeners attached in bind
     * are not removed here.
     */
    @Override public void unbind(T target) {
        target.mTitle = null;
        target.tvViolationStatus = null;
        target.tvViolationTime = null;
        target.tvViolationAddress = null;
        target.tvViolationMoney = null;
        target.tvViolationScore = null;
        target.tvViolationDescription = null;
        target.tvDriveCard = null;
        target.rbPrimary = null;
        target.transitView = null;
        target.rbSecondary = null;
        target.tvSubState = null;
        target.llSubscribeState = null;
        target.tvReceiveAddress = null;
        target.tvSubmit = null;
        target.rgChoose = null;
        target.tvFriendTip = null;
        target.tvDrive = null;
        target.llTime = null;
        target.ivGoGuide = null;
    }
}
