/*
 * Shows a full-screen, focusable popup with a transparent background whose content is an
 * InstantSlideCarPopView. Apart from the back button's handler, each public method passes its
 * arguments straight to that view: the car list and count, a selection listener, a confirm
 * listener, or a request to show its list again. Tapping tvSlideCarGoBack inside the view
 * dismisses the popup.
 */
package com.fendatix.changan.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.event.SelectionState;
import com.fendatix.changan.ui.view.InstantSlideCarPopView;

import java.util.List;

public class SlideCarInfoPopWindow extends PopupWindow {

  private InstantSlideCarPopView popView;

  public SlideCarInfoPopWindow(Context context) {
    super(context);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setFocusable(true);
    // A color of 0 has zero alpha, so the screen behind shows through.
    setBackgroundDrawable(new ColorDrawable(0));
    popView = new InstantSlideCarPopView(context);
    setContentView(popView);
    // Binds against popView, so tvSlideCarGoBack must exist in that view's tree for the click
    // binding to find it.
    ButterKnife.bind(this, popView);
  }

  public void showCars(List<InstantCarDetailBean> carList, int carSize) {
    popView.setCarList(carList, carSize);
  }

  @OnClick(R.id.tvSlideCarGoBack)
  public void slideCarGoBack(View view) {
    dismiss();
  }

  public void setCarSelectListener(SelectionState optionListener) {
    popView.applyOptions(optionListener);
  }

  public void resetView() {
    popView.showRecycler();
  }

  public void setOnConfirmListener(InstantSlideCarPopView.OnConfirmListener listener) {
    popView.setOnConfirmListener(listener);
  }
}
