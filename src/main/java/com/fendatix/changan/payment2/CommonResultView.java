/*
 * Declares six callbacks: two take prompt strings, two take a CommonResultBean, one takes a
 * Throwable and one takes no arguments.
 */
package com.fendatix.changan.payment2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.common.base.RxBaseView;

public interface CommonResultView extends RxBaseView
{
    void showPromptMessage(String message);

    void showPromptPair(String message,String balance);

    void showCommonResult(CommonResultBean commonResultBean);

    void showCommonResultStatus(CommonResultBean commonResultBean);

    void showError(Throwable e);

    void hideCommitDialog();
}
