/*
 * Single callback that hands a share message to the implementing screen.
 */
package com.fendatix.changan.view;

import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.common.base.RxBaseView;

public interface ShareMessageView extends RxBaseView {
    void showShareMessage(ShareMessageBean shareMessageBean);
}
