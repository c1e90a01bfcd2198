/*
 * Builds share content from the fission check that InstantCarPresenter2.loadCsActivity sends, and
 * gives it to the view.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

class ShareSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantCarPresenter2 presenter;

    ShareSubscriber(InstantCarPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(CommonResultBean result) {
        super.onSuccess(result);
        HashMap<String, Object> data = result.getData();
        ShareMessageBean shareMessageBean = new ShareMessageBean();
        // The remark, title and address entries become the description, title and share URL; a
        // missing key gives null and a non-String value throws ClassCastException.
        shareMessageBean.setDescribe((String) data.get("remark"));
        // No image is taken from the response; the image field is always set to an empty string.
        shareMessageBean.setImage("");
        shareMessageBean.setTitle((String) data.get("title"));
        shareMessageBean.setShare_url((String) data.get("address"));
        presenter.getView().displayShareMessage(shareMessageBean);

    }
}
