/*
 * Specializes RxLceeView for RedPacketsBean and adds a page callback plus an explicit hideLoading.
 */
package com.fendatix.changan.wallet.view;

import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface RedPacketsView extends RxLceeView<RedPacketsBean> {
    void showPage(int page);
    void hideLoading();
}
