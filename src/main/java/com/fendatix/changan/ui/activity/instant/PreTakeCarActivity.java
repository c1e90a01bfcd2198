/*
 * Runs the pre-pickup photo check for an order. onCreate reads orderId and orderType, sets up the
 * photo grids and asks OrderActionPresenter to confirm the order. showTakeCarInfo then reveals the
 * content, starts the countdown and fills the normal grid with three placeholder slots. Empty
 * slots open TakePhotoActivity and filled ones open a preview with a retake option; the damage
 * grid adds photos through SpecialTagDialog and the camera. Results return in onActivityResult and
 * are uploaded through listener and callback classes, and submit sends every photo to the
 * presenter, which reports back through onTakeCarCompleted.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.TakeCarInfoBean;
import com.fendatix.changan.bean.TakeInfo;
import com.fendatix.changan.instant.OrderActionPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.TakeCarPreviewAdapter;
import com.fendatix.changan.ui.adapter.PhotoPreviewSpecialAdapter;
import com.fendatix.changan.ui.dialog.PhotoPreviewWindow;
import com.fendatix.changan.ui.dialog.SpecialTagDialog;
import com.fendatix.changan.utils.LocationPhotoHelper;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.view.instant.TakeCarInfoView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.LoadingDialogHelper;
import com.fendatix.common.upload.RxUploadHelper;
import com.fendatix.common.utils.java.CollectionUtils;
import com.alrano.photopicker.ImageCaptureManager;

import lib.router.core.api.annotation.RoutePath;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RoutePath("takecar/pre")
public class PreTakeCarActivity
  extends DkBaseActivity<TakeCarInfoView, OrderActionPresenter>
  implements AdapterView.OnItemClickListener, TakeCarInfoView, SpecialTagDialog.OnPageLoadedListener {

  @Bind(R.id.titleBar) CustomTitleView titleBar;
  @Bind(R.id.content) View contentView;
  @Bind(R.id.tv_remain_time) TextView tvRemainTime;

  @Bind(R.id.tv_preview_title_normal) TextView tvTitleNormal;
  @Bind(R.id.preview_normal) GridView previewNormal;

  @Bind(R.id.tv_preview_title_special) TextView tvTitleSpecial;
  @Bind(R.id.preview_special) GridView previewSpecial;

  TakeCarPreviewAdapter normalAdapter;
  PhotoPreviewSpecialAdapter specialAdapter;

  private PhotoPreviewWindow previewWindow;
  private CountDownTimer countDownTimer;
  private ImageCaptureManager cameraHelper;
  LocationPhotoHelper photoUploader;
  private RxUploadHelper uploadHelper;

  private long orderId;
  private int orderType;
  private TakeCarInfoBean carInfo;
  private SpecialTagDialog specialTagDialog;
  LoadingDialogHelper loadingHelper = new LoadingDialogHelper();

  /**
   * Damage tag type taken from the last loaded tag page; it is 0 when the page's type parameter is
   * missing or not a number.
   */
  int tagType;

  /**
   * Request codes that onActivityResult uses to tell the flows apart: TakePhotoActivity returns a
   * TakeInfo, while the camera returns only a file path.
   */
  public static final int REQUEST_TAKE_PHOTO = 1;
  public static final int REQUEST_CAMERA = 2;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before confirmOrder below, which needs orderId and orderType.
    readIntent();

    photoUploader = new LocationPhotoHelper();
    cameraHelper = new ImageCaptureManager(this);

    loadingHelper.setActivity(this);
    titleBar.setTitle(R.string.camera_pre_take_title);
    titleBar.setLeftButton("", R.mipmap.icon_newback, v -> finish());

    previewNormal.setOnItemClickListener(this);

    specialAdapter = new PhotoPreviewSpecialAdapter(this);
    // At most six damage photos.
    specialAdapter.setMaxCount(6);
    specialAdapter.setClickListener((adapter, view, position) -> {
      // The add button sits after the last photo, so its position equals the photo count. For
      // example, with 2 photos, positions 0 and 1 preview and position 2 opens the tag dialog.
      if (adapter.getPhotos().size() == position) {
        // 最末添加的按钮
        showSpecialTagDialog();
      } else {
        showPreviewPopup(adapter.getItem(position).imageUrl);
      }
    });
    previewSpecial.setAdapter(specialAdapter);

    getPresenter().confirmOrder(orderId, orderType);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the ticking so the timer no longer updates views of the destroyed activity.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    RxUploadHelper.release(uploadHelper);
    photoUploader.destroy();
  }

  @Override
  protected OrderActionPresenter createPresenter() {
    return new OrderActionPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_pre_take_car;
  }

  @Override
  public void showTakeCarInfo(TakeCarInfoBean carInfo) {
    this.carInfo = carInfo;

    contentView.setVisibility(View.VISIBLE);

    // 启动车辆计时器
    startCountdown(carInfo.getCountdownTime());

    // 车辆基本信息
    tvTitleNormal.setText(getString(R.string.take_car_preview_normal_section, carInfo.getCarNo()));
    // A new adapter is built on each call, replacing any photos the previous adapter held.
    normalAdapter = new TakeCarPreviewAdapter(this, getPlaceholderImages(carInfo.getCarModelName()));
    previewNormal.setAdapter(normalAdapter);
  }

  protected List<Integer> getPlaceholderImages(String carModelName) {
    // Model names containing 奔奔 get their own three placeholders; any other name, including an
    // empty or null one, gets the default set. List order fixes the slot indexes 0 to 2.
    if (!TextUtils.isEmpty(carModelName) && carModelName.contains("奔奔")) {
      return Arrays.asList(
        R.mipmap.placeholder_front_left_benben, // 左前 / 0
        R.mipmap.placeholder_front_right_benben, // 右前 / 1
        R.mipmap.placeholder_behind_benben // 后方 / 2
      );
    } else {
      return Arrays.asList(
        R.mipmap.placeholder_front_left_yidong, // 左前 / 0
        R.mipmap.placeholder_front_right_yidong, // 右前 / 1
        R.mipmap.placeholder_behind_yidong // 后方 / 2
      );
    }
  }

  private void startCountdown(long endTime) {
    // Cancelling first keeps only one timer running if info is shown again.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    // endTime is an absolute time in ms, and the timer runs for whatever of it remains, ticking
    // every 500 ms. For example, an endTime 90,000 ms from now gives a 90-second countdown, while
    // an endTime already past gives a non-positive duration.
    countDownTimer = new PreTakeCarCountDownTimer(this, endTime - System.currentTimeMillis(), 500L);
    countDownTimer.start();
  }

  private void readIntent() {
    Intent intent = getIntent();
    orderId = intent.getLongExtra("orderId", 0L);
    // orderId falls back to 0 and orderType to AppConstants.modeOne when the extras are absent.
    orderType = intent.getIntExtra("orderType", AppConstants.modeOne);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    TakeCarPreviewAdapter.PreviewItem currentItem = (TakeCarPreviewAdapter.PreviewItem) parent.getItemAtPosition(position);
    // An empty slot opens TakePhotoActivity with the index array from getMissingPhotoIndexes for
    // this position; a slot that already has a photo shows it instead.
    if (TextUtils.isEmpty(currentItem.imageUrl)) {
      Intent intent = new Intent(this, TakePhotoActivity.class);
      intent.putExtra("position", normalAdapter.getMissingPhotoIndexes(position));
      intent.putExtra("carType", carInfo.getCarModelName());
      startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    } else {
      showPhotoPreview(currentItem);
    }
  }

  private void showPhotoPreview(final TakeCarPreviewAdapter.PreviewItem currentItem) {
    getPreviewWindow().setTakePhotoListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        getPreviewWindow().dismiss();
        Intent intent = new Intent(PreTakeCarActivity.this, TakePhotoActivity.class);
        // A retake sends only this slot's index, in the same array form the empty-slot path uses.
        intent.putExtra("position", new int[]{ currentItem.index });
        intent.putExtra("carType", carInfo.getCarModelName());
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
      }
    });
    getPreviewWindow().showPreview(getWindow().getDecorView(), currentItem.imageUrl);
  }

  // 车损照片预览，重拍时直接打开相机
  private void showPreviewPopup(String imageUrl) {
    // An IOException while preparing the capture intent ends in a toast instead of opening the
    // camera.
    getPreviewWindow().setTakePhotoListener(v -> {
      getPreviewWindow().dismiss();
      try {
        startActivityForResult(cameraHelper.dispatchTakePictureIntent(), REQUEST_CAMERA);
      } catch (IOException e) {
        Toast.makeText(this, "没有找到相机应用", Toast.LENGTH_SHORT).show();
      }
    });
    getPreviewWindow().showPreview(getWindow().getDecorView(), imageUrl);
  }

  /**
   * Created lazily and reused, so both preview paths share one window and each call replaces its
   * retake listener.
   */
  private PhotoPreviewWindow getPreviewWindow() {
    if (previewWindow == null) {
      previewWindow = new PhotoPreviewWindow(this);
    }
    return previewWindow;
  }

  private void showSpecialTagDialog() {
    // The dialog and its URL are set up once and later taps reuse them, so the URL comes from the
    // carInfo present at the first tap.
    if (specialTagDialog == null) {
      specialTagDialog = new SpecialTagDialog(this);
      specialTagDialog.setUrl(carInfo.getDamageUrl());
      specialTagDialog.setListener(this);
    }
    specialTagDialog.show();
  }

  @Override public void onPageLoaded(SpecialTagDialog dialog, String url) {
    dialog.dismiss();
    Uri uri = Uri.parse(url);
    // For example, a URL ending in ?type=3 gives 3.
    tagType = parseIntSafe(uri.getQueryParameter("type")); // 车损标签类型
    try {
      startActivityForResult(cameraHelper.dispatchTakePictureIntent(), REQUEST_CAMERA);
    } catch (IOException e) {
      Toast.makeText(this, "没有找到相机应用", Toast.LENGTH_SHORT).show();
    }
  }

  private int parseIntSafe(String value) {
    try {
      // Integer.parseInt throws on null or non-numeric text, which lands in the catch and yields
      // 0.
      return Integer.parseInt(value);
    } catch (Exception e) {
      return 0;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK is handled; cancelled captures change nothing.
    if (resultCode == RESULT_OK && requestCode == REQUEST_TAKE_PHOTO) {
      ArrayList<TakeInfo> resultImages = new ArrayList<>();
      // TakePhotoActivity returns one TakeInfo under the key data, which is uploaded as a one-item
      // list.
      resultImages.add((TakeInfo) data.getParcelableExtra("data"));
      uploadPhotos(resultImages);
    } else if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA) {
      // The path comes from cameraHelper, whose state is saved and restored below along with the
      // activity's own state.
      String path = cameraHelper.getCurrentPhotoPath();
      loadingHelper.showLoading();
      photoUploader.saveImageFromPath(path, new PreTakeImageCallback(this));
    }
  }

  private void uploadPhotos(List<TakeInfo> resultImages) {
    if (uploadHelper == null) {
      uploadHelper = UploadHelperFactory.createUploadHelper();
    }
    loadingHelper.showLoading();
    // A new counter starting at zero goes to the listener together with the image list.
    AtomicInteger count = new AtomicInteger();
    // CollectionUtils.map turns each TakeInfo into its file path, in list order.
    uploadHelper.uploadByPath(CollectionUtils.map(resultImages,  it -> it.imageUri.getPath()), new PreTakeCarBatchUploadListener(this, resultImages, count));
  }

  @Override public void onTakeCarCompleted() {
    Toast.makeText(this, "取车信息提交成功", Toast.LENGTH_SHORT).show();
    // RESULT_OK tells the caller the pickup info was accepted.
    setResult(RESULT_OK);
    finish();
  }

  @OnClick(R.id.btn_submit)
  public void onClick(View view) {
    if (view.getId() == R.id.btn_submit) {
      submit();
    }
  }

  private void submit() {
    List<TakeCarPreviewAdapter.PreviewItem> photos = normalAdapter.getList();
    // Stops at the first slot without an image URL and names it in a toast, for example the 右前
    // slot; nothing is sent until every slot is filled.
    for (TakeCarPreviewAdapter.PreviewItem photo:photos) {
      if (TextUtils.isEmpty(photo.imageUrl)) {
        Toast.makeText(this, "请拍摄车辆"+photo.label+"照片", Toast.LENGTH_SHORT).show();
        return;
      }
    }
    List<Map<String, Object>> images = new ArrayList<Map<String, Object>>();

    // Normal photos carry picPartType 1 and their slot index as picPart, with latitude and
    // longitude read from each photo's location.
    for (TakeCarPreviewAdapter.PreviewItem photo:photos) {
      Map<String, Object> item = new HashMap<>();
      item.put("picAddr", photo.description);
      item.put("picLat", photo.location.latitude);
      item.put("picLon", photo.location.longitude);
      item.put("picPart", photo.index);
      item.put("picPartType", 1);
      item.put("picSrc", photo.imageUrl);
      item.put("picTime", photo.timestamp);
      images.add(item);
    }

    // Damage photos follow with picPartType 2; an empty damage list adds nothing.
    for(TakeCarPreviewAdapter.PreviewItem photo: specialAdapter.getPhotos()) {
      Map<String, Object> item = new HashMap<>();
      item.put("picAddr", photo.description);
      item.put("picLat", photo.location.latitude);
      item.put("picLon", photo.location.longitude);
      item.put("picPart", photo.index);
      item.put("picPartType", 2); // 车损照片
      item.put("picSrc", photo.imageUrl);
      item.put("picTime", photo.timestamp);
      images.add(item);
    }

    getPresenter().uploadOrderImages(orderId, orderType, images);
  }

  /**
   * Maps 1, 2 and 3 onto 0, 1 and 2, the placeholder slot order. For example, 3 becomes 2, the
   * rear slot, and any other value falls back to 0.
   */
  final int mapPhotoType(int photoType) {
    switch (photoType) {
      case 1: return 0;
      case 2: return 1;
      case 3: return 2;
      default: return 0;
    }
  }

  final void uploadPhoto(TakeInfo takeInfo) {
    // Shares the lazily created uploadHelper with uploadPhotos, so onDestroy has one instance to
    // release.
    if (uploadHelper == null) {
      uploadHelper = UploadHelperFactory.createUploadHelper();
    }
    loadingHelper.showLoading();
    // Uploads the single path; PreTakeCarSingleUploadListener receives the TakeInfo to use when
    // the upload reports back.
    uploadHelper.uploadByPath(Collections.singletonList(takeInfo.imageUri.getPath()), new PreTakeCarSingleUploadListener(this, takeInfo));
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    cameraHelper.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores cameraHelper's state alongside the activity's, so a later onRestoreInstanceState can
    // hand it back before a camera result is read.
    cameraHelper.onSaveInstanceState(outState);
  }
}
