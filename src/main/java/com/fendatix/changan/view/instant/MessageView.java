/*
 * View contract with a single callback that shows one message string.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.common.base.RxBaseView;

public interface MessageView extends RxBaseView {
    void showMessage(String message);
}
