/*
 * Declares three callbacks: one receives a MemberInfoBean, while update and delete outcomes each
 * arrive as a CommonResultBean through separate methods.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.common.base.RxBaseView;

public interface MemberAccountView extends RxBaseView
{
    void showAccountInfo(MemberInfoBean memberInfoBean);

    void showAccountUpdateResult(CommonResultBean commonResultBean);

    void showAccountDeleteResult(CommonResultBean commonResultBean);
}
