/*
 * Extends RxLceeView over BannerImageBean and adds one callback that receives a UserAccountBean.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface BannerUserAccountView extends RxLceeView<BannerImageBean>
{
    void showBannerAccount(UserAccountBean userAccountBean);
}
