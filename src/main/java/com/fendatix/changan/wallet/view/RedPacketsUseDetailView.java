/*
 * Specializes RxLceeView for RedPacketsUseDetailBean data and adds showPage, which takes an int
 * count.
 */
package com.fendatix.changan.wallet.view;

import com.fendatix.changan.bean.RedPacketsUseDetailBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface RedPacketsUseDetailView extends RxLceeView<RedPacketsUseDetailBean> {
    void showPage(int count);
}
