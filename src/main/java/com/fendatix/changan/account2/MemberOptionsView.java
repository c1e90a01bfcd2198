/*
 * Declares two callbacks, each taking a HashMap from String keys to String values.
 */
package com.fendatix.changan.account2;

import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

public interface MemberOptionsView extends RxBaseView
{
    void showMemberFilters(HashMap<String, String> datas);

    void showMemberSortOptions(HashMap<String, String> datas);
}
