/*
 * Handles the outcome of saving a captured photo. On success it dismisses the loading indicator
 * and has the media scanner index the file. It then either opens CarConditionRemakeActivity with
 * the file's URI or returns the URI to the caller and finishes, depending on the activity's type.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.fendatix.changan.utils.LocationPhotoHelper;

import java.io.File;

class PhotoSaveListener implements LocationPhotoHelper.SaveCallback {
  final CameraCallback outer;

  PhotoSaveListener(CameraCallback outer) {
    this.outer = outer;
  }

  @Override
  public void onSaved(File file) {
    outer.activity.progress.dismissLoading();
    Uri uri = Uri.fromFile(file);
    //通知相册更新，SDCard上的图片
    outer.activity.scanMediaFile(uri);

    // Only TYPE_REMAKE opens the remake screen, and the camera activity stays open beneath it. Any
    // other type returns the URI with RESULT_PHOTO.
    if (outer.activity.type == TakePhotoCarConditonActivity.TYPE_REMAKE) {
      Intent intent = new Intent(outer.activity, CarConditionRemakeActivity.class);
      intent.putExtra(TakePhotoCarConditonActivity.EXTRA_IMAGE_URI, uri.toString());
      outer.activity.startActivity(intent);
    } else {
      Intent intent = new Intent();
      intent.putExtra(TakePhotoCarConditonActivity.EXTRA_IMAGE_URI, uri.toString());
      outer.activity.setResult(TakePhotoCarConditonActivity.RESULT_PHOTO, intent);
      outer.activity.finish();
    }
  }

  @Override
  public void onError(Exception e) {
    outer.activity.progress.dismissLoading();
    Toast.makeText(outer.activity, "发生错误:", Toast.LENGTH_SHORT).show();
  }
}
