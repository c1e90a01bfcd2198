/*
 * Declares callbacks for a MemberInfoBean both wrapped in BaseResult and bare, plus one taking a
 * CommonResultBean together with a title String.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.common.base.RxBaseView;

public interface MemberInfoView extends RxBaseView
{
    void showMemberInfoResult(BaseResult<MemberInfoBean> baseResult);

    void showMemberInfo(MemberInfoBean memberInfoBean);

    void showMemberActionResult(CommonResultBean commonResultBean, String title);
}
