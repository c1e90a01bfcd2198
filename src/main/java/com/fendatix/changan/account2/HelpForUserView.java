/*
 * Declares three callbacks: one for a UserAccountBean, one for a help String, one for a
 * HelpForUserBean list.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.HelpForUserBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface HelpForUserView extends RxBaseView
{
    void showHelpAccount(UserAccountBean userAccountBean);

    void showHelpText(String text);

    void showHelpItems(List<HelpForUserBean> datas);
}
