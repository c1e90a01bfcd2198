/*
 * Extends RxBaseView with a single callback that receives one MessageCountBean.
 */
package com.fendatix.changan.message2;

import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.common.base.RxBaseView;

public interface MessageCountView extends RxBaseView
{
    void showMessageCount(MessageCountBean messageCountBean);
}
