/*
 * View contract a presenter calls with a fetched list of ArbitraryPKBean items to display. It adds
 * only this callback to RxBaseView.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.ArbitraryPKBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface ArbitraryPkListView extends RxBaseView {
    void showArbitraryPkList(List<ArbitraryPKBean> arbitraryPKBeen);
}
