/*
 * View contract that reports a boolean outcome, either alone or together with a message object.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.common.base.RxBaseView;

public interface BooleanResultView extends RxBaseView {
    void showFlag(boolean flag);

    void onFlagResult(boolean flag, Object message);
}
