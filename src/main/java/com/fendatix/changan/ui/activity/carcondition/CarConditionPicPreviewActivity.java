/*
 * Shows a car part's photos as swipeable pages with dot indicators and a retake button. init runs
 * initViews first, which sets visibility, creates the loading dialog and gives the pager an empty
 * adapter. It then runs setClickListeners, then readIntentExtras, which copies the intent's path
 * list into urls and calls loadPages so the presenter builds one page per path. Subclasses
 * override the protected hooks below the marker comment and use urls, pageViews, adapter and
 * loadingDialog directly.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.instant.ImagePickPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.view.instant.ObjectResultView;
import com.fendatix.changan.widget.LoadingDialogHelper;
import com.fendatix.common.utils.java.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车况检测-图片预览界面
 */
public class CarConditionPicPreviewActivity extends DkBaseActivity<ObjectResultView, ImagePickPresenter> implements View.OnClickListener, ObjectResultView {

    @Bind(R.id.viewPager)
    ViewPager viewPager; //图片预览ViewPager
    @Bind(R.id.ll_dot)
    LinearLayout llDot; //显示滑动位置的圆点
    @Bind(R.id.tv_title)
    TextView tvTitle; //标题
    @Bind(R.id.iv_back)
    ImageView ivBack; //返回
    @Bind(R.id.iv_take)
    ImageView ivTake; //去重拍
    @Bind(R.id.tv_cancel)
    TextView tvCancel; //复用，在重拍状态下作为取消键
    @Bind(R.id.layout_remake_item)
    RelativeLayout layoutReamke;//重拍三张
    @Bind(R.id.layout_preview_item)
    RelativeLayout layoutPreview;//预览imageView和提交button


    /**
     * Kept in the same order as pageViews and the dots; loadPages makes one page and one dot per
     * entry.
     */
    protected ArrayList<String> urls = new ArrayList<>(); //图片本地路径

    protected ArrayList<ImageView> pageViews = new ArrayList<>(); //ViewPager的页view

    private ViewPager.OnPageChangeListener pageChangeListener = new PreviewPageChangeListener(this);
    protected ImagePagerAdapter adapter;

    protected LoadingDialogHelper loadingDialog;

    /**
     * 初始化并绑定ViewPager资源
     */
    private void initViewPager() {
        viewPager.setFocusable(true);
        // The adapter has to exist before readIntentExtras runs, because loadPages calls
        // notifyDataSetChanged on it; init keeps that order.
        adapter = new ImagePagerAdapter(pageViews);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 添加圆点指示器
     */
    private void addDots(int dotCount) {
        for (int i = 0; i < dotCount; i++) {
            View imageView = presenter.createDotView(this);
            // The pager opens on page 0, so only dot 0 starts checked: with 3 paths the row reads
            // checked, black, black.
            if (i == 0) {
                imageView.setBackgroundResource(R.mipmap.icon_dot_checked);
            } else {
                imageView.setBackgroundResource(R.mipmap.dot_black);
            }
            imageView.setOnClickListener(new PreviewThumbClickListener(this));
            llDot.addView(imageView);
        }
    }


    // 以下方法，根据子类情况有所定制
    //*****************************************************************

    protected void setClickListeners() {
        ivBack.setOnClickListener(this);
        ivTake.setOnClickListener(this);
    }

    @Override
    protected ImagePickPresenter createPresenter() {
        return new ImagePickPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_condition_pic_preview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initViews();
        setClickListeners();
        readIntentExtras();
    }

    protected void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // The title is the static part text the report screen saved from its last web
            // callback, not a value from this intent.
            tvTitle.setText(CarConditionReportActivity.getCarPartText());
            ArrayList<String> imageUrls = intent.getStringArrayListExtra(EXTRA_PART_URLS);
            // A missing or empty list loads nothing, leaving the pager without pages or dots.
            if (!CollectionUtils.isEmpty(imageUrls)) {
                urls.clear();
                urls.addAll(imageUrls);
                loadPages();
            }
        }
    }

    protected void initViews() {
        layoutPreview.setVisibility(View.VISIBLE);
        layoutReamke.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);

        loadingDialog = new LoadingDialogHelper();
        loadingDialog.setActivity(this);

        initViewPager();
    }


    protected void loadPages() {
        // Appends to pageViews and llDot without clearing them first.
        List<ImageView> imageViews = presenter.createImageViews(this, urls);
        pageViews.addAll(imageViews);
        addDots(urls.size());
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: { // 预览界面返回键
                finish();
                break;
            }
            case R.id.iv_take: { //预览界面拍照
                // openTakePhoto forwards only its first argument, as the "type" extra.
                openTakePhoto(1, 1);
                break;
            }
            case R.id.tv_cancel: { //重拍时取消，再次按下返回
                finish();
                break;
            }
        }
    }

    protected void openTakePhoto(int status, int pageType) {
        Intent intent = new Intent(this, TakePhotoCarConditonActivity.class);
        intent.putExtra("type", status);
        // Request code 1000 is the one the remake subclass matches in onActivityResult to read the
        // new photo path.
        startActivityForResult(intent, 1000);
    }


    @Override
    public void onResult(int id, Object object) {

    }


    //扩展字段
    //****************************************************

    public static final String EXTRA_PART_URLS = "car_part_urls";


}
