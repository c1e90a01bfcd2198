/*
 * Turns RxUploadHelper upload events into a code and list for the ImagePickPresenter's view. It
 * reports 1 with the successful results when uploading completes. It reports -1 with null on an
 * upload error and for each single upload that is not successful.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.UploadResult;
import com.fendatix.common.upload.RxUploadHelper;

import java.util.List;

class ImageUploadListener implements RxUploadHelper.OnUploadListener<UploadResult> {

    private final ImagePickPresenter presenter;

    ImageUploadListener(ImagePickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUpload(UploadResult result) {
        if (!result.isSuccess()) {
            presenter.getView().onResult(-1, null);
        }
    }

    @Override
    public void onUploadCompleted(List<UploadResult> successList) {
        presenter.getView().onResult(1, successList);
    }

    @Override
    public void onUploadError(Throwable e) {
        presenter.getView().onResult(-1, null);
    }
}
