/*
 * Connects the violation list screen's header views to its activity, on top of the views bound by
 * RxLceeListActivity$$ViewBinder. bind calls the parent first, then finds, casts and stores five
 * header fields. unbind calls the parent, then nulls those same five fields.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;
import com.fendatix.changan.widget.CustomTitleView;

public class MyViolationListActivity$$ViewBinder<T extends MyViolationListActivity> extends RxLceeListActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The parent binds the base list views before this class binds its own header fields.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.<CustomTitleView>castView(view, R.id.view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.linear_violation_top, "field 'mLinearViolationTop'");
        target.mLinearViolationTop = finder.<LinearLayout>castView(view, R.id.linear_violation_top, "field 'mLinearViolationTop'");
        view = finder.findRequiredView(source, R.id.tv_violation_count, "field 'mTvViolationCount'");
        target.mTvViolationCount = finder.<TextView>castView(view, R.id.tv_violation_count, "field 'mTvViolationCount'");
        view = finder.findRequiredView(source, R.id.tvViolationScore, "field 'mTvViolationScore'");
        target.mTvViolationScore = finder.<TextView>castView(view, R.id.tvViolationScore, "field 'mTvViolationScore'");
        view = finder.findRequiredView(source, R.id.tvViolationMoney, "field 'mTvViolationMoney'");
        target.mTvViolationMoney = finder.<TextView>castView(view, R.id.tvViolationMoney, "field 'mTvViolationMoney'");
    }

    @Override public void unbind(T target) {
        // The parent's fields are released first, then this class's five fields.
        super.unbind(target);

        target.mTitle = null;
        target.mLinearViolationTop = null;
        target.mTvViolationCount = null;
        target.mTvViolationScore = null;
        target.mTvViolationMoney = null;
    }
}
