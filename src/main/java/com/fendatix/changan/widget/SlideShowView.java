/*
 * Shows a paging banner of images from one of three sources (local drawable ids, image URLs or
 * banner beans), with a row of indicator dots and optional timed auto-advance. Each public set*
 * method keeps only the source it is given, sets pageCount, rebuilds pages and dots in initViews,
 * then starts the scheduler if autoPlay is on. A single-thread scheduler advances currentIndex and
 * posts to a Handler. The pager's page-change listener writes currentIndex back and recolors the
 * dots. Attaching to a window restarts auto-play and detaching shuts the scheduler down.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.ui.activity.GuideActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 轮播控件
 */

public class SlideShowView extends FrameLayout {
    /**
     * Rewritten by every set* method; onAttachedToWindow also reads it to decide whether to
     * restart ticking.
     */
    private boolean autoPlay = true;
    /**
     * Only setUrlsClickable writes this, and the other setters keep the last value. It only
     * decides whether URL images get a click listener, since resource images always get one.
     */
    private boolean clickable = false;
    private final static int DOT_CHECKED_RES = R.mipmap.icon_dot_checked;
    private final static int DOT_BLACK_RES = R.mipmap.dot_black;
    /**
     * Both arrays and bannerImages start empty, so the matching initViews loop adds nothing for a
     * source that was never set.
     */
    private int[] resIds = {};
    private String[] imageUrls = {};
    // 轮播banner的数据
    private List<BannerImageBean> bannerImages = new ArrayList<>();

    /**
     * Returns the stored list itself. After setBanners that is the caller's list; after any other
     * setter it is a new empty list.
     */
    public List<BannerImageBean> getBannerImageList() {
        return bannerImages;
    }

    // 滚动图片视图
    ViewPager viewPager;
    // 滚动显示的图片
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    // 轮播点外层容器
    private LinearLayout dotContainer;
    // 上下文
    Context mContext;
    // 自动轮播的时间间隔（秒）
    private final static int SCROLL_INTERVAL_SECONDS = 10;
    // 占位图片
    private ImageView placeholderView;
    OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No child views are made here; the layout is inflated on the first set* call, in initViews.
     */
    public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnItemSelectListener {
        public void onItemSelected(int itemPos, List<String> itemText);
    }

    /**
     * 使用本地资源图片轮播
     */
    public void setResources(Context context, int[] resIds, boolean autoPlay) {
        // Each setter empties the other two sources because initViews adds pages from all three in
        // turn. Leaving old data would mix sources and break the match between pageCount and the
        // page list.
        this.resIds = resIds;
        this.imageUrls = new String[0];
        this.bannerImages = new ArrayList<>();
        mContext = context;
        this.autoPlay = autoPlay;
        // 图片的数目
        this.pageCount = resIds.length;
        // 初始化图片在线的url， 小点， viewPage
        initViews(mContext);
        // 是否自动轮播
        if (this.autoPlay)
            startAutoPlay();
    }

    /**
     * 使用本地资源图片轮播，并监听页面切换
     */
    public void setResourcesWithListener(Context context, int[] resIds,
                                         boolean autoPlay, GuideActivity.PageIndexListener listener) {
        this.resIds = resIds;
        this.imageUrls = new String[0];
        this.bannerImages = new ArrayList<>();
        mContext = context;
        this.autoPlay = autoPlay;
        // 图片的数目
        this.pageCount = resIds.length;
        // PageChangeListener reports each selected index here. setResources, setUrls,
        // setUrlsClickable and setBanners leave any earlier listener in place.
        this.pageListener = listener;
        // 初始化图片在线的url， 小点， viewPage
        initViews(mContext);
        // 是否自动轮播
        if (this.autoPlay)
            startAutoPlay();
    }

    /**
     * 使用网络图片轮播，并监听页面切换
     */
    public void setUrlsWithListener(Context context, String[] imageUrls,
                                    boolean autoPlay, GuideActivity.PageIndexListener listener) {
        this.imageUrls = imageUrls;
        this.resIds = new int[0];
        this.bannerImages = new ArrayList<>();
        mContext = context;
        this.autoPlay = autoPlay;
        // 图片的数目
        this.pageCount = imageUrls.length;
        this.pageListener = listener;
        // 初始化图片在线的url， 小点， viewPage
        initViews(mContext);
        // 是否自动轮播
        if (this.autoPlay)
            startAutoPlay();
    }

    /**
     * 使用网络图片轮播
     */
    public void setUrls(Context context, String[] urls, boolean autoPlay) {
        this.imageUrls = urls;
        this.resIds = new int[0];
        this.bannerImages = new ArrayList<>();
        mContext = context;
        this.autoPlay = autoPlay;
        // 图片的数目
        this.pageCount = urls.length;
        // 初始化图片在线的url， 小点， viewPage
        initViews(mContext);
        // 是否自动轮播
        if (this.autoPlay)
            startAutoPlay();
    }

    /**
     * 使用网络图片轮播，可设置图片是否可点击
     */
    public void setUrlsClickable(Context context, String[] urls,
                                 boolean autoPlay, boolean clickable) {
        this.imageUrls = urls;
        this.resIds = new int[0];
        this.bannerImages = new ArrayList<>();
        mContext = context;
        this.autoPlay = autoPlay;
        this.clickable = clickable;
        // 图片的数目
        this.pageCount = urls.length;
        // 初始化图片在线的url， 小点， viewPage
        initViews(mContext);
        // 是否自动轮播
        if (this.autoPlay)
            startAutoPlay();
    }

    /**
     * 使用banner数据轮播
     */
    public void setBanners(Context context, List<BannerImageBean> banners, boolean autoPlay,boolean circleTransform) {
        // The list is stored, not copied, and each bean becomes one page even when it has no image
        // URL.
        this.bannerImages = banners;
        this.resIds = new int[0];
        this.imageUrls = new String[0];
        mContext = context;
        this.autoPlay = autoPlay;
        // 图片的数目
        this.pageCount = banners.size();
        // 是否给banner的图片加上圆形变换
        this.circleTransform = circleTransform;
        // 初始化图片在线的url， 小点， viewPage
        initViews(mContext);
        // 是否自动轮播
        if (this.autoPlay)
            startAutoPlay();
    }

    /**
     * Drives the dot loops and releaseDrawables. After initViews it equals imageViews.size(),
     * since only one source is non-empty.
     */
    private int pageCount = 0;

    // 是否把banner转为圆圈类型
    private boolean circleTransform = false;

    /**
     * Null until the first start while attached. Each start swaps in a fresh executor because a
     * shut-down one cannot take new tasks.
     */
    private ScheduledExecutorService scheduler;

    /**
     * AutoScrollTask posts its messages here; what happens on each message is up to
     * SlideShowHandler.
     */
    private Handler handler = new SlideShowHandler(this);

    /**
     * Each call shuts down the previous executor and, while attached, creates a new single-thread
     * executor. The first tick runs after 1 second, then one runs every SCROLL_INTERVAL_SECONDS at
     * a fixed rate.
     */
    private void startAutoPlay() {
        // Shutting down first means repeated set* calls and re-attaches never leave two tickers
        // running.
        if (scheduler != null) {
            scheduler.shutdown();
        }
        // A detached view gets no ticker now; onAttachedToWindow starts one later if pages exist.
        if (getWindowToken() == null) {
            return;
        }
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // 1秒后开始，每SCROLL_INTERVAL_SECONDS秒切换一次图片
        scheduler.scheduleAtFixedRate(new AutoScrollTask(), 1,
                SCROLL_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Assumes scheduler is non-null; onDetachedFromWindow checks that before calling.
     */
    private void stopAutoPlay() {
        scheduler.shutdown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached before any set* call has no pages, so attaching alone starts nothing.
        if (autoPlay && !imageViews.isEmpty()) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Shutting down on detach stops further ticks from posting to the handler once the view
        // has left the window.
        if (scheduler != null) {
            stopAutoPlay();
        }
        super.onDetachedFromWindow();
    }

    // viewpager list
    private List<View> viewList;
    // 页面切换监听
    private GuideActivity.PageIndexListener pageListener;

    // viewpager当前的索引
    int currentIndex = 0;

    /**
     * 初始化Views等UI
     */
    private void initViews(Context context) {
        // urlList is reused and refilled with the current imageUrls, so it is empty for resource
        // and banner sources.
        if (urlList != null) {
            urlList.clear();
        } else {
            urlList = new ArrayList<>();
        }
        for (String imageUrl : imageUrls) {
            urlList.add(imageUrl);
        }
        if (placeholderView == null) {
            placeholderView = new ImageView(context);
        }

        // Inflate only on the first call. Later calls reuse the attached layout and just rebuild
        // pages, dots and adapter.
        if (viewPager == null) {
            LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this,
                    true);
        }
        // Old pages are dropped before the loops refill the list that the new adapter reads.
        imageViews.clear();
        // 本地资源图片
        for (int resId : resIds) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(resId);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Resource images always get a click listener; URL images get one only when clickable
            // is set.
            imageView.setOnClickListener(new SlideItemClickListener(this));
            imageViews.add(imageView);
        }

        for (String url : imageUrls) {
            ImageView imageView = new ImageView(context);
            // 加载网络图片
            Picasso.with(mContext).load(url).fit()
                    .placeholder(R.mipmap.icon_splash)
                    .error(R.mipmap.icon_splash).tag(mContext)
                    .priority(Picasso.Priority.HIGH).into(imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(imageView);

            if (clickable) {
                imageView.setOnClickListener(new SlideItemClickListener(this));
            }
        }

        for (BannerImageBean bannerImage : bannerImages) {
            ImageView imageView = new ImageView(context);
            // 加载banner图片
            if (!TextUtils.isEmpty(bannerImage.getPopupUrl())) {
                if (circleTransform) {
                    Picasso.with(mContext).load(bannerImage.getPopupUrl()).fit()
                            .transform(new CircleTransform())
                            .placeholder(R.mipmap.icon_splash)
                            .error(R.mipmap.icon_splash).tag(mContext)
                            .into(imageView);
                } else {
                    Picasso.with(mContext).load(bannerImage.getPopupUrl()).fit()
                            .placeholder(R.mipmap.icon_splash)
                            .error(R.mipmap.icon_splash).tag(mContext)
                            .into(imageView);
                }
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // http and https links get a BannerClickListener. Any other non-empty link is parsed
            // as JSON and gets a JsonLinkClickListener only when its android value is non-empty.
            if (!TextUtils.isEmpty(bannerImage.getLinkUrl())) {
                if (bannerImage.getLinkUrl().startsWith("http://")
                        || bannerImage.getLinkUrl().startsWith("https://")) {
                    imageView
                            .setOnClickListener(new BannerClickListener(this, bannerImage));
                }else{
                    // 非网页链接按json处理
                    try {
                        JSONObject jsonObject = new JSONObject(bannerImage.getLinkUrl());
                        if (!TextUtils.isEmpty(jsonObject.getString("android"))) {
                            String url = jsonObject.getString("android");
                            imageView.setOnClickListener(new JsonLinkClickListener(this, url, jsonObject));
                        }
                    } catch (JSONException e) {
                        // Text that is not JSON, or JSON without an android key (getString
                        // throws), leaves the page without a click listener. The page is still
                        // added below.
                        e.printStackTrace();
                    }
                }
            }
            imageViews.add(imageView);
        }

        // 轮播点
        dotContainer = (LinearLayout) findViewById(R.id.ll_parent);
        dotContainer.removeAllViews();
        // One 25 by 25 px dot per page with 15 px side margins. For pageCount 3 the dots are
        // tagged 0, 1 and 2, dot 0 starts checked, and the row is 3 × (25 + 30) = 165 px wide.
        for (int i = 0; i < pageCount; i++) {
            View view = new View(context);
            if (i == 0) {
                view.setBackgroundResource(DOT_CHECKED_RES);
            } else {
                view.setBackgroundResource(DOT_BLACK_RES);
            }
            // The tag carries the dot's page index to DotClickListener.
            view.setTag(i);
            view.setOnClickListener(new DotClickListener(this));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    25, 25);
            params.setMargins(15, 0, 15, 0);
            view.setLayoutParams(params);
            dotContainer.addView(view);
        }

        // viewpager
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);
        // A new adapter on every call makes the pager rebuild its pages from the refreshed
        // imageViews.
        viewPager.setAdapter(new ImagePagerAdapter());
        // Setting replaces the earlier listener, so repeated initViews calls do not stack
        // listeners.
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Runs on the scheduler thread and touches no views itself; it advances currentIndex and posts
     * an empty message. With 3 pages and currentIndex 2, (2 + 1) % 3 wraps it to 0.
     */
    private class AutoScrollTask implements Runnable {
        @Override
        public void run() {
            synchronized (viewPager) {
                currentIndex = (currentIndex + 1) % imageViews.size();
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    /**
     * 填充ViewPager的页面适配器
     */
    private class ImagePagerAdapter extends PagerAdapter {

        /**
         * Pages are the prebuilt ImageViews. instantiateItem adds the cached view for a position
         * and destroyItem removes it, so nothing is recreated while paging.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the view itself, so identity decides the
            // match.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    /**
     * ViewPager的监听器 当ViewPager中页面的状态发生改变时调用
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        boolean dragging = false;

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // The idle state leaves the flag unchanged.
                case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动中
                    dragging = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:// 手势已经结束
                    dragging = true;
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
            // Swipes and programmatic page changes both land here, keeping currentIndex in step
            // with the page shown.
            currentIndex = index;
            if (pageListener != null) {
                pageListener.onIndexChanged(currentIndex);
            }
            // 更新轮播点状态
            for (int i = 0; i < pageCount; i++) {
                // Expects dotContainer to hold pageCount dots, as initViews leaves it. Selecting
                // page 2 of 3 checks dot 2 and resets dots 0 and 1 to black.
                if (i == index) {
                    dotContainer.getChildAt(i).setBackgroundResource(
                            DOT_CHECKED_RES);
                } else {
                    dotContainer.getChildAt(i)
                            .setBackgroundResource(DOT_BLACK_RES);
                }
            }
        }
    }

    /**
     * 释放图片的drawable
     */
    private void releaseDrawables() {
        // Reads the first pageCount pages, which after initViews are all of imageViews.
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = imageViews.get(i);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // 解除drawable对view的引用
                drawable.setCallback(null);
            }
        }
    }

    /**
     * Refilled by initViews from imageUrls each time it runs.
     */
    List<String> urlList = new ArrayList<>();
}
