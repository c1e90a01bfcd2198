/*
 * Connects the five view fields of MyAccidentAndViolateActivity to their views and releases them
 * again. bind looks up each id in the source, casts the view to the field's type and assigns it.
 * unbind clears the same fields to null.
 */
package com.fendatix.changan.ui.activity.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;

public class MyAccidentAndViolateActivity$$ViewBinder<T extends MyAccidentAndViolateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rgMainTab = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rgMainTab, "field 'rgMainTab'"), R.id.rgMainTab, "field 'rgMainTab'");
        target.rbNotCompleteOrder = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rbNotCompleteOrder, "field 'rbNotCompleteOrder'"), R.id.rbNotCompleteOrder, "field 'rbNotCompleteOrder'");
        target.rbCompletedOrder = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rbCompletedOrder, "field 'rbCompletedOrder'"), R.id.rbCompletedOrder, "field 'rbCompletedOrder'");
        // The field name and the id differ here, since mViewPager comes from view_pager. The
        // quoted label only appears in the failure message when a view is missing.
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        target.title = (CustomSmallHeightTitleView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views after unbinding.
        target.rgMainTab = null;
        target.rbNotCompleteOrder = null;
        target.rbCompletedOrder = null;
        target.mViewPager = null;
        target.title = null;
    }
}
