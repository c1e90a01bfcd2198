/*
 * Connects a BookingCarFragment to the views of its inflated layout for Butter Knife. bind looks
 * up each view by id in the source and casts four of them into the fragment's fields. It gives
 * eleven clickable views their own listener object, each built from this binder and the target.
 * unbind clears the same four fields.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class BookingCarFragment$$ViewBinder<T extends BookingCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every listed id
    // must exist in the bound layout. The found view is cast into the field and then reused for
    // the listener.
    view = finder.findRequiredView(source, R.id.tvtime, "field 'tvtime' and method 'onViewClicked'");
    target.tvtime = finder.castView(view, R.id.tvtime, "field 'tvtime'");
    view.setOnClickListener(new BookingCarClick3(this, target));
    view = finder.findRequiredView(source, R.id.ivGetcardotdetail, "field 'ivGetcardotdetail' and method 'onViewClicked'");
    target.ivGetcardotdetail = finder.castView(view, R.id.ivGetcardotdetail, "field 'ivGetcardotdetail'");
    view.setOnClickListener(new BookingCarClick4(this, target));
    view = finder.findRequiredView(source, R.id.ivReturnCardotdetail, "field 'ivReturnCardotdetail' and method 'onViewClicked'");
    target.ivReturnCardotdetail = finder.castView(view, R.id.ivReturnCardotdetail, "field 'ivReturnCardotdetail'");
    view.setOnClickListener(new BookingCarClick5(this, target));
    // tvReturnFee is looked up only to fill its field; it gets no click listener.
    target.tvReturnFee = finder.castView(finder.findRequiredView(source, R.id.tvReturnFee, "field 'tvReturnFee'"),
        R.id.tvReturnFee, "field 'tvReturnFee'");
    // The remaining views get a click listener but are stored in no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.tvOutLetsName, "method 'onViewClicked'");
    view.setOnClickListener(new BookingCarClick6(this, target));
    view = finder.findRequiredView(source, R.id.lay_all, "method 'onViewClicked'");
    view.setOnClickListener(new BookingCarClick7(this, target));
    view = finder.findRequiredView(source, R.id.tvreturnName, "method 'onViewClicked'");
    view.setOnClickListener(new BookingCarClick8(this, target));
    view = finder.findRequiredView(source, R.id.lay_getcardot, "method 'onViewClicked'");
    view.setOnClickListener(new BookingCarClick9(this, target));
    view = finder.findRequiredView(source, R.id.lay_returncardot, "method 'onViewClicked'");
    view.setOnClickListener(new BookingCarClick10(this, target));
    view = finder.findRequiredView(source, R.id.ivBookingTime, "method 'onViewClicked'");
    view.setOnClickListener(new BookingCarClick11(this, target));
    view = finder.findRequiredView(source, R.id.ivTakePkl, "method 'onViewClicked'");
    view.setOnClickListener(new BookingCarClick1(this, target));

    view = finder.findRequiredView(source, R.id.ivReturnPkl, "method 'onViewClicked'");
    view.setOnClickListener(new BookingCarClick2(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the views keep the listeners attached in bind.
    target.tvtime = null;
    target.ivGetcardotdetail = null;
    target.ivReturnCardotdetail = null;
    target.tvReturnFee = null;
  }
}
