/*
 * Receives upload results for the car photo steps and files each returned URL into the activity
 * according to currentStep. The list holds a TakeInfo per photo, and the shared AtomicInteger
 * picks the entry that matches the current result, moving forward by one after each result that
 * does not throw. Steps 1, 2 and 4 store their item and move the step view on, while steps 3 and 5
 * store the last item of their group and submit it. Loading is dismissed in each of the three
 * callbacks.
 */
package com.fendatix.changan.ui.activity.instant;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fendatix.changan.bean.TakeInfo;
import com.fendatix.changan.bean.UploadResult;
import com.fendatix.changan.ui.adapter.TakeCarPreviewAdapter;
import com.fendatix.common.upload.RxUploadHelper;
import com.fendatix.common.utils.android.LogUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

class CarPhotoUploadListener implements RxUploadHelper.OnUploadListener<UploadResult> {
  final CarPhotoActivity activity;
  final AtomicInteger counter;
  /**
   * Raw list of TakeInfo entries, read at the counter position and cast on use.
   */
  final List list;

  CarPhotoUploadListener(CarPhotoActivity activity, List list, AtomicInteger counter) {
    this.activity = activity;
    this.list = list;
    this.counter = counter;
  }

  @Override
  public void onUpload(UploadResult data) {
    TakeInfo fifthInfo;
    this.activity.tipHelper.dismissLoading();
    // A failed result or an empty URL throws with the server's message, after loading is dismissed
    // and before the counter moves.
    if (!data.isSuccess() || TextUtils.isEmpty(data.getUrl())) {
      throw new RuntimeException(data.getMessage());
    }
    TakeCarPreviewAdapter.PreviewItem item = new TakeCarPreviewAdapter.PreviewItem();
    Log.e("data.getUrl", "" + data.getUrl());

    switch (this.activity.currentStep) {
      case 1:
        Log.e("dyhh", data.getUrl());
        this.activity.firstText = data.getUrl();
        // The counter must stay below the list size; it is advanced only at the end of onUpload,
        // so the first result reads entry 0 and the second reads entry 1.
        TakeInfo firstInfo = (TakeInfo) this.list.get(this.counter.get());
        item.imageUrl = data.getUrl();
        item.location = firstInfo.position;
        item.description = firstInfo.address;
        item.index = firstInfo.type;
        item.timestamp = firstInfo.time;
        // Steps 1, 2 and 3 fill mainPhotoItems slots 0, 1 and 2, and submitMainPhotos runs once
        // slot 2 is set.
        this.activity.mainPhotoItems[0] = item;
        this.activity.updateStepView(2);
        // The local photo is deleted only after its URL and item have been recorded.
        this.activity.deleteTakenPhoto();
        break;
      case 2:
        this.activity.secondText = data.getUrl();
        TakeInfo secondInfo = (TakeInfo) this.list.get(this.counter.get());
        item.imageUrl = data.getUrl();
        item.location = secondInfo.position;
        item.description = secondInfo.address;
        item.timestamp = secondInfo.time;
        item.index = secondInfo.type;
        this.activity.mainPhotoItems[1] = item;
        this.activity.updateStepView(3);
        this.activity.deleteTakenPhoto();
        break;
      case 3:
        this.activity.thirdText = data.getUrl();
        TakeInfo thirdInfo = (TakeInfo) this.list.get(this.counter.get());
        item.imageUrl = data.getUrl();
        item.location = thirdInfo.position;
        item.description = thirdInfo.address;
        item.timestamp = thirdInfo.time;
        item.index = thirdInfo.type;
        this.activity.mainPhotoItems[2] = item;
        this.activity.submitMainPhotos();
        break;
      case 4:
        this.activity.fourthText = data.getUrl();
        TakeInfo fourthInfo = (TakeInfo) this.list.get(this.counter.get());
        item.imageUrl = data.getUrl();
        item.location = fourthInfo.position;
        item.description = fourthInfo.address;
        item.timestamp = fourthInfo.time;
        item.index = fourthInfo.type;
        // Steps 4 and 5 fill sidePhotoItems slots 0 and 1, and slot 1 triggers submitSidePhotos.
        this.activity.sidePhotoItems[0] = item;
        this.activity.updateStepView(5);
        this.activity.deleteTakenPhoto();

        break;
      case 5:
        this.activity.fifthText = data.getUrl();
        fifthInfo = (TakeInfo) this.list.get(this.counter.get());
        item.imageUrl = data.getUrl();
        item.location = fifthInfo.position;
        item.description = fifthInfo.address;
        item.index = fifthInfo.type;
        item.timestamp = fifthInfo.time;
        this.activity.sidePhotoItems[1] = item;
        this.activity.submitSidePhotos();
        break;

    }
    // This runs for any currentStep, including one outside 1 to 5 where nothing is stored, so the
    // list position still advances.
    this.counter.incrementAndGet();
  }

  @Override
  public void onUploadCompleted(List<UploadResult> allResult) {
    this.activity.tipHelper.dismissLoading();
  }

  @Override
  public void onUploadError(Throwable err) {
    this.activity.tipHelper.dismissLoading();
    // A transport error leaves both the counter and currentStep as they were.
    LogUtils.e("onUploadError", "onUploadError:" + err.getMessage());
    Toast.makeText(this.activity, "上传图片失败", Toast.LENGTH_SHORT).show();
  }
}
