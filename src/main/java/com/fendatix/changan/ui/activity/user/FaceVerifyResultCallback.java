/*
 * Receives the outcome of the secure face check started by FaceVerifyLoginCallback and acts on
 * TransparentFaceIdentifyActivity through that owner. A resultCode of 0 submits a face bind for
 * the activity's order through its presenter. Any other code shows a failure toast and closes the
 * activity.
 */
package com.fendatix.changan.ui.activity.user;

import android.os.Bundle;
import android.util.Log;

import com.webank.faceaction.tools.WbCloudFaceVerifySdk;

class FaceVerifyResultCallback implements WbCloudFaceVerifySdk
    .FaceVerifyResultForSecureListener {
  private final FaceVerifyLoginCallback owner;

  FaceVerifyResultCallback(FaceVerifyLoginCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onFinish(int resultCode, boolean isSuccess, String faceId, String errorMsg, String sign, Bundle bundle) {
    owner.activity.closeModalLoading();
    String liveRate = null;
    String similarity = null;
    // The bundle can be null, and then liveRate and similarity stay null; they are only used in
    // the log line.
    if (bundle != null) {
      liveRate = bundle.getString("liveRate");
      similarity = bundle.getString("similiraty");
    }
    if (resultCode == 0) {
      Log.d("TransparentFaceActivity", "刷脸成功！后台可以拉取到用户刷脸照片！" +
          "errorCode=" + resultCode + " ;faceCode=" + faceId + "; faceMsg="
          + errorMsg + "; Sign=" + sign + "; liveRate=" + liveRate + "; similarity="
          + similarity);
      // isMember defaults to true when the launching intent carries no such extra.
      boolean isMember = owner.activity.getIntent().getBooleanExtra("isMember", true);
      // Without an orderId nothing is submitted, and the activity is left open.
      if (owner.activity.orderId != null) {
        owner.activity.presenter.submitFaceBind(owner.activity.orderId, true, isMember);
      }
    } else {
      Log.d("TransparentFaceActivity", "刷脸失败！" +
          "errorCode=" + resultCode + " ;faceCode=" + faceId + "; faceMsg=" + errorMsg +
          "; Sign=" + sign);
      owner.activity.toastS("刷脸失败");
      owner.activity.finish();
    }

  }
}
