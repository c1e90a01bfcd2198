/*
 * Extends RxLceeView typed on PointServerFeeBean and adds a callback that receives a whole
 * ArrayList of those fees.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.PointServerFeeBean;
import com.fendatix.common.base.lcee.RxLceeView;

import java.util.ArrayList;

public interface PointServerFeeView extends RxLceeView<PointServerFeeBean> {
    void showPointServerFees(ArrayList<PointServerFeeBean> pointServerFeeBeanArrayList);
}
