package com.fendatix.changan.ui.activity.messagecenter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

/**
 * Binds MessageCenterActivity's {@code @Bind} fields (title, type tabs with their unread dots, pager).
 */
public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    target.viewTitle = (CustomTitleView) finder.castView(view, R.id.viewTitle, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.rgMessageType, "field 'rgMessageType'");
    target.rgMessageType = (RadioGroup) finder.castView(view, R.id.rgMessageType, "field 'rgMessageType'");
    view = finder.findRequiredView(source, R.id.rbSystemMsg, "field 'rbSystemMsg'");
    target.rbSystemMsg = (RadioButton) finder.castView(view, R.id.rbSystemMsg, "field 'rbSystemMsg'");
    view = finder.findRequiredView(source, R.id.rbOrderInfo, "field 'rbOrderInfo'");
    target.rbOrderInfo = (RadioButton) finder.castView(view, R.id.rbOrderInfo, "field 'rbOrderInfo'");
    view = finder.findRequiredView(source, R.id.rbAccident, "field 'rbAccident'");
    target.rbAccident = (RadioButton) finder.castView(view, R.id.rbAccident, "field 'rbAccident'");
    view = finder.findRequiredView(source, R.id.tvCustomMess, "field 'tvCustomMess'");
    target.tvCustomMess = (TextView) finder.castView(view, R.id.tvCustomMess, "field 'tvCustomMess'");
    view = finder.findRequiredView(source, R.id.tvOrderInfo, "field 'tvOrderInfo'");
    target.tvOrderInfo = (TextView) finder.castView(view, R.id.tvOrderInfo, "field 'tvOrderInfo'");
    view = finder.findRequiredView(source, R.id.tvAccident, "field 'tvAccident'");
    target.tvAccident = (TextView) finder.castView(view, R.id.tvAccident, "field 'tvAccident'");
    view = finder.findRequiredView(source, R.id.vpMessage, "field 'vpMessage'");
    target.vpMessage = (ViewPager) finder.castView(view, R.id.vpMessage, "field 'vpMessage'");
  }

  @Override
  public void unbind(T target) {
    target.viewTitle = null;
    target.rgMessageType = null;
    target.rbSystemMsg = null;
    target.rbOrderInfo = null;
    target.rbAccident = null;
    target.tvCustomMess = null;
    target.tvOrderInfo = null;
    target.tvAccident = null;
    target.vpMessage = null;
  }
}
