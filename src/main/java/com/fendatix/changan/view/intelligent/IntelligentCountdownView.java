/*
 * Single callback that delivers an int countdown value.
 */
package com.fendatix.changan.view.intelligent;

import com.fendatix.common.base.RxBaseView;

public interface IntelligentCountdownView extends RxBaseView {
    void showCountdown(int countdown);
}
