/*
 * Connects the views of the user-info layout to UserInfoActivity's fields and attaches its click
 * handlers, using ButterKnife's ViewBinder contract. bind looks up each view by id through the
 * Finder, casts it to the field's type, stores it on the target and, for clickable views, installs
 * a debouncing listener. Each listener forwards to goIdCardIdentify, onClick, onViewClicked,
 * goFaceIdentify or goReservation on the activity. unbind nulls the same fields, so it only makes
 * sense after bind on the same target, and the fields cannot be used afterwards. The quoted
 * description strings passed to the Finder only feed its error messages.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

/**
 * The type bound lets one binder serve UserInfoActivity and its subclasses. Fields are assigned
 * directly, so they must stay accessible, not private, in the activity.
 */
public class UserInfoActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.user.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below is attached to the view held at
    // that moment, before the variable is reassigned by the next lookup.
    View view;
    // findRequiredView throws instead of returning null when the layout lacks the id. Removing an
    // id from the layout therefore fails at bind time, with the field name from this string in the
    // message.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    // castView converts the found View to the field's declared type, here CustomTitleView. A
    // layout element of a different class fails here rather than at first use.
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.imgUserAvatar, "field 'mImgUserAvatar'");
    target.mImgUserAvatar = finder.castView(view, R.id.imgUserAvatar, "field 'mImgUserAvatar'");
    view = finder.findRequiredView(source, R.id.tvUserIdCardIdentify, "field 'tvUserIdCardIdentify' and method 'goIdCardIdentify'");
    target.tvUserIdCardIdentify = finder.castView(view, R.id.tvUserIdCardIdentify, "field 'tvUserIdCardIdentify'");
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap starts the identify flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goIdCardIdentify();
      }
    });
    // Several views share onClick. The activity tells them apart by view.getId(), which is why the
    // clicked view p0 is passed through rather than dropped.
    view = finder.findRequiredView(source, R.id.tvUserUnitName, "field 'mTvUserUnitName' and method 'onClick'");
    target.mTvUserUnitName = finder.castView(view, R.id.tvUserUnitName, "field 'mTvUserUnitName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserPhone, "field 'mTvUserPhone' and method 'onClick'");
    target.mTvUserPhone = finder.castView(view, R.id.tvUserPhone, "field 'mTvUserPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserUrgent, "field 'tvUserUrgent' and method 'onClick'");
    target.tvUserUrgent = finder.castView(view, R.id.tvUserUrgent, "field 'tvUserUrgent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserMailBox, "field 'tvUserMailBox' and method 'onClick'");
    target.tvUserMailBox = finder.castView(view, R.id.tvUserMailBox, "field 'tvUserMailBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvUnitCarModel is bound for display only and gets no listener.
    view = finder.findRequiredView(source, R.id.tvUnitCarModel, "field 'tvUnitCarModel'");
    target.tvUnitCarModel = finder.castView(view, R.id.tvUnitCarModel, "field 'tvUnitCarModel'");
    // The whole avatar row, a RelativeLayout, is clickable, and onClick opens the image picker for
    // it.
    view = finder.findRequiredView(source, R.id.linear_headview_avatar, "field 'linearHeadviewAvatar' and method 'onClick'");
    target.linearHeadviewAvatar = finder.castView(view, R.id.linear_headview_avatar, "field 'linearHeadviewAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    // The "change" links go to onViewClicked, not onClick. That method has its own switch over
    // these ids, so an id wired here needs a case there.
    view = finder.findRequiredView(source, R.id.tvChangeUserName, "field 'tvChangeUserName' and method 'onViewClicked'");
    target.tvChangeUserName = finder.castView(view, R.id.tvChangeUserName, "field 'tvChangeUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChangeUserPhone, "field 'tvChangeUserPhone' and method 'onViewClicked'");
    target.tvChangeUserPhone = finder.castView(view, R.id.tvChangeUserPhone, "field 'tvChangeUserPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvEmergencyContactName, "field 'tvEmergencyContactName'");
    target.tvEmergencyContactName = finder.castView(view, R.id.tvEmergencyContactName, "field 'tvEmergencyContactName'");
    view = finder.findRequiredView(source, R.id.tvEmergencyContactPhone, "field 'tvEmergencyContactPhone'");
    target.tvEmergencyContactPhone = finder.castView(view, R.id.tvEmergencyContactPhone, "field 'tvEmergencyContactPhone'");
    view = finder.findRequiredView(source, R.id.tvChangeUserContact, "field 'tvChangeUserContact' and method 'onViewClicked'");
    target.tvChangeUserContact = finder.castView(view, R.id.tvChangeUserContact, "field 'tvChangeUserContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ID-card, licence and EV-card views are display-only fields filled by the activity, so
    // none gets a listener.
    view = finder.findRequiredView(source, R.id.tvUserIdCard, "field 'tvUserIdCard'");
    target.tvUserIdCard = finder.castView(view, R.id.tvUserIdCard, "field 'tvUserIdCard'");
    view = finder.findRequiredView(source, R.id.tvUserDriverLicense, "field 'tvUserDriverLicense'");
    target.tvUserDriverLicense = finder.castView(view, R.id.tvUserDriverLicense, "field 'tvUserDriverLicense'");
    view = finder.findRequiredView(source, R.id.tvChangeUserDriverLicense, "field 'tvChangeUserDriverLicense' and method 'onViewClicked'");
    target.tvChangeUserDriverLicense = finder.castView(view, R.id.tvChangeUserDriverLicense, "field 'tvChangeUserDriverLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_top_personal, "field 'linearTopPersonal'");
    target.linearTopPersonal = finder.castView(view, R.id.linear_top_personal, "field 'linearTopPersonal'");
    view = finder.findRequiredView(source, R.id.tvUserEvCard, "field 'tvUserEvCard'");
    target.tvUserEvCard = finder.castView(view, R.id.tvUserEvCard, "field 'tvUserEvCard'");
    // Logout and account cancellation both go through onClick, which opens a different dialog for
    // each.
    view = finder.findRequiredView(source, R.id.btnLoginOut, "field 'btnLoginOut' and method 'onClick'");
    target.btnLoginOut = finder.castView(view, R.id.btnLoginOut, "field 'btnLoginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancellation, "field 'cancellation' and method 'onClick'");
    target.cancellation = finder.castView(view, R.id.cancellation, "field 'cancellation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llUserFaceIdentify is declared as a plain View, so no cast is needed and the view is stored
    // as found. The activity only toggles its visibility.
    view = finder.findRequiredView(source, R.id.llUserFaceIdentify, "field 'llUserFaceIdentify'");
    target.llUserFaceIdentify = view;
    view = finder.findRequiredView(source, R.id.tvUserFaceIdentify, "field 'tvUserFaceIdentify' and method 'goFaceIdentify'");
    target.tvUserFaceIdentify = finder.castView(view, R.id.tvUserFaceIdentify, "field 'tvUserFaceIdentify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFaceIdentify();
      }
    });
    // Same as the face row: stored without a cast because the field is a plain View.
    view = finder.findRequiredView(source, R.id.llUserReservation, "field 'llUserReservation'");
    target.llUserReservation = view;
    view = finder.findRequiredView(source, R.id.tvUserReservation, "field 'tvUserReservation' and method 'goReservation'");
    target.tvUserReservation = finder.castView(view, R.id.tvUserReservation, "field 'tvUserReservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goReservation();
      }
    });
    // tv_social_bind has no field, only a listener. The tap does something only because onClick
    // has a case for this id.
    view = finder.findRequiredView(source, R.id.tv_social_bind, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind clears exactly the fields set in bind. It does not remove the click listeners, which
   * keep a reference to target for as long as the views live.
   */
  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mImgUserAvatar = null;
    target.tvUserIdCardIdentify = null;
    target.mTvUserUnitName = null;
    target.mTvUserPhone = null;
    target.tvUserUrgent = null;
    target.tvUserMailBox = null;
    target.tvUnitCarModel = null;
    target.linearHeadviewAvatar = null;
    target.tvUserName = null;
    target.tvChangeUserName = null;
    target.tvChangeUserPhone = null;
    target.tvEmergencyContactName = null;
    target.tvEmergencyContactPhone = null;
    target.tvChangeUserContact = null;
    target.tvUserIdCard = null;
    target.tvUserDriverLicense = null;
    target.tvChangeUserDriverLicense = null;
    target.linearTopPersonal = null;
    target.tvUserEvCard = null;
    target.btnLoginOut = null;
    target.cancellation = null;
    target.llUserFaceIdentify = null;
    target.tvUserFaceIdentify = null;
    target.llUserReservation = null;
    target.tvUserReservation = null;
  }
}
