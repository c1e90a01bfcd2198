/*
 * Specializes RxLceeView to DepositionOnlineBean and declares no further methods.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.DepositionOnlineBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface DepositionOnlineView extends RxLceeView<DepositionOnlineBean>
{
}
