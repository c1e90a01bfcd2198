/*
 * Shows a set of park or car images as a swipeable pager with a horizontal thumbnail strip under
 * it. init picks a source from the "loadImgType" extra: a park id or car id goes to the presenter,
 * while a URL list from the extras goes straight to showStringList. showStringList builds a padded
 * thumbnail list in setupIndicator and one ImageView per URL in setupViewPager. selectedPosition
 * is the shared state the thumbnail adapter reads to draw its highlight, and the pager and
 * thumbnail listeners are given this activity.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.instant.PklPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.view.instant.StringListView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.CircleTransform;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class InstantParkDetailActivity extends DkBaseActivity<StringListView, PklPresenter> implements StringListView {

  @Bind(R.id.recyclerView) RecyclerView recyclerView;
  @Bind(R.id.viewPagerForParkImage) ViewPager viewPagerForParkImage;
  @Bind(R.id.view_title) CustomTitleView mTitle;
  @Bind(R.id.layoutEmpty) View layoutEmpty;

  ParkImageAdapter parkImageAdapter;
  /**
   * Index of the highlighted thumbnail; ParkImageAdapter.onBind compares each row's layout
   * position against it.
   */
  int selectedPosition = 0;

  /**
   * Values for the "loadImgType" extra read in init; any other value loads nothing.
   */
  public static final int LOAD_TYPE_PARK_ID = 1;
  public static final int LOAD_TYPE_CAR_ID = 2;
  public static final int LOAD_TYPE_IMAGES = 3;

  /**
   * Truncates toward zero: 87 dp at density 2.75 is 239.25, returned as 239.
   */
  private int dpToPx(int dp) {
    float density = getResources().getDisplayMetrics().density;
    return (int) (dp * density);
  }

  /**
   * Pads a copy of the URLs with the sentinel name that onBind draws as an empty slot, so a few
   * images still fill the strip; the caller's list is left unchanged.
   */
  private void setupIndicator(ArrayList<String> imagesUrl) {
    ArrayList<String> adapterData = new ArrayList<>();
    adapterData.addAll(imagesUrl);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int width = displayMetrics.widthPixels;
    int viewWidth;
    // For one to four images the target is the number of 87 dp slots across the screen plus 5
    // minus the count; with five or more it is 5, so no padding happens. Example: 1080 px wide at
    // density 3 gives 1080 / 261 = 4, so one image yields a target of 8.
    if (adapterData.size() == 1) {
      viewWidth = width / dpToPx(87) + 4;
    } else if (adapterData.size() == 2) {
      viewWidth = width / dpToPx(87) + 3;
    } else if (adapterData.size() == 3) {
      viewWidth = width / dpToPx(87) + 2;
    } else if (adapterData.size() == 4) {
      viewWidth = width / dpToPx(87) + 1;
    } else {
      viewWidth = 5;
    }
    if (adapterData.size() < viewWidth) {
      // The bound is read again as items are added, so each pass raises i and shrinks the gap at
      // once: with 1 image and a target of 8, the gaps 7, 6, 5 and 4 pass for i from 0 to 3, which
      // adds 4 fillers and stops at 5 rows.
      for (int i = 0; i <= viewWidth - adapterData.size(); i++) {
        adapterData.add("icon_bottom_unselected_bg_triangle");
      }
    }
    LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
    recyclerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerView.setLayoutManager(recyclerLayoutManager);
    parkImageAdapter = new ParkImageAdapter(this, adapterData, R.layout.item_recycler_park_image);
    recyclerView.setAdapter(parkImageAdapter);
    // The click listener gets the padded list, so the positions it sees include the filler rows.
    parkImageAdapter.setOnItemClickListener(new ParkImageItemClickListener(this, adapterData));
  }

  /**
   * Builds one page per entry of the unpadded list, so the pager has as many pages as images while
   * the strip may have more rows; an empty URL shows the splash image instead.
   */
  private void setupViewPager(ArrayList<String> imagesUrl) {
    List<ImageView> views = new ArrayList<>();
    for (String imageUrl : imagesUrl) {
      if (!TextUtils.isEmpty(imageUrl)) {
        ImageView imageView = new ImageView(this);
        // Tagging with the activity groups these requests so Picasso can pause or cancel them
        // together.
        Picasso.with(this)
            .load(imageUrl)
            .placeholder(R.mipmap.icon_splash)
            .error(R.mipmap.icon_splash)
            .tag(this)
            .into(imageView);
        views.add(imageView);
      } else {
        ImageView imageView = new ImageView(this);
        Picasso.with(this)
            .load(R.mipmap.icon_splash)
            .placeholder(R.mipmap.icon_splash)
            .error(R.mipmap.icon_splash)
            .tag(this)
            .into(imageView);
        views.add(imageView);
      }
    }
    viewPagerForParkImage.setFocusable(true);
    ImagePagerAdapter mAdapter = new ImagePagerAdapter();
    mAdapter.setImages(views);
    viewPagerForParkImage.setAdapter(mAdapter);
    // The page-change listener gets the activity, which owns selectedPosition and the thumbnail
    // adapter.
    viewPagerForParkImage.setOnPageChangeListener(new ParkPageChangeListener(this));
  }

  @Override
  public void showStringList(ArrayList<String> stringArrayList) {
    // A null or empty list changes nothing and leaves layoutEmpty as the layout set it.
    if (stringArrayList != null && stringArrayList.size() > 0) {
      layoutEmpty.setVisibility(View.GONE);
      setupIndicator(stringArrayList);
      setupViewPager(stringArrayList);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_instant_park_detail;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    mTitle.setTitle("网点导视");
    mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new InstantParkDetailCloseListener(this));
    mTitle.setViewLineTitleBottomVisibility(View.GONE);
    long pklIdOrCarId = getIntent().getLongExtra("pklIdOrCarId", 0);
    ArrayList<String> stringArrayList = getIntent().getStringArrayListExtra("imagesUrl");
    // Missing extras fall back to a park-id load with id 0.
    int loadImgType = getIntent().getIntExtra("loadImgType", LOAD_TYPE_PARK_ID);
    switch (loadImgType) {
      case LOAD_TYPE_PARK_ID:
        presenter.queryPklInfo(pklIdOrCarId);
        break;
      case LOAD_TYPE_CAR_ID:
        presenter.queryRemoteCarInfo(pklIdOrCarId);
        break;
      case LOAD_TYPE_IMAGES:
        showStringList(stringArrayList);
        break;
      default:
        break;
    }
  }

  @Override
  protected PklPresenter createPresenter() {
    return new PklPresenter();
  }

  /**
   * Returns an Intent built on the application context; init reads the id only for the two id load
   * types.
   */
  public static Intent newIntentWithPklId(int loadType, long pklIdOrCarId) {
    Intent instantParkIntent = new Intent(GlobalContext.getInstance(), InstantParkDetailActivity.class);
    instantParkIntent.putExtra("loadImgType", loadType);
    instantParkIntent.putExtra("pklIdOrCarId", pklIdOrCarId);
    return instantParkIntent;
  }

  public static Intent newIntentWithImages(int loadType, ArrayList<String> imagesUrl) {
    Intent instantParkIntent = new Intent(GlobalContext.getInstance(), InstantParkDetailActivity.class);
    instantParkIntent.putExtra("loadImgType", loadType);
    instantParkIntent.putStringArrayListExtra("imagesUrl", imagesUrl);
    return instantParkIntent;
  }

  public class ParkImageAdapter extends SuperAdapter<String> {
    public ParkImageAdapter(Context context, List<String> items, int layoutResId) {
      super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, String itemImgUrl) {
      ImageView itemImageView = (ImageView) holder.getView(R.id.imagePark);
      // Filler rows carry the sentinel name instead of a URL and load the local drawable. Real
      // URLs are fetched, cropped to a circle, and fall back to that same drawable. An empty
      // string shows the splash image.
      if (!TextUtils.isEmpty(itemImgUrl)) {
        if (itemImgUrl.equals("icon_bottom_unselected_bg_triangle")) {
          Picasso.with(InstantParkDetailActivity.this)
              .load(R.mipmap.icon_bottom_unselected_bg_triangle)
              .fit()
              .transform(new CircleTransform())
              .placeholder(R.mipmap.icon_bottom_unselected_bg_triangle)
              .error(R.mipmap.icon_bottom_unselected_bg_triangle)
              .tag(InstantParkDetailActivity.this)
              .into(itemImageView);
        } else {
          Picasso.with(InstantParkDetailActivity.this)
              .load(itemImgUrl)
              .fit()
              .transform(new CircleTransform())
              .placeholder(R.mipmap.icon_bottom_unselected_bg_triangle)
              .error(R.mipmap.icon_bottom_unselected_bg_triangle)
              .tag(InstantParkDetailActivity.this)
              .into(itemImageView);
        }
      } else {
        Picasso.with(InstantParkDetailActivity.this)
            .load(R.mipmap.icon_splash)
            .placeholder(R.mipmap.icon_splash)
            .error(R.mipmap.icon_splash)
            .tag(this)
            .into(itemImageView);
      }
      ImageView bottomSelectedImaegView = (ImageView) holder.getView(R.id.imageForBottomSelected);

      // Only the row matching selectedPosition shows the selection overlay and the selected
      // triangle, and every other row gets the unselected one, so rows have to be rebound before a
      // change of selectedPosition shows.
      if (selectedPosition == layoutPosition) {
        holder.setVisibility(R.id.imageForSelected, View.VISIBLE);
        bottomSelectedImaegView.setBackgroundResource(R.mipmap.icon_bottom_selected_bg_triangle);
      } else {
        holder.setVisibility(R.id.imageForSelected, View.INVISIBLE);
        bottomSelectedImaegView.setBackgroundResource(R.mipmap.icon_bottom_unselected_bg_triangle);
      }
    }
  }

  private class ImagePagerAdapter extends PagerAdapter {
    private List<ImageView> images = new ArrayList<>();

    public void setImages(List<ImageView> images) {
      this.images = images;
    }

    public List<ImageView> getImages() {
      return images;
    }

    @Override
    public int getCount() {
      return images.size();
    }

    /**
     * Adds the prebuilt view for the position and returns that same view as the page key, which
     * isViewFromObject matches by identity.
     */
    @Override
    public Object instantiateItem(View container, int position) {
      ((ViewPager) container).addView(images.get(position));
      return images.get(position);
    }

    /**
     * Removes the view from the pager but keeps it in the list, so the same instance is added
     * again when the page comes back.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
      ((ViewPager) container).removeView(images.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public Parcelable saveState() {
      return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public void startUpdate(View container) {

    }

    @Override
    public void finishUpdate(View container) {

    }
  }
}
