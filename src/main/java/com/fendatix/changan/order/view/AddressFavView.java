/*
 * Specializes RxLceeView for AddressFavBean data and adds no methods of its own.
 */
package com.fendatix.changan.order.view;

import com.fendatix.changan.bean.AddressFavBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface AddressFavView extends RxLceeView<AddressFavBean>{
}
