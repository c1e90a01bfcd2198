/*
 * Handles the response of an agreement-list request as an RxJava Observer. When the result reports
 * success and its data has non-empty content, it starts AgreementWebActivity with the title
 * "用户协议". When it reports failure, it shows the result's text in a long Toast. Completion and
 * errors cause nothing visible.
 */
package com.fendatix.changan.user;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.fendatix.changan.bean.AgreementListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.ui.activity.user.AgreementWebActivity;

import rx.Observer;

/**
 * 获取用户协议回调
 */
final class AgreementCallback implements Observer<BaseResult<AgreementListBean>> {

    final Context context;

    AgreementCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onNext(BaseResult<AgreementListBean> stringBaseResult) {
        // On success, getData() must be non-null, because its content is read without a check.
        // Blank content opens nothing and shows nothing.
        if (stringBaseResult.getSuccess()) {
            if (!TextUtils.isEmpty(stringBaseResult.getData().getContent()))
                context.startActivity(AgreementWebActivity.newIntent("用户协议"));
        } else {
            Toast.makeText(context, stringBaseResult.getText(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
