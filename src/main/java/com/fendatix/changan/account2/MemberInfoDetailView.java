/*
 * Declares two callbacks that take a MemberInfoBean either wrapped in a BaseResult or directly as
 * the bean.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.common.base.RxBaseView;

public interface MemberInfoDetailView extends RxBaseView
{
    void showMemberDetailResult(BaseResult<MemberInfoBean> baseResult);

    void showMemberDetail(MemberInfoBean memberInfoBean);
}
