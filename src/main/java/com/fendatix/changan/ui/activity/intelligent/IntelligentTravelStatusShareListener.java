/*
 * Reports the outcome of a Umeng share as a long toast on the travel status activity: success,
 * failure with the error message appended, or cancellation; the start of a share shows nothing.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class IntelligentTravelStatusShareListener implements UMShareListener {
  final IntelligentTravelStatusActivity activity;

  IntelligentTravelStatusShareListener(IntelligentTravelStatusActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart(SHARE_MEDIA platform) {

  }

  @Override
  public void onResult(SHARE_MEDIA platform) {
    Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
  }

  @Override
  public void onError(SHARE_MEDIA platform, Throwable throwable) {
    Toast.makeText(activity, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
  }

  @Override
  public void onCancel(SHARE_MEDIA platform) {
    Toast.makeText(activity, "取消了分享", Toast.LENGTH_LONG).show();
  }
}
