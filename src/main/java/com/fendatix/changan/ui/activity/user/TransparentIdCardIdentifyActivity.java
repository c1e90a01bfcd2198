/*
 * Runs identity-card OCR. On init it marks a round as started, builds order and user IDs from the
 * current time plus a 32-letter nonce, and asks the presenter to sign them. The presenter answers
 * through showMemberCode, which starts verification on the OCR wrapper, and startIdCardScan packs
 * the signature and IDs into the OCR SDK's input bundle. uploadIdCardImages needs idCardResult
 * filled in first; it checks that both card sides exist and then uploads them.
 * showMemberCodeResult either finishes the screen or starts another round.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.UploadResult;
import com.fendatix.changan.account.MemberPresenter3;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.faceverify.FaceVerifyController;
import com.fendatix.changan.support.faceverify.VerifyDispatcher;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.account2.MemberCodeView;
import com.fendatix.common.upload.RxUploadHelper;
import com.fendatix.common.utils.java.CollectionUtils;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

public class TransparentIdCardIdentifyActivity extends DkBaseActivity<MemberCodeView, MemberPresenter3> implements MemberCodeView {
  private static final String TAG = TransparentIdCardIdentifyActivity.class.getSimpleName();
  /**
   * Static, so it stays true across instances once any round has started; nothing shown resets it.
   */
  private static boolean ocrStarted = false;
  String appId = "YOUR_APP_ID";
  String version = "1.0.0";
  String orderNo;
  String userId;
  String nonce; //32个随机的字符串
  EXIDCardResult idCardResult;
  private FaceVerifyController ocrSdkWrapper;
  private VerifyDispatcher ocrCallback;

  public static boolean isOcrStarted() {
    return ocrStarted;
  }

  public static Intent createIntent() {
    Intent intent = new Intent(GlobalContext.getInstance(), TransparentIdCardIdentifyActivity.class);
    return intent;
  }

  /**
   * Each call builds a fresh callback and wrapper and new IDs and nonce, so a retry never reuses
   * the previous round's values.
   */
  private void startOcr() {
    ocrCallback = new VerifyDispatcher(this);
    ocrSdkWrapper = new FaceVerifyController(ocrCallback);

    ocrStarted = true;
    //我是来做ocr识别
    orderNo = "orderNo_ocr" + System.currentTimeMillis();
    userId = "userId_ocr" + System.currentTimeMillis();
    nonce = TransparentIdCardIdentifyActivity.generateRandomString(32);
    // The signed result comes back through showMemberCode, which needs ocrSdkWrapper, so the
    // wrapper is created above before this request.
    presenter.loadSignOrder(nonce, userId);
  }

  /**
   * True when no result fails; an empty list also counts as all succeeded.
   */
  final boolean allUploadsSucceeded(List<UploadResult> results) {
    return CollectionUtils.find(results, result -> !result.isSuccess()) == null;
  }

  /**
   * Checks the portrait side first, then the emblem side, and shows one error dialog for the first
   * missing path without uploading anything.
   */
  final void uploadIdCardImages() {
    //这里上传两张身份证照片
    if (TextUtils.isEmpty(idCardResult.frontFullImageSrc)) {
      showErrorDialog("您没有上传身份证人像面");
      return;
    }

    if (TextUtils.isEmpty(idCardResult.backFullImageSrc)) {
      showErrorDialog("您没有上传身份证国徽面");
      return;
    }
    //开始上传
    showModalLoading();
    RxUploadHelper helper = UploadHelperFactory.createUploadHelper();
    // Front image first, then back; the listener receives the outcome.
    helper.uploadByPath(Arrays.asList(idCardResult.frontFullImageSrc, idCardResult.backFullImageSrc), new TransparentIdCardUploadListener(this));
  }

  /**
   * 生成随机字符串
   */
  public static String generateRandomString(int length) {
    // SHA1PRNG is requested by name; if that throws, the stack trace is printed and an empty
    // string is returned instead of letters.
    try {
      SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < length; i++) {
        int number = random.nextInt();
        // Java's remainder keeps the sign of the dividend, so it lies in -51..51 and abs brings it
        // to 0..51; for example -110 gives -6, then 6, then 'A'+6 = 'G'.
        number = number % 52;
        number = Math.abs(number);
        // Values 26..51 map to lowercase: 81 % 52 = 29, minus 26 is 3, giving 'a'+3 = 'd'.
        if (number >= 26) {
          number = number - 26;
          sb.append((char) (number + 97));
        } else {
          sb.append((char) (number + 65));
        }
      }
      return sb.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 弹出错误对话框
   */
  private void showErrorDialog(String msg) {
    DialogHelper.showSingleButtonAlertDialog(this, "提示", msg, "知道了", new TransparentIdCardIdentifyClickListener(this));
  }

  /**
   * Uses the nonce and userId from the latest startOcr, so it must follow that call for the
   * signature to match them.
   */
  public void startIdCardScan(String sign, String orderNo) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("inputData", new WbCloudOcrSDK.InputData(orderNo, //订单号
        appId, //appId
        version, //版本号
        nonce, //防重放校验字段，32个随机的字母
        userId, //用户id
        sign, //签名串
        "ip=xxx.xxx.xxx.xxx", //用户ip,
        "lgt=xxx,xxx;lat=xxx.xxx"));//经纬度
    bundle.putString("title_bar_color", "#ffffff");
    bundle.putString("title_bar_content", "身份证识别");
    bundle.putString("water_mask_text", "仅供本次业务使用");
    // 20 * 1000 milliseconds is a 20-second scan limit.
    bundle.putLong("scan_time", 20 * 1000);                //设置扫描时间，此处设置为20s
    WbCloudOcrSDK.getInstance().init(TransparentIdCardIdentifyActivity.this, bundle, new TransparentIdCardOcrLoginListener(this));
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    startOcr();
  }

  @Override
  public void showMemberCode(String s, String s1) {
    // Starts verification in OCR mode with the two values the presenter returned for this round.
    ocrSdkWrapper.startVerify("data_mode_ocr", s, s1);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_transparent_face_identify;
  }

  @Override
  protected MemberPresenter3 createPresenter() {
    return new MemberPresenter3();
  }

  @Override
  public void showMemberCodeResult(BaseResult<MemberInfoBean> baseResult) {
    // A response that is not successful starts a fresh OCR round rather than closing.
    if (baseResult.getSuccess()) {
      // A successful response without a code cannot be checked, so the user is told to verify
      // again and the screen closes.
      if (TextUtils.isEmpty(baseResult.getCode())) {
        Toast.makeText(this, "请重新进行验证", Toast.LENGTH_LONG).show();
        finish();
        return;
      }
      // A non-numeric code makes parseInt throw NumberFormatException.
      int statusCode = Integer.parseInt(baseResult.getCode());
      if (statusCode == 0) {
        //识别结果校验成功
      } else {
        // 1005 starts a fresh OCR round and keeps the activity open. Any other non-zero
        // code just finishes.
        if (statusCode == 1005) {
          startOcr();
          return;
        }
      }
      // Reached for code 0 and for any other non-zero code except 1005, so both finish the screen.
      finish();
    } else {
      startOcr();
    }
  }
}
