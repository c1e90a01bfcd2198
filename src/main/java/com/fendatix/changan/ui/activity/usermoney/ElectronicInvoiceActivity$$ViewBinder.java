/*
 * Binds ElectronicInvoiceActivity's title bar and PDFView for ButterKnife and clears both fields
 * on unbind. It attaches no click listeners, because the title buttons are set up in the
 * activity's init.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;
import com.github.barteksc.pdfviewer.PDFView;

public class ElectronicInvoiceActivity$$ViewBinder<T extends ElectronicInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    // A layout without pdfView fails here at bind time instead of later, when the PDF is loaded.
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.pdfView, "field 'pdfView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.pdfView = null;
  }
}
