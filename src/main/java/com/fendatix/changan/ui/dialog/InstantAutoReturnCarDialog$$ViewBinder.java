/*
 * Connects the views of InstantAutoReturnCarDialog's content to its fields and click handler. bind
 * looks up each view by id in source through the finder, casts it and stores it in the matching
 * field. It gives five clickable views a debouncing listener that forwards every tap to
 * target.onClick, where a switch on the view id picks the action. unbind clears the six stored
 * fields again.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.FlowRadioGroup;

public class InstantAutoReturnCarDialog$$ViewBinder<T extends InstantAutoReturnCarDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field or method when the id is
        // absent from the inflated layout, so the layout must contain every id used here.
        view = (View) finder.findRequiredView(source, R.id.flGoTakePhoto, "field 'flGoTakePhoto' and method 'onClick'");
        target.flGoTakePhoto = (FrameLayout) finder.castView(view, R.id.flGoTakePhoto, "field 'flGoTakePhoto'");
        // The same view reference is reused: it is cast and stored first, then given the listener,
        // so the field and the click target are one object.
        view.setOnClickListener(
            new DebouncingOnClickListener()
            {
                @Override public void doClick(View p0)
                {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivReturnLotPhoto, "field 'ivReturnLotPhoto' and method 'onClick'");
        target.ivReturnLotPhoto = (ImageView) finder.castView(view, R.id.ivReturnLotPhoto, "field 'ivReturnLotPhoto'");
        view.setOnClickListener(
            new DebouncingOnClickListener()
            {
                @Override public void doClick(View p0)
                {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.imgDeleteLotImg, "field 'imgDeleteLotImg' and method 'onClick'");
        target.imgDeleteLotImg = (ImageView) finder.castView(view, R.id.imgDeleteLotImg, "field 'imgDeleteLotImg'");
        view.setOnClickListener(
            new DebouncingOnClickListener()
            {
                @Override public void doClick(View p0)
                {
                target.onClick(p0);
            }
        });
        // These three views are only stored, with no click listener; the dialog toggles or fills
        // them itself.
        target.flHasTakeLotPhoto = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.flHasTakeLotPhoto, "field 'flHasTakeLotPhoto'"), R.id.flHasTakeLotPhoto, "field 'flHasTakeLotPhoto'");
        target.scrollForPark = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollForPark, "field 'scrollForPark'"), R.id.scrollForPark, "field 'scrollForPark'");
        target.rgAutoParkDot = (FlowRadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rgAutoParkDot, "field 'rgAutoParkDot'"), R.id.rgAutoParkDot, "field 'rgAutoParkDot'");
        // The cancel and return-car buttons have no field, so only a listener is attached, and
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tvReturnAutoReturnCancel, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener()
            {
                @Override public void doClick(View p0)
                {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvAutoReturnReturnCar, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener()
            {
                @Override public void doClick(View p0)
                {
                target.onClick(p0);
            }
        });
    }
    /**
     * Only the field references are nulled; the listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.flGoTakePhoto = null;
        target.ivReturnLotPhoto = null;
        target.imgDeleteLotImg = null;
        target.flHasTakeLotPhoto = null;
        target.scrollForPark = null;
        target.rgAutoParkDot = null;
    }

}
