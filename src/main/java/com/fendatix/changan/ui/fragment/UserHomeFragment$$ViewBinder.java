/*
 * Binds the user home fragment's avatar, name text and three menu tables to their fields by id.
 * The avatar becomes clickable through a debounced listener that calls userAvatar. A missing or
 * mistyped view fails during bind with a message naming the field. unbind sets every bound field
 * back to null.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.UITableView;

public class UserHomeFragment$$ViewBinder<T extends com.fendatix.changan.ui.fragment.UserHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar is the only view clicked through this binder. Menu rows receive their taps
    // through the UITableView listener that the fragment sets.
    view = (View) finder.findRequiredView(source, R.id.imgUserAvatar, "field 'mImageUserAvatar' and method 'userAvatar'");
    target.mImageUserAvatar = finder.<ImageView>castView(view, R.id.imgUserAvatar, "field 'mImageUserAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.userAvatar();
      }
    });
    target.mTvUserName = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_user_username, "field 'mTvUserName'"), R.id.tv_user_username, "field 'mTvUserName'");
    target.mUITVTop = finder.<UITableView>castView((View) finder.findRequiredView(source, R.id.homeTop, "field 'mUITVTop'"), R.id.homeTop, "field 'mUITVTop'");
    target.mUITVMoney = finder.<UITableView>castView((View) finder.findRequiredView(source, R.id.homeMoney, "field 'mUITVMoney'"), R.id.homeMoney, "field 'mUITVMoney'");
    target.mUITVMore = finder.<UITableView>castView((View) finder.findRequiredView(source, R.id.homeMore, "field 'mUITVMore'"), R.id.homeMore, "field 'mUITVMore'");
  }

  @Override
  public void unbind(T target) {
    target.mImageUserAvatar = null;
    target.mTvUserName = null;
    target.mUITVTop = null;
    target.mUITVMoney = null;
    target.mUITVMore = null;
  }
}
