/*
 * Collects invoice photos, an amount and a description for one order, then submits them through
 * the presenter's submitComplaint. Tapping the last grid cell opens an image picker for a single
 * photo. The chosen path is uploaded with a lazily created RxUploadHelper, and
 * TicketUploadListener appends each returned URL to the adapter and closes the loading dialog.
 * showTickReviewEmpty sets RESULT_OK, opens the review status page for the same order and closes
 * this one.
 */
package com.fendatix.changan.ui.activity.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.review.TickReviewView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.tickreview.ComplaintPresenter;
import com.fendatix.changan.ui.adapter.PhotoPreviewAdapter;
import com.fendatix.changan.utils.ImageLoader;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.upload.RxUploadHelper;

import java.util.List;

/**
 * Class: TicketUploadActivity
 * Description: 上传发票页面
 */

public class TicketUploadActivity extends DkBaseActivity<TickReviewView, ComplaintPresenter> implements TickReviewView, PhotoPreviewAdapter.OnPreviewClickListener {

    @Bind(R.id.titleBar)
    CustomTitleView titleBar;
    @Bind(R.id.photo_preview)
    GridView gvPreview;
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.et_description)
    EditText etDescription;

    private RxUploadHelper uploadHelper;    //图片上传加载
    private long orderId;    //订单编号

    /**
     * The helper is created on first use, so it exists only after a photo upload starts; onDestroy
     * passes uploadHelper to release even when it is still null.
     */
    public RxUploadHelper getUploadHelper() {
        if (uploadHelper == null) {
            uploadHelper = UploadHelperFactory.createUploadHelper();
        }
        return uploadHelper;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        titleBar.setTitle(R.string.ticket_upload_title);
        titleBar.setLeftButton("", R.mipmap.icon_newback, v -> {
            finish();
        });
        // Reads the same "orderId" key that createIntent writes; defaults to 0.
        orderId = getIntent().getLongExtra("orderId", 0);
        // onSubmit and TicketUploadListener both read this adapter field, so it must be set here
        // before any click or upload result arrives.
        adapter = new PhotoPreviewAdapter(this);
        adapter.setOnPreviewClickListener(this);
        gvPreview.setAdapter(adapter);
    }

    @Override
    protected ComplaintPresenter createPresenter() {
        return new ComplaintPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_upload;
    }

    /**
     * Left package-visible so TicketUploadListener can append uploaded URLs to it.
     */
    PhotoPreviewAdapter adapter;

    public static Intent createIntent(Context context, long orderId) {
        Intent intent = new Intent(context, TicketUploadActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    public void showTickReviewEmpty() {
        //关闭页面，进入审核状态页面
        setResult(Activity.RESULT_OK);
        // RESULT_OK is set before finishing, so a caller that started this page for a result sees
        // success; the review page gets the same orderId.
        startActivity(TicketReviewActivity.createIntent(this, orderId));
        finish();
    }

    /**
     * 添加图片响应方法
     */
    @Override
    public void onPreviewClick(PhotoPreviewAdapter adapter, View view, int position) {
        // Only the last cell opens the picker: with 3 items, position 2 matches 3 - 1, and taps on
        // the other cells do nothing here.
        if (adapter.getCount() - 1 == position) {
            // Request code 1 must match the check in onActivityResult, and setMaxCount(1) limits
            // each pick to one photo.
            com.lcw.library.imagepicker.ImagePicker.getInstance()
                    .setTitle("选择照片")
                    .showCamera(true)
                    .showImage(true)
                    .showVideo(false)
                    .setSingleType(true)
                    .setMaxCount(1)
                    .setImageLoader(new ImageLoader())    //图片加载
                    .start(this, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored; an empty or missing selection
        // returns before the dialog opens, so no dialog is left open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<String> imgPaths = data.getStringArrayListExtra("selectItems");
            if (imgPaths == null || imgPaths.isEmpty()) return;
            // TicketUploadListener closes this dialog on completion or on error.
            showModalLoading();

            getUploadHelper().uploadByPath(imgPaths, new TicketUploadListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUploadHelper.release(uploadHelper);
    }

    @OnClick(R.id.btn_confirm)
    public void onSubmit(View view) {
        List<String> photos = adapter.getImagePaths();
        // Checks photos first, then the amount; the first failed check shows a toast and stops.
        // The description may be empty.
        if (photos.isEmpty()) {
            Toast.makeText(this, "请上传票据图片", Toast.LENGTH_SHORT).show();
            return;
        }
        String amount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        String desc = etDescription.getText().toString().trim();

        getPresenter().submitComplaint(orderId, photos, amount, desc);
    }
}
