/*
 * Lets the user review, retake, delete and upload the photos of one car part, then returns the
 * local paths and uploaded URLs to the report screen. It reuses the parent's pager, urls and
 * pageViews. readIntentExtras maps slots 1 to 3 to their image and delete views, adds the path
 * from the intent and has the presenter fill the slots. A photo returned under request 1000 is
 * appended, and a delete drops its path, rebuilds the adapter and closes the screen once no page
 * is left; submit uploads urls, and onResult gathers the returned URLs.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.UploadResult;
import com.fendatix.common.utils.android.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车况检测-图片编辑界面
 */
public class CarConditionRemakeActivity extends CarConditionPicPreviewActivity {


    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.iv_three)
    ImageView ivThree;

    @Bind(R.id.iv_delete_one)
    ImageView ivDeleteOne;
    @Bind(R.id.iv_delete_two)
    ImageView ivDeleteTwo;
    @Bind(R.id.iv_delete_three)
    ImageView ivDeleteThree;

    @Bind(R.id.iv_submit)
    ImageView ivSubmit;


    //3个imageView及删除图标的集合，按排序位置存第1，2，3，便于操作
    private SparseArray<ImageView> imageViewsByPosition = new SparseArray<>();
    /**
     * Keys 1 to 3, filled in readIntentExtras before the first bindImageUrls call; the presenter
     * redraws the slots from these maps and urls after every change.
     */
    private SparseArray<ImageView> deleteViewsByPosition = new SparseArray<>();

    //存储网络路径的集合
    private ArrayList<String> netUrls = new ArrayList<>();

    /**
     * 更新底部圆点图片,将首位圆点设为选中，其余设为黑点。因为每次操作后当前页都
     * 是首位，所以索引为0.
     */
    private void updateDotColors() {
        int size = llDot.getChildCount();
        if (size <= 0) return;
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                llDot.getChildAt(i).setBackgroundResource(R.mipmap.icon_dot_checked);
            } else {
                llDot.getChildAt(i).setBackgroundResource(R.mipmap.dot_black);
            }
        }
    }

    @Override
    protected void setClickListeners() {
        // Replaces the parent's listeners without calling super, so back and take get no listener
        // here; tvCancel is wired only in this class.
        ivOne.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivThree.setOnClickListener(this);
        ivDeleteOne.setOnClickListener(this);
        ivDeleteTwo.setOnClickListener(this);
        ivDeleteThree.setOnClickListener(this);
        ivSubmit.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }


    @Override
    protected void readIntentExtras() {
        // super first reads the part title and any EXTRA_PART_URLS list into urls; the single
        // imageUri path is added after them.
        super.readIntentExtras();
        imageViewsByPosition.put(1, ivOne);
        imageViewsByPosition.put(2, ivTwo);
        imageViewsByPosition.put(3, ivThree);
        deleteViewsByPosition.put(1, ivDeleteOne);
        deleteViewsByPosition.put(2, ivDeleteTwo);
        deleteViewsByPosition.put(3, ivDeleteThree);
        Intent intent = getIntent();
        if (intent != null) {
            String imageUrl = intent.getStringExtra("imageUri");
            urls.add(imageUrl);
            presenter.bindImageUrls(urls, imageViewsByPosition, deleteViewsByPosition);
        }
        // Runs even when the intent is missing, building pages and dots from whatever urls holds.
        loadPages();
    }


    @Override
    protected void initViews() {
        super.initViews();
        layoutPreview.setVisibility(View.GONE);
        layoutReamke.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(int id, Object object) {
        super.onResult(id, object);
        // The dialog shown at submit closes before the id is examined, for any id.
        loadingDialog.dismissLoading();
        switch (id) {
            case -1: { //上传失败
                loadingDialog.dismissLoading();
                ToastUtils.showToast(this, "上传失败", Toast.LENGTH_SHORT);
                break;
            }
            case 1: { //上传成功
                // id 1 carries the upload results as a list; each entry's URL is appended to
                // netUrls in list order.
                List<UploadResult> uploadResults = (List<UploadResult>) object;
                if (uploadResults == null) return;
                int size = uploadResults.size();
                for (int i = 0; i < size; i++) {
                    netUrls.add(uploadResults.get(i).getUrl());
                }
                // The report screen reads both extras in onNewIntent and ignores them if either
                // list is empty.
                Intent intent = new Intent(this, CarConditionReportActivity.class);
                intent.putStringArrayListExtra(EXTRA_URL_LOCAL, urls);
                intent.putStringArrayListExtra(EXTRA_URL_NET, netUrls);
                startActivity(intent);
                finish();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) return;
        switch (requestCode) {
            case 1000: { //图片拍摄完成返回
                String imageUrl = intent.getStringExtra("imageUri");
                urls.add(imageUrl);
                addImage(imageUrl);
                presenter.bindImageUrls(urls, imageViewsByPosition, deleteViewsByPosition);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The parent switch runs first; of its ids only tv_cancel is wired here, and both switches
        // finish on it.
        super.onClick(v);
        String removePath;
        switch (v.getId()) {
            case R.id.iv_one: { //图片(1)点击事件，已有图片则进入详情，无图片则拍照
                // A slot's tag is read as its photo path, as the delete cases show. No tag means
                // the slot is empty and the camera opens; otherwise the pager shows that slot's
                // page, with slot 1 being page 0.
                if (ivOne.getTag() == null) {
                    openTakePhoto(2, 1);
                } else {
                    viewPager.setCurrentItem(0);
                }
                break;
            }
            case R.id.iv_delete_one: { //图片(1)删除
                removePath = (String) ivOne.getTag();
                // urls loses the path before removeImage runs, because removeImage uses
                // urls.size() to decide between clearing all dots and dropping one.
                urls.remove(removePath);
                removeImage(removePath);
                presenter.bindImageUrls(urls, imageViewsByPosition, deleteViewsByPosition);
                break;
            }
            case R.id.iv_two: { //图片(2)点击事件，已有图片则进入详情，无图片则拍照
                if (ivTwo.getTag() == null) {
                    openTakePhoto(2, 2);
                } else {
                    viewPager.setCurrentItem(1);
                }
                break;
            }
            case R.id.iv_delete_two: { //图片(2)删除
                removePath = (String) ivTwo.getTag();
                urls.remove(removePath);
                removeImage(removePath);
                presenter.bindImageUrls(urls, imageViewsByPosition, deleteViewsByPosition);
                break;
            }
            case R.id.iv_three: { //图片(3)点击事件，已有图片则进入详情，无图片则拍照
                if (ivDeleteThree.getTag() == null) {
                    openTakePhoto(2, 3);
                } else {
                    viewPager.setCurrentItem(2);
                }
                break;
            }
            case R.id.iv_delete_three: { //图片(3)删除
                removePath = (String) ivThree.getTag();
                urls.remove(removePath);
                removeImage(removePath);
                presenter.bindImageUrls(urls, imageViewsByPosition, deleteViewsByPosition);
                break;
            }
            case R.id.iv_submit: { //提交图片
                loadingDialog.showLoading();
                presenter.uploadImages(urls);
                break;
            }
            case R.id.tv_cancel: { //取消编辑
                finish();
                break;
            }
        }

    }

    /**
     * 增加图片
     */
    protected void addImage(String url) {
        // The page goes to the end of pageViews, but the pager is moved to page 0 and dot 0 is
        // marked checked.
        ImageView imageView = presenter.createImageView(this, url);
        pageViews.add(imageView);
        View dotView = presenter.createDotView(this);
        llDot.addView(dotView);
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
        updateDotColors();
    }

    /**
     * 移除图片
     */
    protected void removeImage(String url) {
        // urls has already lost the path here. At size 0 every dot is cleared; otherwise one dot
        // is dropped from the front, which is enough because updateDotColors recolours by index.
        if (urls.size() == 0) {
            llDot.removeAllViews();
        } else {
            llDot.removeViewAt(0);
        }
        presenter.removeImageByTag(pageViews, url);
        // A fresh adapter is set instead of notifying the old one, so the pager redraws from the
        // trimmed pageViews; with no page left the screen closes.
        adapter = new ImagePagerAdapter(pageViews);
        viewPager.setAdapter(adapter);
        if (pageViews.size() > 0) {
            viewPager.setCurrentItem(0);
            updateDotColors();
        } else {
            finish();
        }
    }

    /**
     * Extra keys for the lists sent to the report screen: local paths and uploaded network URLs.
     */
    public static final String EXTRA_URL_LOCAL = "url_local";
    public static final String EXTRA_URL_NET = "url_net";

}
