/*
 * View contract with one setter that puts the screen into its toggled or untoggled state.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.common.base.RxBaseView;

public interface ToggleView extends RxBaseView {
    void setToggled(boolean toggled);
}
