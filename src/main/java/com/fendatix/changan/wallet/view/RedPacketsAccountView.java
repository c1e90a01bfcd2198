/*
 * Receives two results for one screen: the user's account bean, and a BaseResult wrapping a
 * BaseDataForBaseListBean of RedPacketsBean. The second is passed without unwrapping, so the view
 * gets the whole response.
 */
package com.fendatix.changan.wallet.view;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.common.base.RxBaseView;

public interface RedPacketsAccountView extends RxBaseView {
    void showAccount(UserAccountBean bean);

    void showRedPackets(BaseResult<BaseDataForBaseListBean<RedPacketsBean>> result);
}
