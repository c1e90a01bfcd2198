/*
 * Receives batch photo upload results for the pre-take-car screen. Each successful result with a
 * URL is paired with the TakeInfo at the shared index, and its URL, position, address and time are
 * copied into the matching normal-adapter preview item. The index then advances. A failed or
 * URL-less result throws with the result's message. Completion and errors both dismiss the loading
 * indicator, and errors also show a toast.
 */
package com.fendatix.changan.ui.activity.instant;

import android.text.TextUtils;
import android.widget.Toast;

import com.fendatix.changan.bean.TakeInfo;
import com.fendatix.changan.bean.UploadResult;
import com.fendatix.changan.ui.adapter.TakeCarPreviewAdapter;
import com.fendatix.common.upload.RxUploadHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 批量上传照片监听器
 */
class PreTakeCarBatchUploadListener implements RxUploadHelper.OnUploadListener<UploadResult> {
    final PreTakeCarActivity activity;
    /**
     * Raw list of TakeInfo in upload order; each element is cast when read.
     */
    final List takeInfos;
    /**
     * Counter supplied by the caller; it points at the TakeInfo that the next result belongs to.
     */
    final AtomicInteger uploadIndex;

    PreTakeCarBatchUploadListener(PreTakeCarActivity activity, List takeInfos, AtomicInteger uploadIndex) {
        this.activity = activity;
        this.takeInfos = takeInfos;
        this.uploadIndex = uploadIndex;
    }

    @Override
    public void onUpload(UploadResult uploadResult) {
        if (uploadResult.isSuccess() && !TextUtils.isEmpty(uploadResult.getUrl())) {
            // Pairs this result with the photo at the current index, which assumes results arrive
            // in the same order as takeInfos.
            TakeInfo takeInfo = (TakeInfo) takeInfos.get(this.uploadIndex.get());
            // mapPhotoType turns the photo's type into the normal adapter's item position.
            TakeCarPreviewAdapter.PreviewItem previewItem = activity.normalAdapter.getItem(activity.mapPhotoType(takeInfo.type));
            previewItem.imageUrl = uploadResult.getUrl();
            previewItem.location = takeInfo.position;
            previewItem.description = takeInfo.address;
            previewItem.timestamp = takeInfo.time;
            activity.normalAdapter.notifyDataSetChanged();
            // Advanced only after a successful result, so a failure leaves the index on the photo
            // that failed.
            uploadIndex.incrementAndGet();
        } else {
            throw new RuntimeException(uploadResult.getMessage());
        }
    }

    @Override
    public void onUploadCompleted(List<UploadResult> uploadResults) {
        activity.loadingHelper.dismissLoading();
    }

    @Override
    public void onUploadError(Throwable throwable) {
        activity.loadingHelper.dismissLoading();
        Toast.makeText(activity, "上传图片失败", Toast.LENGTH_SHORT).show();
    }
}
