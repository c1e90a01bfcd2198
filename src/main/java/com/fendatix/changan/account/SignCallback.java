/*
 * Takes the signature and order number from MemberPresenter3's sign request and hands both to its
 * view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class SignCallback extends ApiSubscriber<CommonResultBean> {

    final MemberPresenter3 presenter;


    SignCallback(MemberPresenter3 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    // 获取签名
    public void onSuccess(CommonResultBean commonResultBean) {
        // Both entries are cast to String, so a value of any other type throws ClassCastException
        // here.
        String sign = (String) commonResultBean.getData().get("sign");
        String orderId = (String) commonResultBean.getData().get("orderNo");

        presenter.getView()
                .showMemberCode(sign, orderId);

    }

}
