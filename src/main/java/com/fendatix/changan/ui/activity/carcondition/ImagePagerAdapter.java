/*
 * Serves a list of ImageViews as ViewPager pages. Each page's key object is the view itself, so
 * isViewFromObject only needs a reference comparison.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 看大图查看页面适配器
 *
 */
public class ImagePagerAdapter extends PagerAdapter {
  //图像容器
  private List<ImageView> images;

  public ImagePagerAdapter(List<ImageView> images) {
    this.images = images;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removal is skipped when the index is at or past the list's end, such as after the list
    // shrank.
    if (position >= images.size())
    {
      return;
    }
    container.removeView(images.get(position));
  }

  @Override
  public int getCount() {
    // A null list reports zero pages, so the pager asks for no items.
    return images == null ? 0 : images.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    container.addView(images.get(position));
    return images.get(position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
