/*
 * Extends RxLceeView over MessageBean, adding one callback that takes an int total.
 */
package com.fendatix.changan.message2;

import com.fendatix.changan.bean.MessageBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface MessageListView extends RxLceeView<MessageBean>
{
    void showUnreadTotal(int totalAmount);
}
