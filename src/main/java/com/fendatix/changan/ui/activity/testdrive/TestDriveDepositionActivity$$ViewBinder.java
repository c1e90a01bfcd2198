/*
 * Binds the title view and two click targets of TestDriveDepositionActivity. bind stores the title
 * view in the target, then wires the online and union deposit buttons to listeners that reach the
 * activity's handlers. unbind clears the title field but leaves the listeners on their views.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class TestDriveDepositionActivity$$ViewBinder<T extends TestDriveDepositionActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
        View view;
        // findRequiredView throws if the id is missing, and the quoted method name appears in that
        // error.
        view = finder.findRequiredView(source, R.id.tvTestDriveDepositionOnLine, "method 'goTestDriveDepositionOnLine'");
        view.setOnClickListener(new OnlineDepositionClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tvTestDriveDepositionUnion, "method 'goTestDriveDepositionUnion'");
        view.setOnClickListener(new UnionDepositionClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTitle = null;
    }
}
