/*
 * Extends RxBaseView with one callback that receives text as a String.
 */
package com.fendatix.changan.account2;

import com.fendatix.common.base.RxBaseView;

public interface ServiceNoticeView extends RxBaseView
{
    void showNoticeText(String text);
}
