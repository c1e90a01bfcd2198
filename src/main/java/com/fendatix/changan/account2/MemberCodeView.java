/*
 * Declares a callback for a member code plus title strings and one for a BaseResult wrapping
 * MemberInfoBean.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.common.base.RxBaseView;

public interface MemberCodeView extends RxBaseView
{

    void showMemberCode(String memberCode, String title);

    void showMemberCodeResult(BaseResult<MemberInfoBean> baseResult);
}
