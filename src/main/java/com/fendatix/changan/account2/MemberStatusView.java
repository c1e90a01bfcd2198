/*
 * Declares a callback for a bare MemberInfoBean and one for a raw, unparameterized BaseResult.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.common.base.RxBaseView;

public interface MemberStatusView extends RxBaseView
{
    void showMemberStatus(MemberInfoBean memberInfoBean);

    void showMemberStatusResult(BaseResult baseResult);
}
