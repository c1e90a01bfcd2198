/*
 * Extends RxBaseView with one callback taking a HashMap of String to Object.
 */
package com.fendatix.changan.view2;

import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

public interface TestDriveParamsView extends RxBaseView
{
    void showTestDriveParams(HashMap<String, Object> data);
}
