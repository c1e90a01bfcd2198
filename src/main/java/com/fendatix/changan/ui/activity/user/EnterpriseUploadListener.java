/*
 * Receives the results of uploading the ID card images. When exactly two uploads succeed, it
 * submits the scanned identity data together with both image URLs through the member info
 * presenter. Completion and error both close the loading modal, and an error also shows a short
 * toast.
 */
package com.fendatix.changan.ui.activity.user;

import android.widget.Toast;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account.MemberInfoPresenter;
import com.fendatix.changan.bean.UploadResult;
import com.fendatix.common.upload.RxUploadHelper;

import java.util.HashMap;
import java.util.List;

class EnterpriseUploadListener implements RxUploadHelper.OnUploadListener<UploadResult> {
    private final EnterpriseUserActivity activity;

    EnterpriseUploadListener(EnterpriseUserActivity target) {
        activity = target;
    }

    @Override
    public void onUpload(UploadResult result) {
        // Throws with the result's message as soon as one upload reports failure.
        if (!result.isSuccess()) {
            throw new RuntimeException("Upload failed:" + result.getMessage());
        }
    }

    @Override
    public void onUploadCompleted(List<UploadResult> uuidS) {
        // The modal closes before the check below, so it goes away even when nothing is submitted.
        activity.closeModalLoading();
        // Needs exactly two results, all successful; for example, a single uploaded image gives
        // size 1 and nothing is submitted.
        if (uuidS.size() == 2 && activity.allUploadsSucceeded(uuidS)) {
            // Index 0 is sent as certifyImg and index 1 as certifyImgPositive, so the upload order
            // decides which image goes where.
            String frontUrl = uuidS.get(0).getUrl();
            String backUrl = uuidS.get(1).getUrl();
            HashMap<String, Object> nt = new HashMap<String, Object>();
            nt.put("aCertifyNum", activity.idCardResult.cardNum);//身份证号
            nt.put("aRealName", activity.idCardResult.name);//身份证姓名
            // Sex is 1 when the scanned text is "男" (male) and 0 for any other text.
            nt.put("aSex", activity.idCardResult.sex.equals("男") ? 1 : 0);//性别
            nt.put("nation", activity.idCardResult.nation);//民族
            nt.put("orderNo", activity.idCardResult.orderNo);//交易单号
            nt.put("certifyType", 1);
            nt.put("certifyImg", frontUrl);
            nt.put("certifyImgPositive", backUrl);
            nt.put("mobile", GlobalContext.getInstance().getMemberInfo().getMobile()); //手机号
            nt.put("birthday", activity.idCardResult.birth);
            nt.put("addr", activity.idCardResult.address);
            nt.put("idCardEndTime", activity.idCardResult.validDate);
            nt.put("pubOrg", activity.idCardResult.office);
            nt.put("recType", 1);
            // The access token is sent inside the same map as the form fields.
            nt.put("access_token", GlobalContext.getInstance().getUserToken());
            ((MemberInfoPresenter) activity.presenter).submitMemberInfo(nt);
        }
    }

    @Override
    public void onUploadError(Throwable e) {
        // The modal is closed here too so it does not stay up after a failed upload.
        activity.closeModalLoading();
        Toast.makeText(activity,
                "上传图片失败", Toast.LENGTH_SHORT).show();
    }
}
