/*
 * Handles the result of logging in to WbCloudFaceVerifySdk for TransparentFaceIdentifyActivity. On
 * failure it hides the loading dialog, shows a toast and closes the activity. On success it starts
 * the SDK's secure face check, and the result of that check goes to a FaceVerifyResultCallback
 * that reaches the activity through this object.
 */
package com.fendatix.changan.ui.activity.user;

import android.util.Log;
import android.widget.Toast;

import com.webank.faceaction.tools.WbCloudFaceVerifySdk;

class FaceVerifyLoginCallback implements WbCloudFaceVerifySdk.FaceVerifyLoginListener {
  /**
   * Package-visible so that FaceVerifyResultCallback can reach the activity through its owner
   * reference.
   */
  final TransparentFaceIdentifyActivity activity;

  FaceVerifyLoginCallback(TransparentFaceIdentifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoginFailed(String errorCode, String errorMsg) {
    activity.closeModalLoading();
    //登录失败
    Log.i("TransparentFaceActivity", "onLoginFailed!" + errorCode + ", " + errorMsg);
    // Error code 400502 gets its own message with errorMsg appended; every other code shows both
    // the code and the message.
    if (errorCode.equals("400502")) {
      Toast.makeText(activity, "传入参数有误！" + errorMsg, Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(activity, "登录刷脸sdk失败！errorCode= " + errorCode + " ;errorMsg=" + errorMsg, Toast.LENGTH_SHORT).show();
    }
    activity.finish();
  }

  @Override
  public void onLoginSuccess() {
    Log.i("TransparentFaceActivity", "onLoginSuccess");
    //登录成功
    WbCloudFaceVerifySdk.getInstance().startActivityForSecurity(new FaceVerifyResultCallback
        (this));
  }
}
