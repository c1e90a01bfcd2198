/*
 * ButterKnife ViewBinder for ReportAccidentActivity. bind looks up each required view by resource
 * id in source, casts it into the matching package-visible field of the target, and attaches click
 * listeners. unbind clears the same fields. The description string passed with each lookup is the
 * text ButterKnife reports when a view is missing or has the wrong type.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class ReportAccidentActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.user.ReportAccidentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, so the layout must contain every id
   * listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rgCarAccidentSituation, "field 'rgCarAccidentSituation'");
    target.rgCarAccidentSituation = finder.castView(view, R.id.rgCarAccidentSituation, "field 'rgCarAccidentSituation'");
    view = finder.findRequiredView(source, R.id.linearForMoreCarAccident, "field 'linearForMoreCarAccident'");
    target.linearForMoreCarAccident = finder.castView(view, R.id.linearForMoreCarAccident, "field 'linearForMoreCarAccident'");
    view = finder.findRequiredView(source, R.id.rgPersonContact, "field 'rgPersonContact'");
    target.rgPersonContact = finder.castView(view, R.id.rgPersonContact, "field 'rgPersonContact'");
    view = finder.findRequiredView(source, R.id.rgPersonWoundSituation, "field 'rgPersonWoundSituation'");
    target.rgPersonWoundSituation = finder.castView(view, R.id.rgPersonWoundSituation, "field 'rgPersonWoundSituation'");
    view = finder.findRequiredView(source, R.id.etPersonWoundDescribe, "field 'etPersonWoundDescribe'");
    target.etPersonWoundDescribe = finder.castView(view, R.id.etPersonWoundDescribe, "field 'etPersonWoundDescribe'");
    view = finder.findRequiredView(source, R.id.noScrollGridView, "field 'noScrollGridView'");
    target.noScrollGridView = finder.castView(view, R.id.noScrollGridView, "field 'noScrollGridView'");
    // Each view that is bound to a method gets its own new listener holding this binder and the
    // target. imgAddResponsibilityPhoto and tvAddPersonContact both get a
    // ReportAccidentClickHandler, and their description strings name onClick.
    view = finder.findRequiredView(source, R.id.imgAddResponsibilityPhoto, "field 'imgAddResponsibilityPhoto' and method 'onClick'");
    target.imgAddResponsibilityPhoto = finder.castView(view, R.id.imgAddResponsibilityPhoto, "field 'imgAddResponsibilityPhoto'");
    view.setOnClickListener(new ReportAccidentClickHandler(this, target));
    view = finder.findRequiredView(source, R.id.tvCarAccidentSituation, "field 'tvCarAccidentSituation' and method 'onViewClicked'");
    target.tvCarAccidentSituation = finder.castView(view, R.id.tvCarAccidentSituation, "field 'tvCarAccidentSituation'");
    // tvCarAccidentSituation and ivReport each get a separate ReportAccidentSecondClickListener,
    // and both are described as onViewClicked.
    view.setOnClickListener(new ReportAccidentSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
    view.setOnClickListener(new ReportAccidentViewClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.llAddResponsibilityPhoto, "field 'llAddResponsibilityPhoto' and method 'onViewClicked'");
    target.llAddResponsibilityPhoto = finder.castView(view, R.id.llAddResponsibilityPhoto, "field 'llAddResponsibilityPhoto'");
    view.setOnClickListener(new ReportAccidentViewClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new ReportAccidentClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.ivReport, "field 'ivReport' and method 'onViewClicked'");
    target.ivReport = finder.castView(view, R.id.ivReport, "field 'ivReport'");
    view.setOnClickListener(new ReportAccidentSecondClickListener(this, target));
    // tvAddPersonContact only receives a listener. No field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tvAddPersonContact, "method 'onClick'");
    view.setOnClickListener(new ReportAccidentClickHandler(this, target));
  }

  /**
   * Nulls the 13 fields set in bind, so the target no longer holds the views. The click listeners
   * stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.rgCarAccidentSituation = null;
    target.linearForMoreCarAccident = null;
    target.rgPersonContact = null;
    target.rgPersonWoundSituation = null;
    target.etPersonWoundDescribe = null;
    target.noScrollGridView = null;
    target.imgAddResponsibilityPhoto = null;
    target.tvCarAccidentSituation = null;
    target.ivDelete = null;
    target.llAddResponsibilityPhoto = null;
    target.btnSubmit = null;
    target.ivReport = null;
  }
}
