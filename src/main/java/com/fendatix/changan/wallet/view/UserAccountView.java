package com.fendatix.changan.wallet.view;

import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.common.base.RxBaseView;

/**
 * It declares {@link #showAccount(UserAccountBean)} to show User's account.
 */

public interface UserAccountView extends RxBaseView {
    /**
     * Same signature as showAccount in WalletView and RedPacketsAccountView.
     */
    void showAccount(UserAccountBean bean);
}
