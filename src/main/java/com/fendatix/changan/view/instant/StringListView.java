/*
 * View contract that receives an ArrayList of strings to show, in one call.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

public interface StringListView extends RxBaseView {
    void showStringList(ArrayList<String> photoUrlBeanList);
}
