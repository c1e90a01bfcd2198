/*
 * Specializes RxLceeView to CarBrandsBean and adds no methods of its own.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.CarBrandsBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface CarBrandsView extends RxLceeView<CarBrandsBean>
{
}
