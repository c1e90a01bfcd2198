/*
 * Extends RxLceeView over BannerImageBean, adding callbacks for a MessageCountBean and for an int
 * page number.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface BannerMessageView extends RxLceeView<BannerImageBean>
{
    void showBannerMessageCount(MessageCountBean messageCountBean);
    void showBannerPage(int page);
}
