/*
 * Connects the accident detail screen's view fields to the views in its inflated layout, and
 * releases them again. bind looks up each of ten view ids on the source through the Finder, casts
 * each view to the field's widget type and assigns it on the target. unbind sets the same ten
 * fields back to null. The two methods must be kept in step: a field that bind sets but unbind
 * does not clear keeps a reference to its view after the screen is gone. Every lookup is required,
 * so a layout missing any of these ids fails at bind time with the quoted field name, rather than
 * leaving a null field.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.changan.widget.GridViewForScrollView;

public class MyAccidentDetailActivity1$$ViewBinder<T extends MyAccidentDetailActivity1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the field name if the id is absent, and castView fails if
        // the view is not the expected widget type, so a layout change that breaks a field shows
        // up as soon as the screen binds.
        target.mTitle = (CustomSmallHeightTitleView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
        target.tvAccidentChannelAndOrderId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAccidentChannelAndOrderId, "field 'tvAccidentChannelAndOrderId'"), R.id.tvAccidentChannelAndOrderId, "field 'tvAccidentChannelAndOrderId'");
        target.tvAccidentTypeTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAccidentTypeTxt, "field 'tvAccidentTypeTxt'"), R.id.tvAccidentTypeTxt, "field 'tvAccidentTypeTxt'");
        target.tvForMorePersonContact = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvForMorePersonContact, "field 'tvForMorePersonContact'"), R.id.tvForMorePersonContact, "field 'tvForMorePersonContact'");
        // The contact group is a FlowRadioGroup; bindAccident later inflates one row per contact
        // into it, so it must start out bound and empty.
        target.rgPersonContactValue = (FlowRadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rgPersonContactValue, "field 'rgPersonContactValue'"), R.id.rgPersonContactValue, "field 'rgPersonContactValue'");
        target.tvHasHeartPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHasHeartPerson, "field 'tvHasHeartPerson'"), R.id.tvHasHeartPerson, "field 'tvHasHeartPerson'");
        target.tvAccidentDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAccidentDescribe, "field 'tvAccidentDescribe'"), R.id.tvAccidentDescribe, "field 'tvAccidentDescribe'");
        target.noScrollGridView = (GridViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.noScrollGridView, "field 'noScrollGridView'"), R.id.noScrollGridView, "field 'noScrollGridView'");
        target.imgAddResponsibilityPhotoPreview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgAddResponsibilityPhotoPreview, "field 'imgAddResponsibilityPhotoPreview'"), R.id.imgAddResponsibilityPhotoPreview, "field 'imgAddResponsibilityPhotoPreview'");
        target.tvHasAddAccidentOrNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHasAddAccidentOrNo, "field 'tvHasAddAccidentOrNo'"), R.id.tvHasAddAccidentOrNo, "field 'tvHasAddAccidentOrNo'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the views be collected once the screen goes away; the order
        // of these assignments does not matter.
        target.mTitle = null;
        target.tvAccidentChannelAndOrderId = null;
        target.tvAccidentTypeTxt = null;
        target.tvForMorePersonContact = null;
        target.rgPersonContactValue = null;
        target.tvHasHeartPerson = null;
        target.tvAccidentDescribe = null;
        target.noScrollGridView = null;
        target.imgAddResponsibilityPhotoPreview = null;
        target.tvHasAddAccidentOrNo = null;
    }
}
