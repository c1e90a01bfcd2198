/*
 * Receives the results of uploading the two ID card images and turns them into a real-name
 * verification request. Each result is checked as it arrives. When all have finished, the loading
 * is closed, and with exactly two successful uploads a parameter map is built from the OCR result
 * stored on the activity and passed to the member presenter's loadMemberInfo; otherwise the
 * activity finishes. An upload error also closes the loading, shows a toast and finishes.
 */
package com.fendatix.changan.ui.activity.user;

import android.widget.Toast;

import com.fendatix.changan.account.MemberPresenter3;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.UploadResult;
import com.fendatix.common.upload.RxUploadHelper;

import java.util.HashMap;
import java.util.List;

class TransparentIdCardUploadListener implements RxUploadHelper.OnUploadListener<UploadResult> {
    final TransparentIdCardIdentifyActivity activity;

    TransparentIdCardUploadListener(TransparentIdCardIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpload(UploadResult uploadResult) {
        // A failed single upload throws at once, carrying the server message, instead of waiting
        // for the completion step.
        if (!uploadResult.isSuccess()) {
            throw new RuntimeException("Upload failed:" + uploadResult.getMessage());
        }

    }

    @Override
    public void onUploadCompleted(List<UploadResult> uploadResults) {
        // 图片上传完成
        activity.closeModalLoading();
        // The order of results matters: result 0 becomes certifyImg and result 1 becomes
        // certifyImgPositive. A count other than 2, such as 1, or any failed result ends the flow
        // without verification.
        if (uploadResults.size() == 2 && activity.allUploadsSucceeded(uploadResults)) {
            String image01Url = uploadResults.get(0).getUrl();
            // Sex is sent as 1 when the OCR text is 男 and as 0 for anything else; certifyType and
            // recType are fixed at 1; mobile and token come from GlobalContext; and
            // activity.presenter must be a MemberPresenter3 or the cast throws.
            String image02Url = uploadResults.get(1).getUrl();
            // 上传图片成功，调用实名认证入口
            HashMap<String, Object> params = new HashMap<>();
            // 身份证卡号
            params.put("aCertifyNum", activity.idCardResult.cardNum);
            // 真实姓名
            params.put("aRealName", activity.idCardResult.name);
            // 性别
            params.put("aSex", activity.idCardResult.sex.equals("男") ? 1 : 0);
            // 民族
            params.put("nation", activity.idCardResult.nation);
            // 流水号
            params.put("orderNo", activity.idCardResult.orderNo);
            // 证件类型
            params.put("certifyType", 1);
            // 证件相片地址
            params.put("certifyImg", image01Url);
            // 证件相片地址
            params.put("certifyImgPositive", image02Url);
            // 会员手机号
            params.put("mobile", GlobalContext.getInstance().getMemberInfo().getMobile());
            // 生日
            params.put("birthday", activity.idCardResult.birth);
            // 地址
            params.put("addr", activity.idCardResult.address);
            // 证书有效期
            params.put("idCardEndTime", activity.idCardResult.validDate);
            // 签发机关
            params.put("pubOrg", activity.idCardResult.office);
            // 认证类别
            params.put("recType", 1);
            // 用户token
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            ((MemberPresenter3) activity.presenter).loadMemberInfo(params);
        } else {
            activity.finish();
        }
    }

    @Override
    public void onUploadError(Throwable throwable) {
        activity.closeModalLoading();
        Toast.makeText(activity, "上传图片失败", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
