/*
 * Specializes RxLceeView for SpecialsOrderBean data and adds a callback that takes an int count.
 */
package com.fendatix.changan.order.view;

import com.fendatix.changan.bean.SpecialsOrderBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface SpecialsOrderView extends RxLceeView<SpecialsOrderBean> {
    void showPage(int count);
}
