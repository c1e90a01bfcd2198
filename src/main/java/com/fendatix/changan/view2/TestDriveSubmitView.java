/*
 * Declares callbacks for a String-to-Object HashMap of parameters and for an error String.
 */
package com.fendatix.changan.view2;

import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

public interface TestDriveSubmitView extends RxBaseView
{
    void showSubmitParams(HashMap<String, Object> data);

    void showSubmitError(String errorMsg);
}
