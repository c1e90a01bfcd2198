/*
 * Connects the long-rent home fragment's fields to the views in its inflated layout, following
 * ButterKnife's generated-binder pattern. bind looks up each view by resource id and casts it to
 * the field's declared type. It also attaches a separate listener object to each of five clickable
 * views, giving each one the binder and the target. unbind clears the bound fields so the fragment
 * no longer holds views after they are destroyed.
 */
package com.fendatix.changan.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.SlideShowView;

/**
 * T is bounded by LongRentHomeFragment so that bind and unbind can write the fragment's
 * package-private view fields directly.
 */
public class LongRentHomeFragment$$ViewBinder<T extends LongRentHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. It holds the found view just long enough to
        // cast it and, where needed, attach a listener.
        View view;
        // findRequiredView fails when the id is absent from source. The quoted text names the
        // field or method in that failure message, so every id listed here must exist in the
        // layout.
        view = finder.findRequiredView(source, R.id.slide, "field 'slideShowView'");
        target.slideShowView = finder.castView(view, R.id.slide, "field 'slideShowView'");
        view = finder.findRequiredView(source, R.id.tv_gettime, "field 'tvGettime'");
        target.tvGettime = finder.castView(view, R.id.tv_gettime, "field 'tvGettime'");
        view = finder.findRequiredView(source, R.id.tv_getaddress, "field 'tvGetaddress'");
        target.tvGetaddress = finder.castView(view, R.id.tv_getaddress, "field 'tvGetaddress'");
        view = finder.findRequiredView(source, R.id.recl_carlist, "field 'reclCarlist'");
        target.reclCarlist = finder.castView(view, R.id.recl_carlist, "field 'reclCarlist'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerViewForTip'");
        target.recyclerViewForTip = finder.castView(view, R.id.recyclerView, "field 'recyclerViewForTip'");
        view = finder.findRequiredView(source, R.id.linearAppointOrderMessage, "field 'linearAppointOrderMessage'");
        target.linearAppointOrderMessage = finder.castView(view, R.id.linearAppointOrderMessage, "field 'linearAppointOrderMessage'");
        view = finder.findRequiredView(source, R.id.tvAppointOrderMessageTxt, "field 'tvAppointOrderMessageTxt'");
        target.tvAppointOrderMessageTxt = finder.castView(view, R.id.tvAppointOrderMessageTxt, "field 'tvAppointOrderMessageTxt'");
        view = finder.findRequiredView(source, R.id.tvAppointOrderGoDoSomeThingIcon, "field 'tvAppointOrderGoDoSomeThingIcon'");
        target.tvAppointOrderGoDoSomeThingIcon = finder.castView(view, R.id.tvAppointOrderGoDoSomeThingIcon, "field 'tvAppointOrderGoDoSomeThingIcon'");
        // This description names both a field and the onViewClicked method because this view is
        // stored in btnUseLongShortRentCar and also gets a click listener.
        view = finder.findRequiredView(source, R.id.btnUseLongShortRentCar, "field 'btnUseLongShortRentCar' and method 'onViewClicked'");
        target.btnUseLongShortRentCar = finder.castView(view, R.id.btnUseLongShortRentCar, "field 'btnUseLongShortRentCar'");
        view.setOnClickListener(
                new LongRentHomeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tvLongRentCarType, "field 'tvLongRentCarType'");
        target.tvLongRentCarType = finder.castView(view, R.id.tvLongRentCarType, "field 'tvLongRentCarType'");
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
        view.setOnClickListener(
                new LongRentHomeTapListener(this, target));
        // Three ids, including this one, are looked up only to attach a listener and are never
        // stored. For that reason unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.lay_selecttime, "method 'onViewClicked'");
        view.setOnClickListener(
                new LongRentHomeActionClickListener(this, target));
        view = finder.findRequiredView(source, R.id.lay_selectaddress, "method 'onViewClicked'");
        view.setOnClickListener(
                new LongRentClickListener(this, target));
        view = finder.findRequiredView(source, R.id.linearLongRentCarType2, "method 'onViewClicked'");
        view.setOnClickListener(
                new LongRentBinderClickListener(this, target));
    }

    /**
     * Nulls exactly the twelve fields that bind assigned. The listeners stay on their views, which
     * are released together with the view tree.
     */
    @Override
    public void unbind(T target) {
        target.slideShowView = null;
        target.tvGettime = null;
        target.tvGetaddress = null;
        target.reclCarlist = null;
        target.tvNodata = null;
        target.recyclerViewForTip = null;
        target.linearAppointOrderMessage = null;
        target.tvAppointOrderMessageTxt = null;
        target.tvAppointOrderGoDoSomeThingIcon = null;
        target.btnUseLongShortRentCar = null;
        target.tvLongRentCarType = null;
        target.btnSubmit = null;
    }
}
